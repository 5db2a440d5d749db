/*
 * Serializable holder for three strings, a name, a point and a time, which are read and written
 * through plain accessors with no parsing or checks.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;

public class ConfigPersonModel implements Serializable {

    private String nameStr;
    private String pointStr;
    private String timeStr;

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getPointStr() {
        return pointStr;
    }

    public void setPointStr(String pointStr) {
        this.pointStr = pointStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

}
