/*
 * Serializable holder for a coverage string and a list of per-person rows. Each row has xm and
 * four counts kept as strings: notClockNum, oneClockNum, twoClockNum and clocknum. The accessors
 * only store and return values, so any arithmetic on the counts needs parsing first. Both coverage
 * and the list stay null until they are set.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class PersonPointModel implements Serializable {


    private String coverage;
    /**
     * The getter returns the stored list itself, not a copy.
     */
    private List<UserClockListBean> userClockList;

    public String getCoverage() {
        return coverage;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public List<UserClockListBean> getUserClockList() {
        return userClockList;
    }

    public void setUserClockList(List<UserClockListBean> userClockList) {
        this.userClockList = userClockList;
    }

    public static class UserClockListBean {

        private String xm;
        private String notClockNum;
        private String oneClockNum;
        private String twoClockNum;
        private String clocknum;

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getNotClockNum() {
            return notClockNum;
        }

        public void setNotClockNum(String notClockNum) {
            this.notClockNum = notClockNum;
        }

        public String getOneClockNum() {
            return oneClockNum;
        }

        public void setOneClockNum(String oneClockNum) {
            this.oneClockNum = oneClockNum;
        }

        public String getTwoClockNum() {
            return twoClockNum;
        }

        public void setTwoClockNum(String twoClockNum) {
            this.twoClockNum = twoClockNum;
        }

        public String getClocknum() {
            return clocknum;
        }

        public void setClocknum(String clocknum) {
            this.clocknum = clocknum;
        }
    }
}
