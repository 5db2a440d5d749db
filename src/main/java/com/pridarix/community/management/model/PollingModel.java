/*
 * Describes one patrol: its identifier, area, clock range and ordered list of points, each point
 * carrying its own identifier, GPS text, address and status. Everything is stored as strings, so
 * the range and coordinates must be parsed by whoever uses them. Unlike the other model classes it
 * does not implement Serializable, so it cannot go into an Intent extra as is.
 */
package com.pridarix.community.management.model;

import java.util.ArrayList;
import java.util.List;

public class PollingModel {
    /**
     * 巡更标示
     */
    private String patrolid;
    /**
     * 巡更区域
     */
    private String patrolarea;
    /**
     * 巡更范围
     */
    private String clockrange;
    /**
     * 巡更点
     */
    private List<PointModel> pointlist = new ArrayList<>();

    public String getPatrolid() {
        return patrolid;
    }

    public void setPatrolid(String patrolid) {
        this.patrolid = patrolid;
    }

    public String getPatrolarea() {
        return patrolarea;
    }

    public void setPatrolarea(String patrolarea) {
        this.patrolarea = patrolarea;
    }

    public String getClockrange() {
        return clockrange;
    }

    public void setClockrange(String clockrange) {
        this.clockrange = clockrange;
    }

    /**
     * The list is never null on a fresh instance because the field starts as an empty ArrayList.
     * It becomes null only after setPointlist(null), and the live list is returned, so changes
     * made through it alter this model.
     */
    public List<PointModel> getPointlist() {
        return pointlist;
    }

    public void setPointlist(List<PointModel> pointlist) {
        this.pointlist = pointlist;
    }

    /**
     * Non-static inner class: each instance needs an enclosing PollingModel, created as outer.new
     * PointModel(), and keeps a reference to it.
     */
    public class PointModel {
        /**
         * 巡更点标示
         */
        private String pointid;
        /**
         * 巡更点gps
         */
        private String pointgps;
        /**
         * 巡更点地址
         */
        private String pointaddr;
        /**
         * 打卡状态
         */
        private String pointstatus;

        public String getPointid() {
            return pointid;
        }

        public void setPointid(String pointid) {
            this.pointid = pointid;
        }

        public String getPointgps() {
            return pointgps;
        }

        public void setPointgps(String pointgps) {
            this.pointgps = pointgps;
        }

        public String getPointaddr() {
            return pointaddr;
        }

        public void setPointaddr(String pointaddr) {
            this.pointaddr = pointaddr;
        }

        public String getPointstatus() {
            return pointstatus;
        }

        public void setPointstatus(String pointstatus) {
            this.pointstatus = pointstatus;
        }
    }
}
