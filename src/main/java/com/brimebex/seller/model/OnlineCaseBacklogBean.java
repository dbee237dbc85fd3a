/*
 * Describes one case record with its attachments, cause, facts, requests, contacts, fee range,
 * object price, project, result and status. Most fields are read-only: only highestFee, minimumFee
 * and project have setters, so the remaining fields keep their Java defaults (null or 0) unless
 * written reflectively. The nested contact class has getters only.
 */
package com.brimebex.seller.model;

import java.util.List;

public class OnlineCaseBacklogBean {
    private List<CommonAttachmentBean> attachments;
    private String caseCauseName;
    private String caseFact;
    private String caseRequest;
    private List<contact> contacts;
    /**
     * The two fee bounds are strings with no check that minimumFee is below highestFee; setting
     * one leaves the other untouched.
     */
    private String highestFee;
    private String minimumFee;
    private String objectPrice;
    private String project;
    private String result;
    /**
     * Defaults to 0 when never set.
     */
    private int status;

    public List<CommonAttachmentBean> getAttachments() {
        return attachments;
    }

    public String getCaseCauseName() {
        return caseCauseName;
    }

    public String getCaseFact() {
        return caseFact;
    }

    public String getCaseRequest() {
        return caseRequest;
    }

    public List<contact> getContacts() {
        return contacts;
    }

    public String getHighestFee() {
        return highestFee;
    }

    public void setHighestFee(String highestFee) {
        this.highestFee = highestFee;
    }

    public String getMinimumFee() {
        return minimumFee;
    }

    public void setMinimumFee(String minimumFee) {
        this.minimumFee = minimumFee;
    }

    public String getObjectPrice() {
        return objectPrice;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The lower-case class name is used as declared and is referenced as
     * OnlineCaseBacklogBean.contact; with no setters or constructor, every field stays null unless
     * set reflectively.
     */
    public static class contact {
        private String address;
        private String contactIdentityName;
        private String contactMobile;
        private String contactName;
        private String contactTypeName;
        private String license;

        public String getAddress() {
            return address;
        }

        public String getContactIdentityName() {
            return contactIdentityName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactTypeName() {
            return contactTypeName;
        }

        public String getLicense() {
            return license;
        }
    }
}
