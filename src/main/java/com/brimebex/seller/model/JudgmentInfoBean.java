/*
 * Holds a judgment result and fee text together with two file lists. Both lists reuse
 * ContractDetailBean.AttachmentsBean, so their entries carry an id, a path and a file name.
 */
package com.brimebex.seller.model;

import java.util.List;

public class JudgmentInfoBean {
    private List<ContractDetailBean.AttachmentsBean> attachments;
    private String fee;
    /**
     * Separate from attachments, and either list can be null on its own.
     */
    private List<ContractDetailBean.AttachmentsBean> judgeAttachments;
    private String result;

    public List<ContractDetailBean.AttachmentsBean> getAttachments() {
        return attachments;
    }

    public String getFee() {
        return fee;
    }

    public List<ContractDetailBean.AttachmentsBean> getJudgeAttachments() {
        return judgeAttachments;
    }

    public String getResult() {
        return result;
    }
}
