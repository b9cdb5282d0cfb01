/*
 * Collects WeChat user profile fields through setters only. No getter exists, so values set here
 * can only be read back by reflection or after Java serialization.
 */
package com.tz.tiziread.Bean;

import java.io.Serializable;

/**
 * Implements Serializable but declares no serialVersionUID, so the default one is computed from
 * the class shape, and adding or removing a field changes it.
 */
public class WeChatUserBean implements Serializable {

    private String openid;
    private String unionid;
    private String nickName;
    private String sex;
    private String userImg;
    private String language;
    private String city;
    private String province;
    private String country;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
