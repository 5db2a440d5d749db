/*
 * Carries infoList, a list of person entries, each holding a String id, name, personimg and type.
 * There are only getters and setters and no logic, so every field stays null until it is set, and
 * even the id is kept as text.
 */
package com.pridarix.community.populationgathering.module;

import java.util.List;

public class OpePersonModel {

    private List<InfoListBean> infoList;

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * One person entry. Nothing is validated or defaulted, so callers must handle null fields.
     */
    public static class InfoListBean {

        private String id;
        private String name;
        private String personimg;
        private String type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPersonimg() {
            return personimg;
        }

        public void setPersonimg(String personimg) {
            this.personimg = personimg;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
