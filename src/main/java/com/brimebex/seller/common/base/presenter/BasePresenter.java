package com.brimebex.seller.common.base.presenter;

/**
 * A presenter type for screens that name it rather than BaseApiRequest.
 */
public class BasePresenter extends BaseApiRequest {
}
