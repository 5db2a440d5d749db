package com.pridarix.community.management.model;

public class DepartmentModule {

    private String userid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
