/*
 * One hearing row in a list. It shares openId with CaseOpenInfoDetailBean, but names its remark
 * openRemark where the detail bean uses remark.
 */
package com.brimebex.seller.model;

/**
 * 开庭信息
 */
public class CaseOpenInfoListBean {

    private int openId;
    private String arriveDate;
    private String arriveCourt;
    private String openRemark;
    private String resultRemark;
    /**
     * Also starts at -1, so a row whose result was never set can be told apart from a real result
     * of 0.
     */
    private int result = -1;

    public int getOpenId() {
        return openId;
    }

    public void setOpenId(int openId) {
        this.openId = openId;
    }

    public String getArriveDate() {
        return arriveDate;
    }

    public void setArriveDate(String arriveDate) {
        this.arriveDate = arriveDate;
    }

    public String getArriveCourt() {
        return arriveCourt;
    }

    public void setArriveCourt(String arriveCourt) {
        this.arriveCourt = arriveCourt;
    }

    public String getOpenRemark() {
        return openRemark;
    }

    public void setOpenRemark(String openRemark) {
        this.openRemark = openRemark;
    }

    public String getResultRemark() {
        return resultRemark;
    }

    public void setResultRemark(String resultRemark) {
        this.resultRemark = resultRemark;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
