package com.brimebex.seller.http.api;

import com.brimebex.seller.model.AgoraResultBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.BookingListBean;
import com.brimebex.seller.model.VideoChatBookingDetailBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 服务者 villageLaw 预约接口
 *
 */

public interface VillageLawApi {

    /**
     * 列表
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/list")
    Flowable<BaseResult<BookingListBean>> getBookingList(@Body HashMap<String, Object> params);

    /**
     * 接受预约
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/agree")
    Flowable<BaseResult<BaseCommonBean>> confirmBooking(@Body HashMap<String, Object> params);

    /**
     * 拒绝预约
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/reject")
    Flowable<BaseResult<BaseCommonBean>> rejectBooking(@Body HashMap<String, Object> params);

    /**
     * 预约备注
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/remark")
    Flowable<BaseResult<BaseCommonBean>> updateBookingRemark(@Body HashMap<String, Object> params);

    /**
     * 预约详情
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/detail")
    Flowable<BaseResult<VideoChatBookingDetailBean>> getBookingDetail(@Body HashMap<String, Object> params);

    /**
     * 完成预约
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/finish")
    Flowable<BaseResult<BaseCommonBean>> finishBooking(@Body HashMap<String, Object> params);

    //--- RTC

    /**
     * 创建信令令牌
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/agora/createSignalingToken")
    Flowable<BaseResult<AgoraResultBean>> createSignalingToken(@Body HashMap<String, Object> params);

    /**
     * 创建参会者访问令牌
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/agora/createAttendeeAccessToken")
    Flowable<BaseResult<AgoraResultBean>> getAgoraToken(@Body HashMap<String, Object> params);



    //--- 通话处理

    /**
     * 主叫挂断
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/order/calling/fromHangup")
    Flowable<BaseResult<BaseCommonBean>> endCall(@Body HashMap<String, Object> params);

    /**
     * 被叫挂断
     *
     * @param params HashMap
     * @return 响应
     */
    @POST("/supplier/villageLaw/order/calling/toHangup")
    Flowable<BaseResult<BaseCommonBean>> uploadCallRecord(@Body HashMap<String, Object> params);

}
