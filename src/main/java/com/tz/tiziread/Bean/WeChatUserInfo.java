/*
 * Read-only profile holder with nine private fields, each with a getter but none with a setter or
 * constructor argument, so the shown code never assigns them and unset fields read as null or 0.
 */
package com.tz.tiziread.Bean;

public class WeChatUserInfo {

    private String openid;
    private String unionid;
    private String nickname;
    /**
     * Kept as an int, unlike the String fields, so an absent value reads as 0 rather than null.
     */
    private int sex;
    private String headimgurl;
    private String language;
    private String city;
    private String province;
    private String country;

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getLanguage() {
        return language;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }
}
