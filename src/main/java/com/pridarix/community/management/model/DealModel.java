/*
 * Serializable pair of operation status and message strings with plain accessors; both are null
 * until set and nothing checks their values.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class DealModel implements Serializable {
    private String operstatus;
    private String opermsg;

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
}
