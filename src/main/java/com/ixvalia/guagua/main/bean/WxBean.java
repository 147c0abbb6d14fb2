/*
 * Carries the WeChat user's openid, nickname and headimgurl. The openid accessors are spelled
 * getOpenId and setOpenId, while the field itself stays openid.
 */
package com.ixvalia.guagua.main.bean;

/**
 * 微信授权得到的用户信息 (sns/userinfo)
 */
public class WxBean {
    private String openid;
    private String nickname;
    /** 头像地址 */
    private String headimgurl;

    public String getOpenId() {
        return openid;
    }

    public void setOpenId(String openid) {
        this.openid = openid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
