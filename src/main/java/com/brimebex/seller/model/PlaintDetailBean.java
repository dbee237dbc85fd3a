/*
 * Describes a complaint with its fact and request text plus two party lists, accusers and
 * defendants, that share the nested ListBean type. The outer class has getters only; ListBean has
 * getters for most fields and setters only for birthday, frontIdcardAttachment, gender, nation and
 * nationName. ListBean is Serializable, while the outer class is not.
 */
package com.brimebex.seller.model;

import java.io.Serializable;
import java.util.List;

public class PlaintDetailBean {
    private List<ListBean> accuserList;
    private String caseFact;
    private String caseRequest;
    private List<ListBean> defendantList;

    public List<ListBean> getAccuserList() {
        return accuserList;
    }

    public String getCaseFact() {
        return caseFact;
    }

    public String getCaseRequest() {
        return caseRequest;
    }

    public List<ListBean> getDefendantList() {
        return defendantList;
    }

    /**
     * Serialization succeeds only if frontIdcardAttachment is null or refers to a Serializable
     * object; with no declared serialVersionUID, the runtime derives one from the class shape, so
     * adding or removing fields changes it.
     */
    public static class ListBean implements Serializable {
        private String address;
        private String birthday;
        /**
         * Region, type, nation and similar codes use Integer, so they may be null, and unboxing a
         * null into an int throws NullPointerException.
         */
        private Integer city;
        private Integer district;
        /**
         * Write-only in this class: it has a setter but no getter.
         */
        private CommonAttachmentBean frontIdcardAttachment;
        private Integer gender;
        private Integer id;
        private String license;
        private Integer licenseType;
        private String mobile;
        private String name;
        private Integer nation;
        /**
         * nation and nationName are set independently; changing one never updates the other.
         */
        private String nationName;
        private Integer province;
        private String registeredAddress;
        private Integer type;

        public String getAddress() {
            return address;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public Integer getCity() {
            return city;
        }

        public Integer getDistrict() {
            return district;
        }

        public void setFrontIdcardAttachment(CommonAttachmentBean frontIdcardAttachment) {
            this.frontIdcardAttachment = frontIdcardAttachment;
        }

        public Integer getGender() {
            return gender;
        }

        public void setGender(Integer gender) {
            this.gender = gender;
        }

        public Integer getId() {
            return id;
        }

        public String getLicense() {
            return license;
        }

        public Integer getLicenseType() {
            return licenseType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public Integer getNation() {
            return nation;
        }

        public void setNation(Integer nation) {
            this.nation = nation;
        }

        public String getNationName() {
            return nationName;
        }

        public void setNationName(String nationName) {
            this.nationName = nationName;
        }

        public Integer getProvince() {
            return province;
        }

        public String getRegisteredAddress() {
            return registeredAddress;
        }

        public Integer getType() {
            return type;
        }
    }
}
