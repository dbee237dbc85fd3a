/*
 * Holds the values for an invoice application: fees, type and content codes each paired with a
 * display name, a receiving email and telephone, an address id, and three nested title objects
 * (personal, company, vatSpecial). It stores and returns values and checks nothing, so which title
 * object is filled, and whether it fits type or invoiceType, is left to whoever builds or reads
 * it. Fees stay as Strings, so no rounding or number parsing happens here.
 */
package com.brimebex.seller.model;

public class InitInvoiceApplyDetailBean {

    private String invoiceKnowledge;
    /**
     * Both fees are kept as text, so summing them needs parsing by the caller, and a null or
     * non-numeric value fails there, not here.
     */
    private String invoiceFee;
    private String logisticsFee;
    /**
     * Each code field here has a matching Name field; the two are set independently, so nothing
     * keeps a code and its label in step.
     */
    private String type;
    private String typeName;
    private String invoiceContent;
    private String invoiceContentName;
    private String invoiceType;
    private String invoiceTypeName;
    /**
     * An int that reads 0 when never set. The same name also appears inside PersonalBean and
     * CompanyBean as separate fields: setting one of the three leaves the other two unchanged.
     */
    private int invoiceTitleId;
    private String receiveEmail;
    private String receiveTelephone;
    private String addressId;
    /**
     * These three references are null until set, so a reader should check the one it needs before
     * calling its getters.
     */
    private PersonalBean personal;
    private CompanyBean company;
    private VatSpecialBean vatSpecial;


    public String getInvoiceKnowledge() {
        return invoiceKnowledge;
    }

    public void setInvoiceKnowledge(String invoiceKnowledge) {
        this.invoiceKnowledge = invoiceKnowledge;
    }

    public String getInvoiceFee() {
        return invoiceFee;
    }

    public void setInvoiceFee(String invoiceFee) {
        this.invoiceFee = invoiceFee;
    }

    public String getLogisticsFee() {
        return logisticsFee;
    }

    public void setLogisticsFee(String logisticsFee) {
        this.logisticsFee = logisticsFee;
    }

    public int getInvoiceTitleId() {
        return invoiceTitleId;
    }

    public void setInvoiceTitleId(int invoiceTitleId) {
        this.invoiceTitleId = invoiceTitleId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceContentName() {
        return invoiceContentName;
    }

    public void setInvoiceContentName(String invoiceContentName) {
        this.invoiceContentName = invoiceContentName;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getReceiveTelephone() {
        return receiveTelephone;
    }

    public void setReceiveTelephone(String receiveTelephone) {
        this.receiveTelephone = receiveTelephone;
    }

    public String getReceiveEmail() {
        return receiveEmail;
    }

    public void setReceiveEmail(String receiveEmail) {
        this.receiveEmail = receiveEmail;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public PersonalBean getPersonal() {
        return personal;
    }

    public void setPersonal(PersonalBean personal) {
        this.personal = personal;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public VatSpecialBean getVatSpecial() {
        return vatSpecial;
    }

    public void setVatSpecial(VatSpecialBean vatSpecial) {
        this.vatSpecial = vatSpecial;
    }

    /**
     * Holds only a title id, which is independent of the outer invoiceTitleId.
     */
    public static class PersonalBean {

        private int invoiceTitleId;

        public int getInvoiceTitleId() {
            return invoiceTitleId;
        }

        public void setInvoiceTitleId(int invoiceTitleId) {
            this.invoiceTitleId = invoiceTitleId;
        }
    }

    /**
     * Adds an organization name and registration number to its own title id; both are free text
     * with no format check here.
     */
    public static class CompanyBean {

        private int invoiceTitleId;
        private String organizationName;
        private String registrationNumber;

        public int getInvoiceTitleId() {
            return invoiceTitleId;
        }

        public void setInvoiceTitleId(int invoiceTitleId) {
            this.invoiceTitleId = invoiceTitleId;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public String getRegistrationNumber() {
            return registrationNumber;
        }

        public void setRegistrationNumber(String registrationNumber) {
            this.registrationNumber = registrationNumber;
        }
    }
}
