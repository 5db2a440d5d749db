/*
 * Holds the urgent reminder count returned by the server, kept as a string.
 */
package com.pridarix.community.common;

public class RemindModel {

    private String remindNum;

    public String getRemindNum() {
        return remindNum;
    }

    public void setRemindNum(String remindNum) {
        this.remindNum = remindNum;
    }
}
