/*
 * Gathers an id, a nickname and a phone through setters only. Each starts as null, and none has a
 * getter.
 */
package com.tz.tiziread.Bean;

public class upDateByIdBean {

    private String id;
    private String nickName;
    private String phone;

    public void setId(String id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
