package com.community.calendar.function.model;

/**
 * Number of records on one day (date yyyy-MM-dd) of a month.
 */
public class ZFTJCountBean {
    private String date;
    private int count;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
