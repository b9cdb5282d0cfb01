/*
 * Wraps one record that holds an imageUrl string. getData returns null when no record was set.
 */
package com.tz.tiziread.Bean;

public class SplashBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
