/*
 * Response model carrying the server version value that the welcome screen compares and stores.
 */
package com.pridarix.community.welcome.model;

public class WelcomeBean {

    private String versionnum;

    public String getVersionnum() {
        return versionnum;
    }

    public void setVersionnum(String versionnum) {
        this.versionnum = versionnum;
    }
}
