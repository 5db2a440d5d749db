/*
 * Serializable holder for a gpsArry string and a list of per-user entries, each holding userid,
 * xm, planNum, clocknum and its own userGpsArry string. Getters and setters only store and return
 * values, so fields that look numeric, such as planNum and clocknum, stay strings until a caller
 * parses them.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class ConfigModel implements Serializable {


    private String gpsArry;
    /**
     * Stays null until set, and the getter returns the stored list itself, so edits made through
     * it change this model.
     */
    private List<UserClockListBean> userClockList;

    public String getGpsArry() {
        return gpsArry;
    }

    public void setGpsArry(String gpsArry) {
        this.gpsArry = gpsArry;
    }

    public List<UserClockListBean> getUserClockList() {
        return userClockList;
    }

    public void setUserClockList(List<UserClockListBean> userClockList) {
        this.userClockList = userClockList;
    }

    public static class UserClockListBean {

        private String userGpsArry;
        private String planNum;
        private String xm;
        private String clocknum;
        private String userid;

        public String getUserGpsArry() {
            return userGpsArry;
        }

        public void setUserGpsArry(String userGpsArry) {
            this.userGpsArry = userGpsArry;
        }

        public String getPlanNum() {
            return planNum;
        }

        public void setPlanNum(String planNum) {
            this.planNum = planNum;
        }

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getClocknum() {
            return clocknum;
        }

        public void setClocknum(String clocknum) {
            this.clocknum = clocknum;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
