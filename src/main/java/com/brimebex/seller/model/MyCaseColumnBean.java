/*
 * Holds six int values, one for each case column named signature, documentation, register, open,
 * judgment and execution, with no logic.
 */
package com.brimebex.seller.model;

public class MyCaseColumnBean {

    /**
     * Each reads 0 when never set, so an absent value and a real zero look the same; nothing here
     * sums them or checks that they are non-negative.
     */
    private int signature;
    private int documentation;
    private int register;
    private int open;
    private int judgment;
    private int execution;

    public int getSignature() {
        return signature;
    }

    public void setSignature(int signature) {
        this.signature = signature;
    }

    public int getDocumentation() {
        return documentation;
    }

    public void setDocumentation(int documentation) {
        this.documentation = documentation;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getOpen() {
        return open;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public int getJudgment() {
        return judgment;
    }

    public void setJudgment(int judgment) {
        this.judgment = judgment;
    }

    public int getExecution() {
        return execution;
    }

    public void setExecution(int execution) {
        this.execution = execution;
    }
}
