/*
 * Holds one progress entry: who started it, the feedback, the operation time, detail and type, the
 * close time, and up to three photo references in fixed slots. All fields are strings with plain
 * accessors and no validation, and each stays null until set. It implements Serializable, so
 * entries can be put into Intent or Bundle extras.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class ProgressModule implements Serializable {
    /**
     * 发起人
     */
    private String sponsor;
    /**
     * 反馈信息
     */
    private String opermsg;
    private String arrivers;
    /**
     * 操作时间
     */
    private String opertime;
    /**
     * 操作详情
     */
    private String operdetail;
    /**
     * 结束时间
     */
    private String closetime;
    /**
     * 照片
     */
    private String operimg1;
    /**
     * operimg2 and operimg3 continue the photo slots begun by operimg1; unset slots stay null, so
     * readers must check each before loading an image.
     */
    private String operimg2;
    private String operimg3;
    private String opertype;
    public String getOpertype() {
        return opertype;
    }

    public void setOpertype(String opertype) {
        this.opertype = opertype;
    }

    public String getOpermsg() {
        return opermsg;
    }

    public void setOpermsg(String opermsg) {
        this.opermsg = opermsg;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getArrivers() {
        return arrivers;
    }

    public void setArrivers(String arrivers) {
        this.arrivers = arrivers;
    }

    public String getOpertime() {
        return opertime;
    }

    public void setOpertime(String opertime) {
        this.opertime = opertime;
    }

    public String getOperdetail() {
        return operdetail;
    }

    public void setOperdetail(String operdetail) {
        this.operdetail = operdetail;
    }

    public String getClosetime() {
        return closetime;
    }

    public void setClosetime(String closetime) {
        this.closetime = closetime;
    }

    public String getOperimg1() {
        return operimg1;
    }

    public void setOperimg1(String operimg1) {
        this.operimg1 = operimg1;
    }

    public String getOperimg2() {
        return operimg2;
    }

    public void setOperimg2(String operimg2) {
        this.operimg2 = operimg2;
    }

    public String getOperimg3() {
        return operimg3;
    }

    public void setOperimg3(String operimg3) {
        this.operimg3 = operimg3;
    }


}
