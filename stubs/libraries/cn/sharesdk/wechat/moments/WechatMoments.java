// Stand-in for ShareSDK's WechatMoments platform (not served): only its name, which the app's ShareUtils reads.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
