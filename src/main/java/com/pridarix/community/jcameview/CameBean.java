/*
 * Holds a video angle and a file name as a plain bean with getters and setters and no validation.
 */
package com.pridarix.community.jcameview;

public class CameBean {
    private int video_angle;
    private String fileName;

    public int getVideo_angle() {
        return video_angle;
    }

    public void setVideo_angle(int video_angle) {
        this.video_angle = video_angle;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
