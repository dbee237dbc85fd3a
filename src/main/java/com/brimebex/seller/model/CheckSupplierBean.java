/*
 * Carries the supplier check answer and has setters, so it can be changed locally as well as
 * filled by Gson. status is a nullable Integer, so a missing status stays null. The three
 * completion flags are ints that read 0 when absent.
 */
package com.brimebex.seller.model;

public class CheckSupplierBean {

    /**
     * Unboxing a null status into an int throws NullPointerException, so compare through the
     * Integer.
     */
    private Integer status;
    private int isFinishedInfo;
    private int isFinishedQualification;
    private int isFinishedIdentity;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public int getIsFinishedInfo() {
        return isFinishedInfo;
    }

    public void setIsFinishedInfo(int isFinishedInfo) {
        this.isFinishedInfo = isFinishedInfo;
    }

    public int getIsFinishedQualification() {
        return isFinishedQualification;
    }

    public void setIsFinishedQualification(int isFinishedQualification) {
        this.isFinishedQualification = isFinishedQualification;
    }

    public int getIsFinishedIdentity() {
        return isFinishedIdentity;
    }

    public void setIsFinishedIdentity(int isFinishedIdentity) {
        this.isFinishedIdentity = isFinishedIdentity;
    }
}
