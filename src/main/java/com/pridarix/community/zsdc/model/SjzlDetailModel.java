/*
 * Serializable holder for one page of a paged result: pages, total and pageNow as ints, plus the
 * rows. Each row carries only string fields for a task, including taskid, eventtype, taskperson
 * and taskpersoncode, phone, gps, sbsj, and three zpstr slots, all stored and returned as given.
 * Nothing here checks that pageNow lies within pages or that the list size agrees with total.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class SjzlDetailModel implements Serializable {


    /**
     * The paging fields are primitive ints, so a model whose setters were never called reads pages
     * 0, total 0 and pageNow 0 rather than null.
     */
    private int pages;
    private int total;
    private int pageNow;
    /**
     * Stays null until set, and the getter returns the stored list itself.
     */
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Every field is a String, so gps and the ids keep exactly the text they were set with, and no
     * field is required.
     */
    public static class ListBean {
        private String urstatus;
        private String taskperson;
        private String eventtype;
        private String sbsj;
        private String taskpersoncode;
        private String phone;
        private String spdz;
        private String zpstr3;
        /**
         * zpstr1 through zpstr3 are three separate fields rather than a list, so handling all
         * three means calling each getter in turn.
         */
        private String sjms;
        private String zpstr2;
        private String zpstr1;
        private String gps;
        private String taskid;

        public String getUrstatus() {
            return urstatus;
        }

        public void setUrstatus(String urstatus) {
            this.urstatus = urstatus;
        }

        public String getEventtype() {
            return eventtype;
        }

        public void setEventtype(String eventtype) {
            this.eventtype = eventtype;
        }

        public String getTaskperson() {
            return taskperson;
        }

        public void setTaskperson(String taskperson) {
            this.taskperson = taskperson;
        }

        public String getSbsj() {
            return sbsj;
        }

        public void setSbsj(String sbsj) {
            this.sbsj = sbsj;
        }

        public String getTaskpersoncode() {
            return taskpersoncode;
        }

        public void setTaskpersoncode(String taskpersoncode) {
            this.taskpersoncode = taskpersoncode;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSpdz() {
            return spdz;
        }

        public void setSpdz(String spdz) {
            this.spdz = spdz;
        }

        public String getZpstr3() {
            return zpstr3;
        }

        public void setZpstr3(String zpstr3) {
            this.zpstr3 = zpstr3;
        }

        public String getSjms() {
            return sjms;
        }

        public void setSjms(String sjms) {
            this.sjms = sjms;
        }

        public String getZpstr2() {
            return zpstr2;
        }

        public void setZpstr2(String zpstr2) {
            this.zpstr2 = zpstr2;
        }

        public String getZpstr1() {
            return zpstr1;
        }

        public void setZpstr1(String zpstr1) {
            this.zpstr1 = zpstr1;
        }

        public String getGps() {
            return gps;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public String getTaskid() {
            return taskid;
        }

        public void setTaskid(String taskid) {
            this.taskid = taskid;
        }
    }
}
