/*
 * Holds one clock-in record of a patrol, as PollingHistoryPresenter.patrolInfo delivers them in a
 * list: pointid, clockgps, clockaddr, clocktime and clockstatus, all kept as raw Strings with no
 * parsing or checks.
 */
package com.pridarix.community.center.model;

/**
 * 功能描述：巡更历史内容实体类
 */
public class PollingHistoryBean {

    /**
     * Unlike the other patrol models here, this class does not implement Serializable, so it
     * cannot be put through Java serialization as it stands.
     */
    private String pointid;
    private String clockgps;
    private String clockaddr;
    private String clocktime;
    private String clockstatus;

    public String getPointid() {
        return pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getClockgps() {
        return clockgps;
    }

    public void setClockgps(String clockgps) {
        this.clockgps = clockgps;
    }

    public String getClockaddr() {
        return clockaddr;
    }

    public void setClockaddr(String clockaddr) {
        this.clockaddr = clockaddr;
    }

    public String getClocktime() {
        return clocktime;
    }

    public void setClocktime(String clocktime) {
        this.clocktime = clocktime;
    }

    public String getClockstatus() {
        return clockstatus;
    }

    public void setClockstatus(String clockstatus) {
        this.clockstatus = clockstatus;
    }
}
