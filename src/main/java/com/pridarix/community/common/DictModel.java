/*
 * Holds five lists, mz, zylb, xl, hyzk and lryy, each made of MzBean entries that pair a dictname
 * with a dictcode. Getters and setters store and return the lists themselves, with no copying or
 * checks, so any list stays null until it is set.
 */
package com.pridarix.community.common;

import java.util.List;

public class DictModel {

    private List<MzBean> mz;
    private List<MzBean> zylb;
    private List<MzBean> xl;
    private List<MzBean> hyzk;
    private List<MzBean> lryy;

    public List<MzBean> getMz() {
        return mz;
    }

    public void setMz(List<MzBean> mz) {
        this.mz = mz;
    }

    public List<MzBean> getZylb() {
        return zylb;
    }

    public void setZylb(List<MzBean> zylb) {
        this.zylb = zylb;
    }

    public List<MzBean> getXl() {
        return xl;
    }

    public void setXl(List<MzBean> xl) {
        this.xl = xl;
    }

    public List<MzBean> getHyzk() {
        return hyzk;
    }

    public void setHyzk(List<MzBean> hyzk) {
        this.hyzk = hyzk;
    }

    public List<MzBean> getLryy() {
        return lryy;
    }

    public void setLryy(List<MzBean> lryy) {
        this.lryy = lryy;
    }

    /**
     * A single entry: a display name with its code, both Strings.
     */
    public static class MzBean {

        private String dictname;
        private String dictcode;

        public String getDictname() {
            return dictname;
        }

        public void setDictname(String dictname) {
            this.dictname = dictname;
        }

        public String getDictcode() {
            return dictcode;
        }

        public void setDictcode(String dictcode) {
            this.dictcode = dictcode;
        }
    }
}
