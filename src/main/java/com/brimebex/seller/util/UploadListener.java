/*
 * Callback pair for a caller that wants the list of picture beans and the list of attachment beans
 * once each is ready.
 */
package com.brimebex.seller.util;

import com.brimebex.seller.model.UploadAttachmentBeanV2;
import com.brimebex.seller.model.UploadPicFileBeanV2;

import java.util.List;

public interface UploadListener {
    void onPicturesReady(List<UploadPicFileBeanV2> imageList);

    void onAttachmentsReady(List<UploadAttachmentBeanV2> attachmentList);
}
