/*
 * Serializable holder for a coverage string and a list of per-person rows, each with xm and four
 * string counts: notClockNum, oneClockNum, twoClockNum and clocknum. The row class is Serializable
 * too, and every accessor only stores or returns a value.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class XJzlModel implements Serializable {

    private String coverage;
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

    /**
     * The counts stay strings, so comparing them without parsing orders them as text:
     * "10".compareTo("9") is negative, which puts 10 before 9.
     */
    public static class UserClockListBean implements Serializable {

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
