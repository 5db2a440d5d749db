/*
 * A type name paired with its code. Both are Strings and are stored and returned unchanged.
 */
package com.pridarix.community.management.model;

public class ChooseTypeModule {

    private String typename;
    private String code;

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
