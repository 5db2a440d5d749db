/*
 * Three Strings describing an event: its address, type and time. They are kept exactly as given;
 * event_time in particular is never parsed or checked here.
 */
package com.pridarix.community.management.model;

public class TaskListModel {

    private String event_address;
    private String event_type;
    private String event_time;

    public String getEvent_address() {
        return event_address;
    }

    public void setEvent_address(String event_address) {
        this.event_address = event_address;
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
}
