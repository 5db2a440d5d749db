/*
 * Carries the single userimg string that both the avatar update and the feedback request return.
 */
package com.pridarix.community.center.model;

/**
 * 功能描述：头像model
 */
public class UserPicBean {
    private String userimg;

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }
}
