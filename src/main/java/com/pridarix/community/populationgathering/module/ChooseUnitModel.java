/*
 * Serializable data holder for a titleName and a three-level nested list: InfoListBean entries
 * (dyname, dyid) each hold FloorInfoBean entries (lcname, lcid, totalnum, collectnum), and each of
 * those holds HomeInfoBean entries (fhid, personimg, personnum, infoname). Every field is a String
 * or a List with plain getters and setters and no checks, so any field stays null until it is set.
 * The FloorInfoBean and HomeInfoBean levels have the same fields as those in FloorsModel but are
 * separate classes, so values must be copied field by field to move between them.
 */
package com.pridarix.community.populationgathering.module;

import java.io.Serializable;
import java.util.List;

public class ChooseUnitModel implements Serializable {

    private String titleName;
    /**
     * Getter and setter pass the list reference through, so changes made by a caller show up in
     * this model.
     */
    private List<InfoListBean> infoList;

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public List<InfoListBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<InfoListBean> infoList) {
        this.infoList = infoList;
    }

    /**
     * Top level of the nesting; each entry owns its own floorInfo list.
     */
    public static class InfoListBean {

        private String dyname;
        private String dyid;
        /**
         * May be null when not set; callers walking the tree need to check each level.
         */
        private List<FloorInfoBean> floorInfo;
        public String getDyname() {
            return dyname;
        }

        public void setDyname(String dyname) {
            this.dyname = dyname;
        }

        public String getDyid() {
            return dyid;
        }

        public void setDyid(String dyid) {
            this.dyid = dyid;
        }

        public List<FloorInfoBean> getFloorInfo() {
            return floorInfo;
        }

        public void setFloorInfo(List<FloorInfoBean> floorInfo) {
            this.floorInfo = floorInfo;
        }

        /**
         * Middle level of the nesting, holding lcname and lcid along with two counts and the
         * entries below it.
         */
        public static class FloorInfoBean {

            private String lcname;
            private String lcid;
            /**
             * totalnum and collectnum are Strings, so comparing them without parsing is textual,
             * where "9" and "09" differ.
             */
            private String totalnum;
            private String collectnum;
            /**
             * Deepest list in the tree; it holds the HomeInfoBean entries.
             */
            private List<HomeInfoBean> homeInfo;

            public String getLcid() {
                return lcid;
            }

            public void setLcid(String lcid) {
                this.lcid = lcid;
            }

            public String getLcname() {
                return lcname;
            }

            public void setLcname(String lcname) {
                this.lcname = lcname;
            }

            public String getTotalnum() {
                return totalnum;
            }

            public void setTotalnum(String totalnum) {
                this.totalnum = totalnum;
            }

            public String getCollectnum() {
                return collectnum;
            }

            public void setCollectnum(String collectnum) {
                this.collectnum = collectnum;
            }

            public List<HomeInfoBean> getHomeInfo() {
                return homeInfo;
            }

            public void setHomeInfo(List<HomeInfoBean> homeInfo) {
                this.homeInfo = homeInfo;
            }

            /**
             * Leaf level with four String fields and no further nesting.
             */
            public static class HomeInfoBean {

                private String fhid;
                private String personimg;
                private String personnum;
                private String infoname;

                public String getFhid() {
                    return fhid;
                }

                public void setFhid(String fhid) {
                    this.fhid = fhid;
                }

                public String getPersonimg() {
                    return personimg;
                }

                public void setPersonimg(String personimg) {
                    this.personimg = personimg;
                }

                public String getPersonnum() {
                    return personnum;
                }

                public void setPersonnum(String personnum) {
                    this.personnum = personnum;
                }

                public String getInfoname() {
                    return infoname;
                }

                public void setInfoname(String infoname) {
                    this.infoname = infoname;
                }
            }
        }
    }
}
