/*
 * Serializable holder for overall totals and their rates: total, finish, processing and overdue
 * counts, with finrate, prorate and overate alongside. It also holds a list of per-group rows,
 * each with a code, a name and the same four counts suffixed dept. Every value is a string, so
 * callers must parse them before doing any arithmetic. ViewlistBean also implements Serializable.
 */
package com.pridarix.community.zsdc.model;

import java.io.Serializable;
import java.util.List;

public class SjzlModel implements Serializable {

    /**
     * No rate is derived here: finrate, overate and prorate are stored exactly as set, independent
     * of finish, overdue, processing and total.
     */
    private String finrate;
    private String total;
    private String overdue;
    private String processing;
    private String finish;
    private String overate;
    private String prorate;
    private List<ViewlistBean> viewlist;

    public String getFinrate() {
        return finrate;
    }

    public void setFinrate(String finrate) {
        this.finrate = finrate;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getOverdue() {
        return overdue;
    }

    public void setOverdue(String overdue) {
        this.overdue = overdue;
    }

    public String getProcessing() {
        return processing;
    }

    public void setProcessing(String processing) {
        this.processing = processing;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public String getOverate() {
        return overate;
    }

    public void setOverate(String overate) {
        this.overate = overate;
    }

    public String getProrate() {
        return prorate;
    }

    public void setProrate(String prorate) {
        this.prorate = prorate;
    }

    public List<ViewlistBean> getViewlist() {
        return viewlist;
    }

    public void setViewlist(List<ViewlistBean> viewlist) {
        this.viewlist = viewlist;
    }

    /**
     * Holds one code and name with four string counts, none of them checked or computed.
     */
    public static class ViewlistBean implements Serializable {

        private String code;
        private String name;
        private String totaldept;
        private String overduedept;
        private String processingdept;
        private String finishdept;

        public String getFinishdept() {
            return finishdept;
        }

        public void setFinishdept(String finishdept) {
            this.finishdept = finishdept;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTotaldept() {
            return totaldept;
        }

        public void setTotaldept(String totaldept) {
            this.totaldept = totaldept;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOverduedept() {
            return overduedept;
        }

        public void setOverduedept(String overduedept) {
            this.overduedept = overduedept;
        }

        public String getProcessingdept() {
            return processingdept;
        }

        public void setProcessingdept(String processingdept) {
            this.processingdept = processingdept;
        }
    }
}
