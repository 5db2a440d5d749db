/*
 * Holds the result of a clock action, with the check time and an overdue value both kept as text.
 * getTime and setTime read and write checktime.
 */
package com.pridarix.community.street.model;

public class ClockBean {
    private String checktime;
    private String checkoverdue;

    public String getCheckoverdue() {
        return checkoverdue;
    }

    public void setCheckoverdue(String checkoverdue) {
        this.checkoverdue = checkoverdue;
    }

    public String getTime() {
        return checktime;
    }

    public void setTime(String checktime) {
        this.checktime = checktime;
    }
}
