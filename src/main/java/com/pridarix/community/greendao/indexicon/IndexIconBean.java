package com.pridarix.community.greendao.indexicon;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class IndexIconBean {
    @Id(autoincrement = true)
    private Long id;

    private String func_attr;
    private String func_name;
    private String func_icon;
    private String eventtype_name;
    private String eventtype_code;
    private String func_url;
    private String typeId;

    @Generated(hash = 784810679)
    public IndexIconBean(Long id, String func_attr, String func_name,
            String func_icon, String eventtype_name, String eventtype_code,
            String func_url, String typeId) {
        this.id = id;
        this.func_attr = func_attr;
        this.func_name = func_name;
        this.func_icon = func_icon;
        this.eventtype_name = eventtype_name;
        this.eventtype_code = eventtype_code;
        this.func_url = func_url;
        this.typeId = typeId;
    }

    @Generated(hash = 1702430829)
    public IndexIconBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFunc_attr() {
        return this.func_attr;
    }

    public void setFunc_attr(String func_attr) {
        this.func_attr = func_attr;
    }

    public String getFunc_name() {
        return this.func_name;
    }

    public void setFunc_name(String func_name) {
        this.func_name = func_name;
    }

    public String getFunc_icon() {
        return this.func_icon;
    }

    public void setFunc_icon(String func_icon) {
        this.func_icon = func_icon;
    }

    public String getEventtype_name() {
        return this.eventtype_name;
    }

    public void setEventtype_name(String eventtype_name) {
        this.eventtype_name = eventtype_name;
    }

    public String getEventtype_code() {
        return this.eventtype_code;
    }

    public void setEventtype_code(String eventtype_code) {
        this.eventtype_code = eventtype_code;
    }

    public String getFunc_url() {
        return this.func_url;
    }

    public void setFunc_url(String func_url) {
        this.func_url = func_url;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
