/*
 * Callback for the token request; it adds nothing beyond ResultCallback of AgoraResultBean.
 */
package com.brimebex.seller.ui.videochat.invite;

import com.brimebex.seller.common.base.view.ResultCallback;
import com.brimebex.seller.model.AgoraResultBean;

public interface AgoraTokenView extends ResultCallback<AgoraResultBean> {

}
