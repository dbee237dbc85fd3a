/*
 * Declares the Retrofit calls for product groups: listing, reading, creating, renaming, editing,
 * batch deletion, and adding products to groups or removing them. Each posts its HashMap as the
 * body and emits one BaseResult on a Flowable. Every write returns BaseCommonBean.
 */
package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.GroupDetailBean;
import com.brimebex.seller.model.GroupListBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductGroupApi {
    @POST("/supplier/product/group/list")
    Flowable<BaseResult<GroupListBean>> getGroupList(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/detail")
    Flowable<BaseResult<GroupDetailBean>> getGroupDetail(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/new")
    Flowable<BaseResult<BaseCommonBean>> createGroup(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/editName")
    Flowable<BaseResult<BaseCommonBean>> updateGroupName(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/editDetail")
    Flowable<BaseResult<BaseCommonBean>> updateGroupDetail(@Body HashMap<String, Object> map);

    /**
     * deleteGroups and addProductsToGroups each make a single request. However many groups or
     * products the map names, one BaseResult comes back for all of them.
     */
    @POST("/supplier/product/group/batchDelete")
    Flowable<BaseResult<BaseCommonBean>> deleteGroups(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/addProduct")
    Flowable<BaseResult<BaseCommonBean>> addProductsToGroups(@Body HashMap<String, Object> map);

    /**
     * SupplierApi.removeGroupServices posts to this same path, so a change to the request body
     * applies to both.
     */
    @POST("/supplier/product/group/removeProduct")
    Flowable<BaseResult<BaseCommonBean>> removeProductFromGroup(@Body HashMap<String, Object> map);

}
