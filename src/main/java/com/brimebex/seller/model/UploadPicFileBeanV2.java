package com.brimebex.seller.model;

import java.io.Serializable;

public class UploadPicFileBeanV2 implements Serializable {

    public int attachmentId;

    @Override
    public String toString() {
        // An unset id prints as "{attachmentId=0}", same as a real 0.
        return "{attachmentId=" + attachmentId + "}";
    }
}
