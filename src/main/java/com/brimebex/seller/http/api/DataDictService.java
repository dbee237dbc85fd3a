/*
 * Declares the Retrofit calls that fetch static data-dictionary entries, plus one
 * instant-messaging status check. Each call sends its HashMap as the POST body and emits one
 * parsed BaseResult on a Flowable. Several methods share a path and differ only in the type the
 * response is parsed into. So the body decides which dictionary the server returns, and the caller
 * must pick the method whose declared bean matches that dictionary.
 */
package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.datadictionary.BankListBean;
import com.brimebex.seller.model.datadictionary.BmcLoginStatusBean;
import com.brimebex.seller.model.datadictionary.BmcOnWaitAuditStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductSaleStatusBean;
import com.brimebex.seller.model.datadictionary.BmcProductStatus;
import com.brimebex.seller.model.datadictionary.BmcTypeBean;
import com.brimebex.seller.model.datadictionary.CloseReasonBean;
import com.brimebex.seller.model.datadictionary.ExpressCompanyBean;
import com.brimebex.seller.model.datadictionary.ServiceLinkBean;
import com.brimebex.seller.model.datadictionary.UserSexBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DataDictService {
    /**
     * listBanks, listCloseReasons and listServiceLinks all post to selectListByCode. Only the map
     * sent tells these three requests apart.
     */
    @POST("/staticDataDict/selectListByCode")
    Flowable<BaseResult<BankListBean>> listBanks(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectListByCode")
    Flowable<BaseResult<CloseReasonBean>> listCloseReasons(@Body HashMap<String, Object> map);

    /**
     * Seven methods, from here down to getExpressCompanies, post to selectByCode. For each one,
     * the declared bean type, not the body, decides how the response is parsed, so a body naming a
     * different dictionary will not change the parsed type.
     */
    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<BmcTypeBean>> getDictionary(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<BmcLoginStatusBean>> getBmcLoginStatus(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<BmcProductSaleStatusBean>> getDataDictionary(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<BmcOnWaitAuditStatusBean>> getAuditStatuses(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<BmcProductStatus>> getProductStatuses(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<UserSexBean>> getUserSex(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectByCode")
    Flowable<BaseResult<ExpressCompanyBean>> getExpressCompanies(@Body HashMap<String, Object> map);

    @POST("/staticDataDict/selectListByCode")
    Flowable<BaseResult<ServiceLinkBean>> listServiceLinks(@Body HashMap<String, Object> map);

    /**
     * Posts to an /im path rather than the dictionary paths, and parses into the shared
     * BaseCommonBean.
     */
    @POST("/im/checkImStatus")
    Flowable<BaseResult<BaseCommonBean>> checkImStatus(@Body HashMap<String, Object> map);

}
