package com.brimebex.seller.model;

import java.util.List;

/**
 * Description 提交实物产品交付
 */
public class SubmitProductDeliveryBean {

    private List<UpLoadResultBean> attachments;
    private String productCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public List<UpLoadResultBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<UpLoadResultBean> attachments) {
        this.attachments = attachments;
    }

    @Override
    public String toString() {
        // Drops the attachments key when the list is null: productCode "A1" gives
        // "{productCode=A1}"; a null productCode prints as "null".
        if(attachments == null){
            return "{productCode="+productCode+"}";
        }else{
            return "{attachments="+attachments.toString()+", productCode="+productCode+"}";
        }

    }
}
