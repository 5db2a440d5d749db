package com.pridarix.community.greendao.indexicon;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class IndexIconTypeBean {
    @Id(autoincrement = true)
    private Long id;
    private String func_typename;
    private String func_type;
    @Unique()
    private String typeId;

    @Generated(hash = 1292449659)
    public IndexIconTypeBean(Long id, String func_typename, String func_type,
            String typeId) {
        this.id = id;
        this.func_typename = func_typename;
        this.func_type = func_type;
        this.typeId = typeId;
    }

    @Generated(hash = 1206278864)
    public IndexIconTypeBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFunc_typename() {
        return this.func_typename;
    }

    public void setFunc_typename(String func_typename) {
        this.func_typename = func_typename;
    }

    public String getFunc_type() {
        return this.func_type;
    }

    public void setFunc_type(String func_type) {
        this.func_type = func_type;
    }

    public String getTypeId() {
        return this.typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

}
