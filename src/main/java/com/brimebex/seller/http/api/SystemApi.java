package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.IMUserInfoListBean;
import com.brimebex.seller.model.MesssageListBean;
import com.brimebex.seller.model.NationDataBean;
import com.brimebex.seller.model.OcrIdcardInfoBean;
import com.brimebex.seller.model.OcrTextInfoBean;
import com.brimebex.seller.model.ServiceAreaProvinceBean;
import com.brimebex.seller.model.StartUpBean;
import com.brimebex.seller.model.UnReadMsgBean;
import com.brimebex.seller.model.UpLoadFileBean;
import com.brimebex.seller.model.UpdatePkBean;
import com.brimebex.seller.model.UploadAttachmentBeanV2;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 系统相关接口定义
 *
 */

public interface SystemApi {

    /**
     * 上传公共文件
     *
     * @param filePart 文件集合
     * @return 上传结果
     */
    @Multipart
    @POST("/upload/batchFileUploadPublic")
    Flowable<BaseResult<List<UpLoadFileBean>>> uploadFiles(@Part List<MultipartBody.Part> filePart);

    /**
     * V2 public upload. It takes the same multipart parts as uploadFiles, but each result
     * item is an UploadAttachmentBeanV2 instead of an UpLoadFileBean, so callers must read the V2
     * fields.
     */
    @Multipart
    @POST("/upload/v2/batchFileUploadPublic")
    Flowable<BaseResult<List<UploadAttachmentBeanV2>>> uploadAttachment(@Part List<MultipartBody.Part> filePart);

    /**
     * 上传私有文件
     *
     * @param filePart 文件集合
     * @return 上传结果
     */
    @Multipart
    @POST("/upload/batchFileUploadPrivate")
    Flowable<BaseResult<List<UpLoadFileBean>>> uploadFilesAlternate(@Part List<MultipartBody.Part> filePart);

    /**
     * V2 private upload. It shares this path with uploadPrivateAttachment, which differs only by
     * adding the uploadSource query parameter. Results come back as UploadAttachmentBeanV2 items
     * rather than UpLoadFileBean.
     */
    @Multipart
    @POST("/upload/v2/batchFileUploadPrivate")
    Flowable<BaseResult<List<UploadAttachmentBeanV2>>> uploadPic(@Part List<MultipartBody.Part> filePart);

    /**
     * 上传私有文件并指定上传来源
     *
     * @param filePart 文件集合
     * @param uploadSource 上传来源
     * @return 上传结果
     */
    @Multipart
    @POST("/upload/v2/batchFileUploadPrivate")
    Flowable<BaseResult<List<UploadAttachmentBeanV2>>> uploadPrivateAttachment(@Part List<MultipartBody.Part> filePart, @Query("uploadSource") String uploadSource);

    @GET
    Call<ResponseBody> loadPdf(@Url String fileUrl);


    /**
     * 地区数据
     */
    @GET("/staticData/region")
    Flowable<BaseResult<List<ServiceAreaProvinceBean>>> getServiceAreaProvinces(@QueryMap HashMap<String, Object> params);

    /**
     * 民族选择数据
     * @param params 参数
     * @return to BaseResult 解析对象
     */
    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<NationDataBean>> getDictData(@Body HashMap<String, Object> params);



    /**
     * 查询用户信息接口（根据IM账号集合）
     * @param params 参数集合
     * @return result
     */
    @POST("/im/batchInfo")
    Flowable<BaseResult<IMUserInfoListBean>> queryImUserInfos(@Body HashMap<String, Object> params);


    /**
     * 身份证 OCR
     *
     * @param filePart 文件集合
     * @return 识别结果
     */
    @Multipart
    @POST("/ocr/idcard")
    Flowable<BaseResult<OcrIdcardInfoBean>> ocrIdcard(@Part List<MultipartBody.Part> filePart,
                                                            @Query("direction") String direction,
                                                            @Query("upload") String upload);

    /**
     * 通用文字识别
     * @param idcard 图片文件
     * @return 响应
     */
    @Multipart
    @POST("/ocr/text/general")
    Flowable<BaseResult<OcrTextInfoBean>> recognizeText(@Part List<MultipartBody.Part> idcard);

    /**
     * 系统消息列表接口
     * @param params 参数
     * @return result
     */
    @POST("/supplier/notice/list")
    Flowable<BaseResult<MesssageListBean>> getMessageList(@Body HashMap<String, Object> params);

    /**
     * 用户未读信息数接口
     * @param params 参数
     * @return result
     */
    @POST("/supplier/notice/unReadCount")
    Flowable<BaseResult<UnReadMsgBean>> queryUnreadCount(@Body HashMap<String, Object> params);

    /**
     * 用户标记已读接口
     * @param params 参数
     * @return result
     */
    @POST("/supplier/notice/setReaded")
    Flowable<BaseResult<BaseCommonBean>> markNoticeRead(@Body HashMap<String, Object> params);

    /**
     * 服务者状态轮询
     * @param params 参数
     * @return result
     */
    @POST("/system/updatePk")
    Flowable<BaseResult<UpdatePkBean>> updatePk(@Body HashMap<String, Object> params);

    /**
     * 启动页数据获取
     * @param params 参数
     * @return result
     */
    @POST("/system/startup")
    Flowable<BaseResult<StartUpBean>> startUp(@Body HashMap<String, Object> params);
}
