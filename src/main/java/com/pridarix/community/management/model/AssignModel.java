/*
 * Serializable holder of four strings: two operation fields, operstatus and opermsg, and two
 * status fields, statusmsg and taskstatus. It has plain getters and setters and no validation.
 * Every field stays null until its setter runs, and Serializable lets an instance travel in an
 * Intent or Bundle extra.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class AssignModel implements Serializable {
    private String  opermsg;
    private String  operstatus;
    private String  statusmsg;
    private String taskstatus;

    public String getTaskstatus() {
        return taskstatus;
    }

    public void setTaskstatus(String taskstatus) {
        this.taskstatus = taskstatus;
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

    public String getStatusmsg() {
        return statusmsg;
    }

    public void setStatusmsg(String statusmsg) {
        this.statusmsg = statusmsg;
    }
}
