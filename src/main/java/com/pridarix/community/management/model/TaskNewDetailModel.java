/*
 * Serializable detail of one event task: deadline, event and task identifiers, type, address, GPS
 * text, description, phone, time, three image slots and a video. It also carries a list of
 * operation entries, each naming an operation, its type and a next user by name and id. Accessors
 * pass values through unchanged. Java serialization walks into the list, so the nested entry class
 * must be Serializable too.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;
import java.util.List;

public class TaskNewDetailModel implements Serializable {

    /**
     * Kept as text; no date parsing happens here.
     */
    private String deadline;
    private String eventid;
    private String taskid;
    private String eventtype;
    private String eventaddr;
    private String eventgps;
    private String eventdesc;
    private String userphone;
    private String eventtime;
    /**
     * eventimg1 to eventimg3 are fixed image slots and eventvideo a separate media field; any of
     * them may be null when unset.
     */
    private String eventimg1;
    private String eventimg2;
    private String eventimg3;
    private String eventvideo;

    /**
     * Not initialized, so getOpermore returns null until setOpermore runs, and callers must check
     * before iterating. The list given to the setter is stored as is and must be a serializable
     * List implementation, such as ArrayList, for the whole model to serialize.
     */
    private List<OpermoreBean> opermore;

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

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

    public String getEventgps() {
        return eventgps;
    }

    public void setEventgps(String eventgps) {
        this.eventgps = eventgps;
    }

    public String getEventdesc() {
        return eventdesc;
    }

    public void setEventdesc(String eventdesc) {
        this.eventdesc = eventdesc;
    }

    public String getUserphone() {
        return userphone;
    }

    public void setUserphone(String userphone) {
        this.userphone = userphone;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

    public String getEventimg1() {
        return eventimg1;
    }

    public void setEventimg1(String eventimg1) {
        this.eventimg1 = eventimg1;
    }

    public String getEventimg2() {
        return eventimg2;
    }

    public void setEventimg2(String eventimg2) {
        this.eventimg2 = eventimg2;
    }

    public String getEventimg3() {
        return eventimg3;
    }

    public void setEventimg3(String eventimg3) {
        this.eventimg3 = eventimg3;
    }

    public String getEventvideo() {
        return eventvideo;
    }

    public void setEventvideo(String eventvideo) {
        this.eventvideo = eventvideo;
    }

    public List<OpermoreBean> getOpermore() {
        return opermore;
    }

    public void setOpermore(List<OpermoreBean> opermore) {
        this.opermore = opermore;
    }

    /**
     * Static nested, so entries can be created without an outer TaskNewDetailModel, and
     * serializing an entry does not drag one along.
     */
    public static class OpermoreBean implements Serializable{
        private String opername;
        private String opertype;
        /**
         * nextusername and nextuserid are separate fields; nothing keeps the name and id matched.
         */
        private String nextusername;
        private String nextuserid;

        public String getOpername() {
            return opername;
        }

        public void setOpername(String opername) {
            this.opername = opername;
        }

        public String getOpertype() {
            return opertype;
        }

        public void setOpertype(String opertype) {
            this.opertype = opertype;
        }

        public String getNextusername() {
            return nextusername;
        }

        public void setNextusername(String nextusername) {
            this.nextusername = nextusername;
        }

        public String getNextuserid() {
            return nextuserid;
        }

        public void setNextuserid(String nextuserid) {
            this.nextuserid = nextuserid;
        }
    }
}
