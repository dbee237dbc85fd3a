package com.brimebex.seller.model;

import java.util.List;

public class StartUpBean {

    private String wechatAppId;

    /**
     * Defaults to false when unset; the getter is isUpdatePk, so the bean property name stays
     * updatePk.
     */
    private boolean updatePk;

    private String uuid;
    /**
     * Both agreement lists are null until set and are returned as stored, without copying.
     */
    private List<ProtocolBean> registerAgreements;
    private List<ProtocolBean> supplierAuthAgreements;

    public boolean isUpdatePk() {
        return updatePk;
    }

    public void setUpdatePk(boolean updatePk) {
        this.updatePk = updatePk;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public void setWechatAppId(String wechatAppId) {
        this.wechatAppId = wechatAppId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<ProtocolBean> getRegisterAgreements() {
        return registerAgreements;
    }

    public void setRegisterAgreements(List<ProtocolBean> registerAgreements) {
        this.registerAgreements = registerAgreements;
    }

    public List<ProtocolBean> getSupplierAuthAgreements() {
        return supplierAuthAgreements;
    }

    public void setSupplierAuthAgreements(List<ProtocolBean> supplierAuthAgreements) {
        this.supplierAuthAgreements = supplierAuthAgreements;
    }

}
