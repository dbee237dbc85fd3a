/*
 * Holds one lawyer's dashboard figures: a name, three int counts and a double total, stored and
 * returned without calculation.
 */
package com.brimebex.seller.model;

public class LawyerDashboardBean {

    /**
     * 律师姓名
     */
    private String lawyerName;
    /**
     * 接待客户数
     */
    private int customerNum;
    /**
     * 胜诉案件数
     */
    private int successCaseNum;
    /**
     * 败诉案件数
     */
    private int failCaseNum;
    /**
     * 总标的
     */
    private double totalVolume;

    public String getLawyerName() {
        return lawyerName;
    }

    public void setLawyerName(String lawyerName) {
        this.lawyerName = lawyerName;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }

    /**
     * Won and lost counts are separate ints that default to 0; any ratio built from them must
     * guard against a zero sum.
     */
    public int getSuccessCaseNum() {
        return successCaseNum;
    }

    public void setSuccessCaseNum(int successCaseNum) {
        this.successCaseNum = successCaseNum;
    }

    public int getFailCaseNum() {
        return failCaseNum;
    }

    public void setFailCaseNum(int failCaseNum) {
        this.failCaseNum = failCaseNum;
    }

    /**
     * totalVolume is a double, so large or fractional amounts may carry binary rounding; format it
     * before showing it.
     */
    public double getTotalVolume() {
        return totalVolume;
    }

    public void setTotalVolume(double totalVolume) {
        this.totalVolume = totalVolume;
    }
}
