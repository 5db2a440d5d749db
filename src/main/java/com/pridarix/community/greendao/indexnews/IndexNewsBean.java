package com.pridarix.community.greendao.indexnews;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IndexNewsBean {

    @Id(autoincrement = true)
    private Long id;
    private String THUMBNAIL;
    private String HTMLPATH;
    private String THUMBNAIL_TYPE;
    private String TITLE;
    private String LADELTYPE;
    private String videoTime;
    private String HTTPURL;

    @Generated(hash = 535814323)
    public IndexNewsBean(Long id, String THUMBNAIL, String HTMLPATH,
            String THUMBNAIL_TYPE, String TITLE, String LADELTYPE,
            String videoTime, String HTTPURL) {
        this.id = id;
        this.THUMBNAIL = THUMBNAIL;
        this.HTMLPATH = HTMLPATH;
        this.THUMBNAIL_TYPE = THUMBNAIL_TYPE;
        this.TITLE = TITLE;
        this.LADELTYPE = LADELTYPE;
        this.videoTime = videoTime;
        this.HTTPURL = HTTPURL;
    }

    @Generated(hash = 1091763044)
    public IndexNewsBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTHUMBNAIL() {
        return this.THUMBNAIL;
    }

    public void setTHUMBNAIL(String THUMBNAIL) {
        this.THUMBNAIL = THUMBNAIL;
    }

    public String getHTMLPATH() {
        return this.HTMLPATH;
    }

    public void setHTMLPATH(String HTMLPATH) {
        this.HTMLPATH = HTMLPATH;
    }

    public String getTHUMBNAIL_TYPE() {
        return this.THUMBNAIL_TYPE;
    }

    public void setTHUMBNAIL_TYPE(String THUMBNAIL_TYPE) {
        this.THUMBNAIL_TYPE = THUMBNAIL_TYPE;
    }

    public String getTITLE() {
        return this.TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getLADELTYPE() {
        return this.LADELTYPE;
    }

    public void setLADELTYPE(String LADELTYPE) {
        this.LADELTYPE = LADELTYPE;
    }

    public String getVideoTime() {
        return this.videoTime;
    }

    public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
    }

    public String getHTTPURL() {
        return this.HTTPURL;
    }

    public void setHTTPURL(String HTTPURL) {
        this.HTTPURL = HTTPURL;
    }

}
