/*
 * Models one first-level home-page menu group: a type code, a display name and a list of
 * second-level entries. Each entry has an attribute, a name, an icon, an event type name and code,
 * and a url. The list starts out empty, so getFunc_typedata returns a non-null list until
 * setFunc_typedata replaces it, possibly with null.
 */
package com.pridarix.community.street.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能菜单
 */

public class IndexMenuBean {

    /**
     * 一级功能菜单 参数
     */
    private String func_type;
    /**
     * 一级功能菜单名称
     */
    private String func_typename;

    /**
     * 二级菜单实体
     */
    private List<IndexMenuEntity> func_typedata = new ArrayList<>();

    public String getFunc_type() {
        return func_type;
    }

    public void setFunc_type(String func_type) {
        this.func_type = func_type;
    }

    public String getFunc_typename() {
        return func_typename;
    }

    public void setFunc_typename(String func_typename) {
        this.func_typename = func_typename;
    }

    public List<IndexMenuEntity> getFunc_typedata() {
        return func_typedata;
    }

    public void setFunc_typedata(List<IndexMenuEntity> func_typedata) {
        this.func_typedata = func_typedata;
    }


    /**
     * IndexMenuEntity is an inner, non-static class, so an instance can only be created through an
     * outer IndexMenuBean. This method creates one tied to this bean but does not add it to
     * func_typedata; callers have to add it themselves.
     */
    public IndexMenuEntity getIndexMenuEntity(){
        return new IndexMenuEntity();
    }

    /**
     * Each entry holds an implicit reference to the IndexMenuBean that created it.
     */
    public class IndexMenuEntity{
        private String func_attr;

        /**
         * 功能名称
         */
        private String func_name;

        /**
         * 功能图标
         */
        private String func_icon;

        private String eventtype_name;

        private String eventtype_code;

        private String func_url;

        public String getFunc_attr() {
            return func_attr;
        }

        public void setFunc_attr(String func_attr) {
            this.func_attr = func_attr;
        }

        public String getFunc_name() {
            return func_name;
        }

        public void setFunc_name(String func_name) {
            this.func_name = func_name;
        }

        public String getFunc_icon() {
            return func_icon;
        }

        public void setFunc_icon(String func_icon) {
            this.func_icon = func_icon;
        }

        public String getEventtype_name() {
            return eventtype_name;
        }

        public void setEventtype_name(String eventtype_name) {
            this.eventtype_name = eventtype_name;
        }

        public String getEventtype_code() {
            return eventtype_code;
        }

        public void setEventtype_code(String eventtype_code) {
            this.eventtype_code = eventtype_code;
        }

        public String getFunc_url() {
            return func_url;
        }

        public void setFunc_url(String func_url) {
            this.func_url = func_url;
        }
    }
}
