/*
 * Plain data holder for a page count and a list of reminder rows. Each row keeps its ids, name,
 * event type, task status and read flag as raw strings, with no parsing or checking.
 */
package com.pridarix.community.zsdc.model;

import java.util.List;

public class RemindListModel {

    /**
     * Stored as given; nothing here compares it with the size of list.
     */
    private int pages;
    /**
     * Null until setList is called. getList returns the list object itself, so changes made
     * through it show up here.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String that may be null. A flag such as isread or a status has to be
     * compared as text by the code that reads it.
     */
    public static class ListBean {

        private String urgentid;
        private String taskid;
        private String name;
        private String eventtype;
        private String taskstatus;
        private String isread;

        public String getUrgentid() {
            return urgentid;
        }

        public void setUrgentid(String urgentid) {
            this.urgentid = urgentid;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEventtype() {
            return eventtype;
        }

        public void setEventtype(String eventtype) {
            this.eventtype = eventtype;
        }

        public String getTaskstatus() {
            return taskstatus;
        }

        public void setTaskstatus(String taskstatus) {
            this.taskstatus = taskstatus;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }
    }
}
