/*
 * Holds the task count as a String, not a number, so readers must parse it and handle null.
 */
package com.pridarix.community.management.model;

import java.io.Serializable;

public class NewTaskCountModel implements Serializable {

    private String task_count;

    public String getTask_count() {
        return task_count;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }
}
