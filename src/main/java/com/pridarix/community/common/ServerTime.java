/*
 * Holds one time value as an unparsed String.
 */
package com.pridarix.community.common;

public class ServerTime {

    private String time;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
