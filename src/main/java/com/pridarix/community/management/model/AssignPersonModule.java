/*
 * A person, given by userid and username, plus a choose flag marking whether that person is
 * selected. It is Serializable, so instances can be put into an Intent or Bundle extra.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class AssignPersonModule implements Serializable {

    private String userid;
    private String username;
    /**
     * The flag is false until setChoose(true) is called.
     */
    private boolean choose;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
