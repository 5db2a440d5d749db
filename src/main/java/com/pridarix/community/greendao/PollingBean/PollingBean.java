package com.pridarix.community.greendao.PollingBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class PollingBean {
    @Id
    private Long id;
    private String patrolid;//巡更号
    private String patrolarea;//巡逻区域
    private String clockrange;//打卡范围
    private String starttime;//开始时间
    private String endTime;//结束时间:''值表示未完成巡更
    private String endDetail;//巡更不符合标准的原因
    private String userId;//当前用户id
    private String isupload;//巡更是否上传标识(上传后改为1)
    private String isdefect;//巡更打卡是否漏打卡(漏打卡改为1)
    private String isrange;//巡更打卡是否有越界打卡(打卡越界改为1)

    @Generated(hash = 2061830010)
    public PollingBean(Long id, String patrolid, String patrolarea,
                       String clockrange, String starttime, String endTime,
                       String endDetail, String userId, String isupload,
                       String isdefect, String isrange) {
        this.id = id;
        this.patrolid = patrolid;
        this.patrolarea = patrolarea;
        this.clockrange = clockrange;
        this.starttime = starttime;
        this.endTime = endTime;
        this.endDetail = endDetail;
        this.userId = userId;
        this.isupload = isupload;
        this.isdefect = isdefect;
        this.isrange = isrange;
    }

    @Generated(hash = 1320545581)
    public PollingBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPatrolid() {
        return this.patrolid;
    }

    public void setPatrolid(String patrolid) {
        this.patrolid = patrolid;
    }

    public String getPatrolarea() {
        return this.patrolarea;
    }

    public void setPatrolarea(String patrolarea) {
        this.patrolarea = patrolarea;
    }

    public String getClockrange() {
        return this.clockrange;
    }

    public void setClockrange(String clockrange) {
        this.clockrange = clockrange;
    }

    public String getStarttime() {
        return this.starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndDetail() {
        return this.endDetail;
    }

    public void setEndDetail(String endDetail) {
        this.endDetail = endDetail;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIsupload() {
        return this.isupload;
    }

    public void setIsupload(String isupload) {
        this.isupload = isupload;
    }

    public String getIsdefect() {
        return this.isdefect;
    }

    public void setIsdefect(String isdefect) {
        this.isdefect = isdefect;
    }

    public String getIsrange() {
        return this.isrange;
    }

    public void setIsrange(String isrange) {
        this.isrange = isrange;
    }
}
