package com.pridarix.community.greendao.history;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class SearchHistoryBean {
    @Id(autoincrement = true)
    private Long id;
    private String HOMENAME;//搜索过的小区名

    @Generated
    public SearchHistoryBean(Long id, String HOMENAME) {
        this.id = id;
        this.HOMENAME = HOMENAME;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHOMENAME() {
        return this.HOMENAME;
    }

    public void setHOMENAME(String HOMENAME) {
        this.HOMENAME = HOMENAME;
    }
}
