/*
 * Models one entry of the list that PollingHistoryPresenter.patrolInfolist returns: a patroldate
 * and the PatroldataBean patrols under it. Each PatroldataBean carries a patrolid, the same key
 * that patrolInfo posts to fetch that patrol's clock-in records, along with a start time and three
 * flag strings.
 */
package com.pridarix.community.center.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：巡更历史批次数据
 */
public class PollingHistoryListModel implements Serializable {

    private String patroldate;
    private List<PatroldataBean> patroldata;

    public String getPatroldate() {
        return patroldate;
    }

    public void setPatroldate(String patroldate) {
        this.patroldate = patroldate;
    }

    public List<PatroldataBean> getPatroldata() {
        return patroldata;
    }

    public void setPatroldata(List<PatroldataBean> patroldata) {
        this.patroldata = patroldata;
    }

    /**
     * Returns a new, empty PatroldataBean on each call; it is not taken from patroldata or added
     * to it.
     */
    public PatroldataBean getPatroldataBean(){
        return new PatroldataBean();
    }

    public static class PatroldataBean implements Serializable {

        /**
         * The flags isupload, isdefect and isrange are stored as Strings exactly as received; no
         * value is checked or converted here.
         */
        private String starttime;
        private String patrolid;
        private String isupload;
        private String isdefect;
        private String isrange;

        public String getIsdefect() {
            return isdefect;
        }

        public void setIsdefect(String isdefect) {
            this.isdefect = isdefect;
        }

        public String getIsupload() {
            return isupload;
        }

        public void setIsupload(String isupload) {
            this.isupload = isupload;
        }

        public String getPatrolid() {
            return patrolid;
        }

        public void setPatrolid(String patrolid) {
            this.patrolid = patrolid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getIsrange() {
            return isrange;
        }

        public void setIsrange(String isrange) {
            this.isrange = isrange;
        }
    }
}
