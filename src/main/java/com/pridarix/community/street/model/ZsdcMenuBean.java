/*
 * Models one supervise menu group: a display name and its list of entries, each with an icon, a
 * name and an event type code. Both levels implement Serializable, so a group can be handed on
 * whole wherever Java serialization is used. func_typedata has no default and stays null until it
 * is set.
 */
package com.pridarix.community.street.model;

import java.io.Serializable;
import java.util.List;

public class ZsdcMenuBean implements Serializable {

    private String func_typename;
    private List<DateBean> func_typedata;

    public String getFunc_typename() {
        return func_typename;
    }

    public void setFunc_typename(String func_typename) {
        this.func_typename = func_typename;
    }

    public List<DateBean> getFunc_typedata() {
        return func_typedata;
    }

    public void setFunc_typedata(List<DateBean> func_typedata) {
        this.func_typedata = func_typedata;
    }

    /**
     * Because the class is static, entries can be created and serialized without an outer
     * ZsdcMenuBean.
     */
    public static class DateBean implements Serializable{
        /**
         * 展示图标
         */
        private String func_icon;

        private String func_name;
        private String eventtype_code;

        public String getFunc_icon() {
            return func_icon;
        }

        public void setFunc_icon(String func_icon) {
            this.func_icon = func_icon;
        }

        public String getEventtype_code() {
            return eventtype_code;
        }

        public void setEventtype_code(String eventtype_code) {
            this.eventtype_code = eventtype_code;
        }

        public String getFunc_name() {
            return func_name;
        }

        public void setFunc_name(String func_name) {
            this.func_name = func_name;
        }

    }
}
