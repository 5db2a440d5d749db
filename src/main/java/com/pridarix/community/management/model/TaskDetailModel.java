/*
 * Serializable bag of string fields for one event task. It holds the event type and code, address,
 * GPS text, description, time, phone, video, three photo slots, task and record identifiers, and
 * status, refusal and operation fields. Getters and setters copy values straight through with no
 * parsing or checks, so numbers, coordinates and times remain text for callers to interpret.
 * taskstatus has two accessor pairs, and the capitalised Id field is reached through getId and
 * setId.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class TaskDetailModel implements Serializable {
    private String multidept;
    /**
     * Also read and written by getStatus and setStatus, so both accessor pairs always see the same
     * value.
     */
    private String taskstatus;
    private String eventduty;
    private String reason;
    private String operstatus;
    private String opermsg;
    /**
     * refuseuser and refuseusercode are set independently; nothing keeps the name and code in
     * step.
     */
    private String refuseuser;
    private String refuseusercode;
    private String  event_typecode;
    /**
     * Two separate status texts are kept side by side; nothing here picks one, so callers choose
     * which to show.
     */
    private String  statusmsgok;
    private String statusmsgnok;
    private String video;
    /**
     * Capitalised field name; its accessors are still getId and setId.
     */
    private String  Id;
    private String event_type;
    private String event_address;
    private String event_desc;
    /**
     * GPS is one string, so its coordinate format is whatever the sender used; this class never
     * splits it.
     */
    private String gps;
    private String taskid;
    private String phone;
    private String event_time;
    /**
     * zpstr1 to zpstr3 are three fixed photo slots, and unset ones stay null.
     */
    private   String  zpstr1;
    private   String  zpstr2;
    private   String  zpstr3;

    public String getMultidept() {
        return multidept;
    }

    public void setMultidept(String multidept) {
        this.multidept = multidept;
    }

    public String getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(String taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getEventduty() {
        return eventduty;
    }

    public void setEventduty(String eventduty) {
        this.eventduty = eventduty;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getOperstatus() {
        return operstatus;
    }

    public void setOperstatus(String operstatus) {
        this.operstatus = operstatus;
    }

    public String getOpermsg() {
        return opermsg;
    }

    public void setOpermsg(String opermsg) {
        this.opermsg = opermsg;
    }

    public String getRefuseusercode() {
        return refuseusercode;
    }

    public void setRefuseusercode(String refuseusercode) {
        this.refuseusercode = refuseusercode;
    }

    public String getRefuseuser() {
        return refuseuser;
    }

    public void setRefuseuser(String refuseuser) {
        this.refuseuser = refuseuser;
    }

    public String getEvent_typecode() {
        return event_typecode;
    }

    public void setEvent_typecode(String event_typecode) {
        this.event_typecode = event_typecode;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter differs from the field only in case, so the assignment needs no this.
     * qualifier.
     */
    public void setId(String id) {
        Id = id;
    }

    public String getEvent_type() {
        return event_type;
    }

    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getEvent_address() {
        return event_address;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
    }

    public String getEvent_desc() {
        return event_desc;
    }

    public void setEvent_desc(String event_desc) {
        this.event_desc = event_desc;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    /**
     * Alias of getTaskstatus that returns the same field.
     */
    public String getStatus() {
        return taskstatus;
    }

    /**
     * Alias of setTaskstatus; a value set through either setter is returned by both getters.
     */
    public void setStatus(String taskstatus) {
        this.taskstatus = taskstatus;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEvent_time() {
        return event_time;
    }

    public void setEvent_time(String event_time) {
        this.event_time = event_time;
    }

    public String getStatusmsgok() {
        return statusmsgok;
    }

    public void setStatusmsgok(String statusmsgok) {
        this.statusmsgok = statusmsgok;
    }

    public String getStatusmsgnok() {
        return statusmsgnok;
    }

    public void setStatusmsgnok(String statusmsgnok) {
        this.statusmsgnok = statusmsgnok;
    }

    public String getZpstr1() {
        return zpstr1;
    }

    public void setZpstr1(String zpstr1) {
        this.zpstr1 = zpstr1;
    }

    public String getZpstr2() {
        return zpstr2;
    }

    public void setZpstr2(String zpstr2) {
        this.zpstr2 = zpstr2;
    }

    public String getZpstr3() {
        return zpstr3;
    }

    public void setZpstr3(String zpstr3) {
        this.zpstr3 = zpstr3;
    }
}
