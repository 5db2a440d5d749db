/*
 * Plain holder of seven String fields: userid, userimg, token, username, phone, usertype and sid.
 * Getters and setters store and return values unchanged, with nothing validated, and every field
 * is null until it is set.
 */
package com.pridarix.community.login.model;

public class LoginBean {

    private String userid;
    private String userimg;
    private String token;
    private String username;
    private String phone;
    /**
     * usertype is a String, so any check on it has to compare text rather than numbers.
     */
    private String usertype;
    private String sid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUserimg() {
        return userimg;
    }

    public void setUserimg(String userimg) {
        this.userimg = userimg;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }
}
