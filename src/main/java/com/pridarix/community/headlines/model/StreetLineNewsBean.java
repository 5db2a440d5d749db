/*
 * Serializable carrier for one news item, filled through setters and read by the list adapter, the
 * detail screen and the share action. Being Serializable lets it travel inside an intent extra.
 */
package com.pridarix.community.headlines.model;

import java.io.Serializable;

/**
 * 资讯详情
 */

public class StreetLineNewsBean implements Serializable{
    /**
     * The detail screen loads HTTPURL when it is not empty and HTMLPATH otherwise, while sharing
     * always uses HTMLPATH.
     */
    private String HTTPURL;
    private String THUMBNAIL;
    private String HTMLPATH;
    /**
     * The adapter compares this with "0" and "1"; for "1", a non-empty videoTime selects the video
     * row instead of the big image.
     */
    private String THUMBNAIL_TYPE;
    private String TITLE;
    private String LADELTYPE;
    private String videoTime;

    public String getHTTPURL() {
        return HTTPURL;
    }

    public void setHTTPURL(String HTTPURL) {
        this.HTTPURL = HTTPURL;
    }

    public String getTHUMBNAIL() {
        return THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getHTMLPATH() {
        return HTMLPATH;
    }

    public void setHTMLPATH(String HTMLPATH) {
        this.HTMLPATH = HTMLPATH;
    }

    public String getTHUMBNAIL_TYPE() {
        return THUMBNAIL_TYPE;
    }

    public void setTHUMBNAIL_TYPE(String THUMBNAIL_TYPE) {
        this.THUMBNAIL_TYPE = THUMBNAIL_TYPE;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getLADELTYPE() {
        return LADELTYPE;
    }

    public void setLADELTYPE(String LADELTYPE) {
        this.LADELTYPE = LADELTYPE;
    }

    public String getVideoTime() {
        return videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }
}
