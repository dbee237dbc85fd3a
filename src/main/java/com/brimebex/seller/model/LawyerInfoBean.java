/*
 * A mutable holder for three contact strings (name, mobile and email), the same trio that
 * LawyerAuthResultBean carries. The setters run no format checks, so an empty or malformed mobile
 * or email is stored as given.
 */
package com.brimebex.seller.model;

public class LawyerInfoBean {

    private String contactName;
    private String contactMobile;
    private String contactEmail;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
}
