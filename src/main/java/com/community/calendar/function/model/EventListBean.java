/*
 * Carries one record as strings only, including event_time and event_charge, so callers parse
 * those themselves. Being Serializable, the whole bean can travel as a single Intent or Bundle
 * extra.
 */
package com.community.calendar.function.model;

import java.io.Serializable;

/**
 * One record of a day: text fields, up to three photos (img1 is the thumbnail when video is set)
 * and multidept, the departments involved, comma-separated.
 */
public class EventListBean implements Serializable {
    /**
     * Each field starts as "", so a bean filled through setters for only some fields still returns
     * empty strings, not null, for the rest. A setter stores whatever it is given, null included.
     * Java deserialization restores each field from the stream instead of running these
     * initializers.
     */
    private String video = "";
    private String img1 = "";
    private String img2 = "";
    private String img3 = "";
    private String event_desc = "";
    private String event_type = "";
    private String event_time = "";
    private String event_address = "";
    private String event_charge = "";
    private String event_status = "";
    /**
     * Kept as one string; splitting it on commas is left to callers.
     */
    private String multidept = "";
    private String attr = "";

    /**
     * None of the accessors below validates or trims: each pair only reads or replaces one field.
     */
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public String getImg2() {
        return img2;
    }

    public void setImg2(String img2) {
        this.img2 = img2;
    }

    public String getImg3() {
        return img3;
    }

    public void setImg3(String img3) {
        this.img3 = img3;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getEvent_address() {
        return event_address;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
    }

    public String getEvent_charge() {
        return event_charge;
    }

    public void setEvent_charge(String event_charge) {
        this.event_charge = event_charge;
    }

    public String getEvent_status() {
        return event_status;
    }

    public void setEvent_status(String event_status) {
        this.event_status = event_status;
    }

    public String getMultidept() {
        return multidept;
    }

    public void setMultidept(String multidept) {
        this.multidept = multidept;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }
}
