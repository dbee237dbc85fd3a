/*
 * Declares the Retrofit calls behind a supplier's account. These cover category and practice-city
 * lookups, supplier checks and settings, agreement and type submission, workbench dashboards,
 * lawyer and company authentication, and the product lifecycle from creation to grouping. Every
 * call is a POST whose HashMap becomes the body, and whose Flowable emits one BaseResult parsed
 * into the declared type. Writes get BaseCommonBean. Some paths are shared with another method
 * here or in ProductGroupApi, and there the map alone selects what the server does.
 */
package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.CheckSupplierBean;
import com.brimebex.seller.model.CompanyAuthResultBean;
import com.brimebex.seller.model.CompanyInfoBean;
import com.brimebex.seller.model.CompanyQualificationBean;
import com.brimebex.seller.model.EntrustmentLetterUrlBean;
import com.brimebex.seller.model.GroupServiceBean;
import com.brimebex.seller.model.ItemGroupBean;
import com.brimebex.seller.model.LawyerAuthResultBean;
import com.brimebex.seller.model.LawyerDashboardBean;
import com.brimebex.seller.model.LawyerInfoBean;
import com.brimebex.seller.model.LawyerQualificationBean;
import com.brimebex.seller.model.OnSaleListBean;
import com.brimebex.seller.model.OnWareHouseBean;
import com.brimebex.seller.model.QueryPracticeCityBean;
import com.brimebex.seller.model.SelectServiceBean;
import com.brimebex.seller.model.ServiceDetailBean;
import com.brimebex.seller.model.ServiceListBean;
import com.brimebex.seller.model.ServiceTypeBean;
import com.brimebex.seller.model.SupplierInfoBean;
import com.brimebex.seller.model.WorkBenchBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SupplierApi {
    /**
     * This call and getItemGroups declare a bare List inside BaseResult, so the server's data
     * field must be a JSON array here.
     */
    @POST("/category/queryCategoriesByList")
    Flowable<BaseResult<List<ServiceTypeBean>>> getServiceTypes(@Body HashMap<String, Object> map);

    /**
     * /supplier/products returns ServiceListBean. It is a different path from
     * /supplier/product/list, which getOnSaleList and getWarehouseList use.
     */
    @POST("/supplier/products")
    Flowable<BaseResult<ServiceListBean>> getServiceList(@Body HashMap<String, Object> map);

    @POST("/supplier/checkSupplier")
    Flowable<BaseResult<CheckSupplierBean>> checkSupplier(@Body HashMap<String, Object> map);

    /**
     * This is a settings read-and-update pair: getSupplierInfo fetches SupplierInfoBean, and
     * updateSupplierInfo sends changes back under /setting.
     */
    @POST("/setting/querySupplierInfo")
    Flowable<BaseResult<SupplierInfoBean>> getSupplierInfo(@Body HashMap<String, Object> map);

    @POST("/setting/updateSupplierInfo")
    Flowable<BaseResult<BaseCommonBean>> updateSupplierInfo(@Body HashMap<String, Object> map);

    /**
     * acceptAgreement and finishInfo each return only BaseCommonBean, so the caller learns the
     * outcome from that result alone.
     */
    @POST("/supplier/acceptAgreement")
    Flowable<BaseResult<BaseCommonBean>> submitAgreement(@Body HashMap<String, Object> map);

    @POST("/supplier/finishInfo")
    Flowable<BaseResult<BaseCommonBean>> submitSupplierType(@Body HashMap<String, Object> map);

    /**
     * getWorkBenchInfo and getWorkBench hit dashboard and newDashboard but parse into the same
     * WorkBenchBean, so that bean has to fit both responses. The lawyer dashboard parses into its
     * own type.
     */
    @POST("/member/dashboard")
    Flowable<BaseResult<WorkBenchBean>> getWorkBenchInfo(@Body HashMap<String, Object> map);

    @POST("/member/newDashboard")
    Flowable<BaseResult<WorkBenchBean>> getWorkBench(@Body HashMap<String, Object> map);

    @POST("/member/lawyerDashboard")
    Flowable<BaseResult<LawyerDashboardBean>> getLawyerDashboard(@Body HashMap<String, Object> map);

    /**
     * The auth section pairs each read path with a save path for lawyer info, lawyer
     * qualification, company info and company qualification. submitAuth sits beside them, and
     * companyAuthInfo and lawyerAuthInfo read into separate result beans.
     */
    @POST("/supplier/auth/submitAuth")
    Flowable<BaseResult<BaseCommonBean>> submitAuth(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/lawyerInfo")
    Flowable<BaseResult<LawyerInfoBean>> getLawyerInfo(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/saveLawyerInfo")
    Flowable<BaseResult<BaseCommonBean>> submitLawyerInfo(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/lawyerQualification")
    Flowable<BaseResult<LawyerQualificationBean>> getLawyerQualification(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/saveLawyerQualification")
    Flowable<BaseResult<BaseCommonBean>> submitLawyerQualification(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/companyInfo")
    Flowable<BaseResult<CompanyInfoBean>> getCompanyInfo(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/saveCompanyInfo")
    Flowable<BaseResult<BaseCommonBean>> saveCompanyInfo(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/companyQualification")
    Flowable<BaseResult<CompanyQualificationBean>> getCompanyQualification(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/saveCompanyQualification")
    Flowable<BaseResult<BaseCommonBean>> submitCompanyQualification(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/companyAuthInfo")
    Flowable<BaseResult<CompanyAuthResultBean>> getCompanyAuthResult(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/lawyerAuthInfo")
    Flowable<BaseResult<LawyerAuthResultBean>> getLawyerAuthResult(@Body HashMap<String, Object> map);

    @POST("/supplier/auth/entrustmentLetterUrl")
    Flowable<BaseResult<EntrustmentLetterUrlBean>> getEntrustmentLetterUrl(@Body HashMap<String, Object> map);

    /***
     * 我的商品列表
     * @param map
     * @return
     */
    @POST("/supplier/product/list")
    Flowable<BaseResult<OnSaleListBean>> getOnSaleList(@Body HashMap<String, Object> map);

    /**
     * Shares this path with getOnSaleList. Only the body decides whether on-sale or warehouse
     * products come back, and the parsed type must match that choice.
     */
    @POST("/supplier/product/list")
    Flowable<BaseResult<OnWareHouseBean>> getWarehouseList(@Body HashMap<String, Object> map);

    @POST("/supplier/queryPracticeCity")
    Flowable<BaseResult<QueryPracticeCityBean>> getPracticeCity(@Body HashMap<String, Object> map);

    /**
     * These two read under /supplier/product/group/ yet are declared here rather than in
     * ProductGroupApi, so changes to group endpoints span both interfaces.
     */
    @POST("/supplier/product/group/waitAddProductList")
    Flowable<BaseResult<SelectServiceBean>> getSelectableServices(@Body HashMap<String, Object> map);

    @POST("/supplier/product/group/productList")
    Flowable<BaseResult<GroupServiceBean>> getGroupServiceList(@Body HashMap<String, Object> map);

    /**
     * Create and edit each have a second path ending in AndSubmit. resubmitProduct has a separate
     * path of its own.
     */
    @POST("/supplier/product/new")
    Flowable<BaseResult<BaseCommonBean>> createProduct(@Body HashMap<String, Object> map);

    @POST("/supplier/product/newAndSubmit")
    Flowable<BaseResult<BaseCommonBean>> createAndSubmitProduct(@Body HashMap<String, Object> map);

    @POST("/supplier/product/edit")
    Flowable<BaseResult<BaseCommonBean>> editProduct(@Body HashMap<String, Object> map);

    /**
     * updateService is the editAndSubmit counterpart of editProduct, despite its different name.
     */
    @POST("/supplier/product/editAndSubmit")
    Flowable<BaseResult<BaseCommonBean>> updateService(@Body HashMap<String, Object> map);

    @POST("/supplier/product/detail")
    Flowable<BaseResult<ServiceDetailBean>> getServiceDetail(@Body HashMap<String, Object> map);

    /**
     * Posts once per call, so one BaseResult covers every product the map names.
     */
    @POST("/supplier/product/batchChangeSaleStatus")
    Flowable<BaseResult<BaseCommonBean>> updateSaleStatus(@Body HashMap<String, Object> map);

    /**
     * copyProduct, deleteProduct and resubmitProduct each take only the body map and return
     * BaseCommonBean.
     */
    @POST("/supplier/product/copy")
    Flowable<BaseResult<BaseCommonBean>> copyProduct(@Body HashMap<String, Object> map);

    @POST("/supplier/product/delete")
    Flowable<BaseResult<BaseCommonBean>> deleteProduct(@Body HashMap<String, Object> map);

    @POST("/supplier/product/submit")
    Flowable<BaseResult<BaseCommonBean>> resubmitProduct(@Body HashMap<String, Object> map);

    @POST("/supplier/product/relatedGroup")
    Flowable<BaseResult<List<ItemGroupBean>>> getItemGroups(@Body HashMap<String, Object> map);

    /**
     * Has the same path and response type as ProductGroupApi.removeProductFromGroup; the two
     * differ only in name.
     */
    @POST("/supplier/product/group/removeProduct")
    Flowable<BaseResult<BaseCommonBean>> removeGroupServices(@Body HashMap<String, Object> map);
}
