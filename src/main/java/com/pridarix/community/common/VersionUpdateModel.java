/*
 * Holds the app version record returned by getAppVersion in VersionUpdatePresenter. Its five
 * fields are updatemode, versionnum, arraynum, updatecontent and downloadlink, all stored as
 * strings and filled through the setters or from the parsed response.
 */
package com.pridarix.community.common;

public class VersionUpdateModel {

    private String updatemode;
    private String versionnum;
    private String arraynum;
    private String updatecontent;
    private String downloadlink;

    public String getUpdatemode() {
        return updatemode;
    }

    public void setUpdatemode(String updatemode) {
        this.updatemode = updatemode;
    }

    public String getVersionnum() {
        return versionnum;
    }

    public void setVersionnum(String versionnum) {
        this.versionnum = versionnum;
    }

    public String getArraynum() {
        return arraynum;
    }

    public void setArraynum(String arraynum) {
        this.arraynum = arraynum;
    }

    public String getUpdatecontent() {
        return updatecontent;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public String getDownloadlink() {
        return downloadlink;
    }

    public void setDownloadlink(String downloadlink) {
        this.downloadlink = downloadlink;
    }
}
