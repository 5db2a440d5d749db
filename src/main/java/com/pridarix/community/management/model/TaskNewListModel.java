/*
 * One row of the task list: event and task identifiers, type, address, time and a single image
 * string, a subset of the fields TaskNewDetailModel carries, with one image instead of three. All
 * values are strings passed through plain accessors, and Serializable allows a row to be put into
 * an Intent extra.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

/**
 * task 列表
 */
public class TaskNewListModel implements Serializable {
    private String eventid;
    private String taskid;
    private String eventtype;
    private String eventaddr;
    private String eventtime;
    private String eventimg;

    public String getEventid() {
        return eventid;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getEventtype() {
        return eventtype;
    }

    public void setEventtype(String eventtype) {
        this.eventtype = eventtype;
    }

    public String getEventaddr() {
        return eventaddr;
    }

    public void setEventaddr(String eventaddr) {
        this.eventaddr = eventaddr;
    }

    public String getEventimg() {
        return eventimg;
    }

    public void setEventimg(String eventimg) {
        this.eventimg = eventimg;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }
}
