/*
 * Declares the Retrofit calls a supplier uses to list and inspect orders, change price and
 * remarks, deliver or cancel, and handle refund and exchange requests. Every call posts its
 * HashMap as the body to a path under /supplier/order and emits one BaseResult on a Flowable.
 * Reads parse into a dedicated bean, and each action returns BaseCommonBean. The leading slash
 * makes each path resolve from the root of the Retrofit base URL's host.
 */
package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.ExchangeCRecordBean;
import com.brimebex.seller.model.ExchangeDetailBean;
import com.brimebex.seller.model.OrderDetailBean;
import com.brimebex.seller.model.OrderListBean;
import com.brimebex.seller.model.RefundCRecordBean;
import com.brimebex.seller.model.RefundOrderDetailBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 订单管理相关
 * <p>
 * 订单列表
 * 订单详情
 * 改价
 * 备注
 * 待我发货
 * 退款详情
 * 退款同意
 * 退款拒绝
 * 退款信息记录
 * 换货详情
 * 换货拒绝
 * 换货同意
 * 换货信息记录
 */
public interface OrderApi {
    /***
     * 订单列表
     * @param map
     * @return
     */
    @POST("/supplier/order/list")
    Flowable<BaseResult<OrderListBean>> getOrderList(@Body HashMap<String, Object> map);

    /***
     * 订单详情
     * @param map
     * @return
     */
    @POST("/supplier/order/detail")
    Flowable<BaseResult<OrderDetailBean>> getOrderDetail(@Body HashMap<String, Object> map);

    /**
     * Price change, remark, delivery and cancel each take only the body map and report through
     * BaseCommonBean. Whatever identifies the order therefore has to be placed in the map by the
     * caller.
     */
    @POST("/supplier/order/updatePrice")
    Flowable<BaseResult<BaseCommonBean>> changeOrderPrice(@Body HashMap<String, Object> map);

    @POST("/supplier/order/remark")
    Flowable<BaseResult<BaseCommonBean>> updateSupplierRemark(@Body HashMap<String, Object> map);

    @POST("/supplier/order/delivery")
    Flowable<BaseResult<BaseCommonBean>> deliverOrder(@Body HashMap<String, Object> map);

    @POST("/supplier/order/cancel")
    Flowable<BaseResult<BaseCommonBean>> cancelOrder(@Body HashMap<String, Object> map);


    /**
     * The exchange calls from here on use paths under /supplier/order/repair/, so the path names
     * do not match the method names.
     */
    @POST("/supplier/order/repair/detail")
    Flowable<BaseResult<ExchangeDetailBean>> getExchangeDetail(@Body HashMap<String, Object> map);

    @POST("/supplier/order/repair/reject")
    Flowable<BaseResult<BaseCommonBean>> rejectExchangeApply(@Body HashMap<String, Object> map);

    /**
     * Despite its name, this posts to repair/agree. It is the counterpart of rejectExchangeApply
     * on repair/reject.
     */
    @POST("/supplier/order/repair/agree")
    Flowable<BaseResult<BaseCommonBean>> submitDeliveryAgain(@Body HashMap<String, Object> map);

    @POST("/supplier/order/repair/loggers")
    Flowable<BaseResult<ExchangeCRecordBean>> getExchangeRecord(@Body HashMap<String, Object> map);

    /**
     * The refund calls mirror the exchange group: detail, agree, reject and a loggers record list,
     * under /supplier/order/refund/.
     */
    @POST("/supplier/order/refund/detail")
    Flowable<BaseResult<RefundOrderDetailBean>> getRefundDetail(@Body HashMap<String, Object> map);

    @POST("/supplier/order/refund/agree")
    Flowable<BaseResult<BaseCommonBean>> agreeRefund(@Body HashMap<String, Object> map);

    @POST("/supplier/order/refund/reject")
    Flowable<BaseResult<BaseCommonBean>> rejectRefund(@Body HashMap<String, Object> map);

    @POST("/supplier/order/refund/loggers")
    Flowable<BaseResult<RefundCRecordBean>> getRefundRecord(@Body HashMap<String, Object> map);

}
