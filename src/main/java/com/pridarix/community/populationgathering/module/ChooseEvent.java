/*
 * Holds one unitStr string, set at construction and replaceable through its setter.
 */
package com.pridarix.community.populationgathering.module;

public class ChooseEvent {
    String unitStr;

    public ChooseEvent(String unitStr) {
        this.unitStr = unitStr;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public void setUnitStr(String unitStr) {
        this.unitStr = unitStr;
    }
}
