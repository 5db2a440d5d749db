/*
 * Carries a user's clock-in state: the clock's system time, the start and end check times, the
 * scheduled start and end of work, a GPS range, an address, a status and a range value. Every
 * value is kept as a String, so any parsing of times or ranges is left to the caller, and this
 * class only stores and returns the values.
 */
package com.pridarix.community.street.model;

public class ClockStateModel {
    private String systemtime;//	打卡机时间
    private String startchecktime;//	上班签到时间
    private String endchecktime;// 下班签到时间
    private String workcheckgps;// 网格员考勤GPS范围
    private String checkstatus;
    private String workcheckaddr;
    private String startworktime;// 上班时间
    private String endworktime;// 下班时间
    private String workrange;

    public String getSystemtime() {
        return systemtime;
    }

    public void setSystemtime(String systemtime) {
        this.systemtime = systemtime;
    }

    public String getStartchecktime() {
        return startchecktime;
    }

    public void setStartchecktime(String startchecktime) {
        this.startchecktime = startchecktime;
    }

    public String getEndchecktime() {
        return endchecktime;
    }

    public void setEndchecktime(String endchecktime) {
        this.endchecktime = endchecktime;
    }

    public String getWorkcheckgps() {
        return workcheckgps;
    }

    public void setWorkcheckgps(String workcheckgps) {
        this.workcheckgps = workcheckgps;
    }

    /**
     * The accessors are named Clockstatus, but they read and write the field checkstatus.
     */
    public String getClockstatus() {
        return checkstatus;
    }

    public void setClockstatus(String checkstatus) {
        this.checkstatus = checkstatus;
    }

    public String getWorkcheckaddr() {
        return workcheckaddr;
    }

    public void setWorkcheckaddr(String workcheckaddr) {
        this.workcheckaddr = workcheckaddr;
    }

    public String getStartworktime() {
        return startworktime;
    }

    public void setStartworktime(String startworktime) {
        this.startworktime = startworktime;
    }

    public String getEndworktime() {
        return endworktime;
    }

    public void setEndworktime(String endworktime) {
        this.endworktime = endworktime;
    }

    public String getWorkrange() {
        return workrange;
    }

    public void setWorkrange(String workrange) {
        this.workrange = workrange;
    }
}
