/*
 * Holds two Strings, upload_url and videoThumbnail. The plain accessors do no checks, and either
 * value stays null until it is set.
 */
package com.pridarix.community.imgupload;

public class ImgUploadBean {

    private String upload_url;
    private String videoThumbnail;

    public String getUpload_url() {
        return upload_url;
    }

    public void setUpload_url(String upload_url) {
        this.upload_url = upload_url;
    }

    public String getVideoThumbnail() {
        return videoThumbnail;
    }

    public void setVideoThumbnail(String videoThumbnail) {
        this.videoThumbnail = videoThumbnail;
    }
}
