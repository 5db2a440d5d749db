package com.pridarix.community.greendao.PollingBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PollingPointBean {
    @Id
    private Long id;
    private String pointid;//巡更点id
    private String pointgps;//打卡点的经纬度
    private String pointaddr;//打卡范围的详细地址
    private String patrolid;//巡更号
    private String clockgps;//打卡的经纬度
    private String clockaddr;//打卡的详细地址
    private String clockstatus;//打卡状态(0:未打卡;1:正常打卡;2:越界打卡)
    private String imgPath;//拍照时本地地址
    private String clocktime;//打卡时间
    private String isSartOrEnd;//是否是起止点
    private String isupload;//打卡是否上传标识(上传后改为1)

    @Generated(hash = 1426736349)
    public PollingPointBean(Long id, String pointid, String pointgps,
            String pointaddr, String patrolid, String clockgps,
            String clockaddr, String clockstatus, String imgPath,
            String clocktime, String isSartOrEnd, String isupload) {
        this.id = id;
        this.pointid = pointid;
        this.pointgps = pointgps;
        this.pointaddr = pointaddr;
        this.patrolid = patrolid;
        this.clockgps = clockgps;
        this.clockaddr = clockaddr;
        this.clockstatus = clockstatus;
        this.imgPath = imgPath;
        this.clocktime = clocktime;
        this.isSartOrEnd = isSartOrEnd;
        this.isupload = isupload;
    }

    @Generated(hash = 1545904527)
    public PollingPointBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPointid() {
        return this.pointid;
    }

    public void setPointid(String pointid) {
        this.pointid = pointid;
    }

    public String getPointgps() {
        return this.pointgps;
    }

    public void setPointgps(String pointgps) {
        this.pointgps = pointgps;
    }

    public String getPointaddr() {
        return this.pointaddr;
    }

    public void setPointaddr(String pointaddr) {
        this.pointaddr = pointaddr;
    }

    public String getPatrolid() {
        return this.patrolid;
    }

    public void setPatrolid(String patrolid) {
        this.patrolid = patrolid;
    }

    public String getClockgps() {
        return this.clockgps;
    }

    public void setClockgps(String clockgps) {
        this.clockgps = clockgps;
    }

    public String getClockaddr() {
        return this.clockaddr;
    }

    public void setClockaddr(String clockaddr) {
        this.clockaddr = clockaddr;
    }

    public String getClockstatus() {
        return this.clockstatus;
    }

    public void setClockstatus(String clockstatus) {
        this.clockstatus = clockstatus;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getClocktime() {
        return this.clocktime;
    }

    public void setClocktime(String clocktime) {
        this.clocktime = clocktime;
    }

    public String getIsSartOrEnd() {
        return this.isSartOrEnd;
    }

    public void setIsSartOrEnd(String isSartOrEnd) {
        this.isSartOrEnd = isSartOrEnd;
    }

    public String getIsupload() {
        return this.isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }
}
