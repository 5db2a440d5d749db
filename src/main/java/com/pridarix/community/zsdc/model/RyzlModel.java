/*
 * Serializable holder for summary online counts and rates plus two lists: per-person rows with
 * online and install status, and per-department rows with head counts and a rate. Summary counts
 * are strings while department counts are ints, so department figures can be added or compared
 * directly but summary figures must be parsed first. Every accessor only stores or returns a
 * value, and nothing here computes a rate from the counts.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class RyzlModel implements Serializable {

    /**
     * Counts and rates are set separately and never checked against each other, so onlineRate need
     * not match onlinePerNum.
     */
    private String onlinePerNum;
    private String notOnlinePerNum;
    private String notlineRate;
    private String onlineRate;
    private List<PersonListBean> personViewList;
    private List<DeptViewListBean> deptViewList;
    private String role;

    public String getOnlinePerNum() {
        return onlinePerNum;
    }

    public void setOnlinePerNum(String onlinePerNum) {
        this.onlinePerNum = onlinePerNum;
    }

    public String getNotOnlinePerNum() {
        return notOnlinePerNum;
    }

    public void setNotOnlinePerNum(String notOnlinePerNum) {
        this.notOnlinePerNum = notOnlinePerNum;
    }

    public String getNotlineRate() {
        return notlineRate;
    }

    public void setNotlineRate(String notlineRate) {
        this.notlineRate = notlineRate;
    }

    public String getOnlineRate() {
        return onlineRate;
    }

    public void setOnlineRate(String onlineRate) {
        this.onlineRate = onlineRate;
    }

    public List<PersonListBean> getPersonViewList() {
        return personViewList;
    }

    public void setPersonViewList(List<PersonListBean> personViewList) {
        this.personViewList = personViewList;
    }

    public List<DeptViewListBean> getDeptViewList() {
        return deptViewList;
    }

    public void setDeptViewList(List<DeptViewListBean> deptViewList) {
        this.deptViewList = deptViewList;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Status fields hold raw strings, and no allowed values are defined here.
     */
    public static class PersonListBean {

        private String onlineStatus;
        private String xm;
        private String installStatus;

        public String getXm() {
            return xm;
        }

        public void setXm(String xm) {
            this.xm = xm;
        }

        public String getInstallStatus() {
            return installStatus;
        }

        public void setInstallStatus(String installStatus) {
            this.installStatus = installStatus;
        }

        public String getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(String onlineStatus) {
            this.onlineStatus = onlineStatus;
        }
    }

    public static class DeptViewListBean {
        private String deptname;
        /**
         * As primitive ints, these counts read 0 rather than null when never set, while onlineRate
         * remains a string that can be null.
         */
        private int perNum;
        private String onlineRate;
        private int isInstallNum;
        private int onlineNum;

        public int getIsInstallNum() {
            return isInstallNum;
        }

        public void setIsInstallNum(int isInstallNum) {
            this.isInstallNum = isInstallNum;
        }

        public int getPerNum() {
            return perNum;
        }

        public void setPerNum(int perNum) {
            this.perNum = perNum;
        }

        public int getOnlineNum() {
            return onlineNum;
        }

        public void setOnlineNum(int onlineNum) {
            this.onlineNum = onlineNum;
        }

        public String getOnlineRate() {
            return onlineRate;
        }

        public void setOnlineRate(String onlineRate) {
            this.onlineRate = onlineRate;
        }

        public String getDeptname() {
            return deptname;
        }

        public void setDeptname(String deptname) {
            this.deptname = deptname;
        }
    }
}
