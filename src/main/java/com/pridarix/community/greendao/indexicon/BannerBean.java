package com.pridarix.community.greendao.indexicon;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BannerBean {
    @Id(autoincrement = true)
    private Long id;

    private String THUMBNAIL;
    private String HTMLPATH;
    private String BANNERSTATUS;
    private String TITLE;
    private String HTTPURL;

    @Generated(hash = 301042379)
    public BannerBean(Long id, String THUMBNAIL, String HTMLPATH,
            String BANNERSTATUS, String TITLE, String HTTPURL) {
        this.id = id;
        this.THUMBNAIL = THUMBNAIL;
        this.HTMLPATH = HTMLPATH;
        this.BANNERSTATUS = BANNERSTATUS;
        this.TITLE = TITLE;
        this.HTTPURL = HTTPURL;
    }

    @Generated(hash = 312558509)
    public BannerBean() {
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

    public String getBANNERSTATUS() {
        return this.BANNERSTATUS;
    }

    public void setBANNERSTATUS(String BANNERSTATUS) {
        this.BANNERSTATUS = BANNERSTATUS;
    }

    public String getTITLE() {
        return this.TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getHTTPURL() {
        return this.HTTPURL;
    }

    public void setHTTPURL(String HTTPURL) {
        this.HTTPURL = HTTPURL;
    }


}
