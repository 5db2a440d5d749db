/*
 * Carries one page of buildings. pageNow and pages give the page position and count, and list
 * holds ListBean rows that pair a building name, ldname, with its id, ldid. ChooseBuildingAdapter
 * displays ldname from these rows.
 */
package com.pridarix.community.populationgathering.module;

import java.util.List;

public class BuildingModel {

    private int pageNow;
    private int pages;
    private List<ListBean> list;

    public int getPageNow() {
        return pageNow;
    }

    public void setPageNow(int pageNow) {
        this.pageNow = pageNow;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One building. There are no defaults, so an unset name or id reads as null.
     */
    public static class ListBean {

        private String ldname;
        private String ldid;

        public String getLdname() {
            return ldname;
        }

        public void setLdname(String ldname) {
            this.ldname = ldname;
        }

        public String getLdid() {
            return ldid;
        }

        public void setLdid(String ldid) {
            this.ldid = ldid;
        }
    }
}
