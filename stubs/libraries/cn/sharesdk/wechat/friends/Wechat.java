// Stand-in for ShareSDK's Wechat platform (not served): only its name, which the app's ShareUtils reads.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
