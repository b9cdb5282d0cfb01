/*
 * Pairs an int img with a name, both set only by the constructor. No method changes them
 * afterwards, although the fields are not final.
 */
package com.tz.tiziread.Bean;

public class TabBean {

    private int img;
    private String name;

    public TabBean(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
