/*
 * Holds the parsed result of the integral query that CorePresenter posts: a top-level integralnum
 * plus detaillist, a list of CoreEntity rows, each with its own integralnum, typename and
 * integraltime. Every value is kept as a String, so any numeric or time handling happens wherever
 * these values are read.
 */
package com.pridarix.community.center.model;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述：积分明细实体类
 */
public class CoreBean implements Serializable {

    private String integralnum;
    private List<CoreEntity> detaillist;

    public String getIntegralnum() {
        return integralnum;
    }

    public void setIntegralnum(String integralnum) {
        this.integralnum = integralnum;
    }

    public List<CoreEntity> getDetaillist() {
        return detaillist;
    }

    public void setDetaillist(List<CoreEntity> detaillist) {
        this.detaillist = detaillist;
    }

    /**
     * One row of detaillist. It is Serializable like its outer class, so a whole CoreBean, list
     * included, can go through Java serialization.
     */
    public static class CoreEntity implements Serializable{

        private String integralnum;
        private String typename;
        private String integraltime;

        public String getIntegralnum() {
            return integralnum;
        }

        public void setIntegralnum(String integralnum) {
            this.integralnum = integralnum;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public String getIntegraltime() {
            return integraltime;
        }

        public void setIntegraltime(String integraltime) {
            this.integraltime = integraltime;
        }
    }
}
