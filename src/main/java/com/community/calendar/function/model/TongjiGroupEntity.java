/*
 * Two-level data for ZhifaAdapter: a group with a name and a total, and its ListBean items, each
 * with its own name and count. The group's count is not computed from its items; whatever is set
 * is what gets shown.
 */
package com.community.calendar.function.model;

import java.util.List;

/**
 * One group of the range statistics: its name, its total and the items it breaks into.
 */
public class TongjiGroupEntity {
    private String name;
    private int count;
    /**
     * Null until set. ZhifaAdapter treats null as having no items.
     */
    private List<ListBean> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * count defaults to 0 and name to null when never set.
     */
    public static class ListBean {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
