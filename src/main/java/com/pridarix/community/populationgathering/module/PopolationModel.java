/*
 * Carries one page of xq entries. pageNow and pages hold the page position and page count, and
 * list holds ListBean rows. Each row keeps xqname, xqid and two counts, collectnum and totalnum.
 * Both counts are Strings, so they must be parsed before any arithmetic.
 */
package com.pridarix.community.populationgathering.module;

import java.util.List;

public class PopolationModel {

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

    public static class ListBean {

        private String xqname;
        private String xqid;
        /**
         * Because the counts are strings, a display can join them as they are: "3" + "/" + "10"
         * gives 3/10, while comparing them needs parsing first.
         */
        private String collectnum;
        private String totalnum;

        public String getXqname() {
            return xqname;
        }

        public void setXqname(String xqname) {
            this.xqname = xqname;
        }

        public String getXqid() {
            return xqid;
        }

        public void setXqid(String xqid) {
            this.xqid = xqid;
        }

        public String getCollectnum() {
            return collectnum;
        }

        public void setCollectnum(String collectnum) {
            this.collectnum = collectnum;
        }

        public String getTotalnum() {
            return totalnum;
        }

        public void setTotalnum(String totalnum) {
            this.totalnum = totalnum;
        }
    }
}
