package com.brimebex.seller.http.api;

import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.CaseCentreListBean;
import com.brimebex.seller.model.CaseDetailInfoBean;
import com.brimebex.seller.model.CaseOpenInfoDetailBean;
import com.brimebex.seller.model.CaseOpenInfoListBean;
import com.brimebex.seller.model.CollectionPlanDetailBean;
import com.brimebex.seller.model.ContractDetailBean;
import com.brimebex.seller.model.DocumentationInfoDetailBean;
import com.brimebex.seller.model.ExecutionInfoDetailBean;
import com.brimebex.seller.model.JudgmentInfoBean;
import com.brimebex.seller.model.MaterialOverviewDetailBean;
import com.brimebex.seller.model.MyCaseColumnBean;
import com.brimebex.seller.model.MyCaseListBean;
import com.brimebex.seller.model.MyTodoListBean;
import com.brimebex.seller.model.OnlineCaseBacklogBean;
import com.brimebex.seller.model.PageList;
import com.brimebex.seller.model.PlaintDetailBean;
import com.brimebex.seller.model.RegisterInfoDetailBean;
import com.brimebex.seller.model.ReimbursDetailBean;
import com.brimebex.seller.model.ReimburseDetailBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 在线办案相关接口
 * - 线索管理
 * - 待办管理
 * - 我的案件
 * - 案件中心
 * - 立案情况填报
 * - 案件立案
 * - 诉立案材料
 * - 收款方案
 * - 保全、反诉
 * - 判决
 * - 执行
 * - 费用报销
 * - 资料总览
 *
 */

public interface OnlineCaseService {

    /**
     * 我的案件列表
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/list")
    Flowable<BaseResult<PageList<MyCaseListBean>>> getMyCaseList(@Body HashMap<String, Object> map);

    /**
     * 案件中心列表
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/archive/list")
    Flowable<BaseResult<PageList<CaseCentreListBean>>> getCaseList(@Body HashMap<String, Object> map);

    /**
     * 案件中心详情
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/archive/detail")
    Flowable<BaseResult<CaseDetailInfoBean>> getCaseDetail(@Body HashMap<String, Object> map);

    /**
     * 线索/待办详情
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/backlog/detail")
    Flowable<BaseResult<OnlineCaseBacklogBean>> getBacklogDetail(@Body HashMap<String, Object> map);

    /***
     * 待办列表
     * @param map
     * @return
     */
    @POST("/onlineCase/backlog/list")
    Flowable<BaseResult<PageList<MyTodoListBean>>> getTodoList(@Body HashMap<String, Object> map);

    /***
     * 案件列数量
     *
     * @return
     */
    @GET("/onlineCase/num")
    Flowable<BaseResult<MyCaseColumnBean>> getMyCaseColumn();

    /**
     * 关闭待办
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/backlog/reject")
    Flowable<BaseResult<BaseCommonBean>> rejectBacklog(@Body HashMap<String, Object> map);

    /**
     * 接受待办
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/backlog/accept")
    Flowable<BaseResult<BaseCommonBean>> submitQuote(@Body HashMap<String, Object> map);

    /**
     * 结案
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/close")
    Flowable<BaseResult<BaseCommonBean>> withdrawCase(@Body HashMap<String, Object> map);

    /**
     * 上传保存合同
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/contract/save")
    Flowable<BaseResult<BaseCommonBean>> saveContract(@Body HashMap<String, Object> map);

    /**
     * @param map
     * @return
     */
    @POST("/onlineCase/contract/detail")
    Flowable<BaseResult<ContractDetailBean>> getContractDetail(@Body HashMap<String, Object> map);

    /**
     * 下一步，确认合同
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/contract/next")
    Flowable<BaseResult<BaseCommonBean>> submitContract(@Body HashMap<String, Object> map);

    /**
     * 保存合同其他附件材料
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/contract/attachments")
    Flowable<BaseResult<BaseCommonBean>> saveContractAttachments(@Body HashMap<String, Object> map);

    /**
     * 生成合同
     *
     * @param map
     * @return
     */
    @GET("/onlineCase/contract/docx/gen")
    Call<ResponseBody> downloadContract(@QueryMap HashMap<String, Object> map);

    /**
     * 保存收款方案
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/receivables/save")
    Flowable<BaseResult<BaseCommonBean>> saveCollectionPlan(@Body HashMap<String, Object> map);

    /**
     * 收款方案详情
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/receivables/detail")
    Flowable<BaseResult<CollectionPlanDetailBean>> getCollectionPlanDetail(@Body HashMap<String, Object> map);

    /**
     * 保存诉状
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/document/save")
    Flowable<BaseResult<BaseCommonBean>> saveDocumentation(@Body HashMap<String, Object> map);

    /**
     * 获取上次保存的诉状
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/document/plaint/detail")
    Flowable<BaseResult<PlaintDetailBean>> getPlaintDetail(@Body HashMap<String, Object> map);

    /**
     * 诉状材料下一步
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/document/next")
    Flowable<BaseResult<BaseCommonBean>> submitDocumentation(@Body HashMap<String, Object> map);

    /**
     * 诉状详情
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/document/detail")
    Flowable<BaseResult<DocumentationInfoDetailBean>> getDocumentationInfo(@Body HashMap<String, Object> map);

    /**
     * 保存立案填报
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/register/save")
    Flowable<BaseResult<BaseCommonBean>> saveRegisterInfo(@Body HashMap<String, Object> map);

    /**
     * 立案填报提交
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/register/submit")
    Flowable<BaseResult<BaseCommonBean>> submitRegisterInfo(@Body HashMap<String, Object> map);

    /**
     * 立案详情
     * @param map
     * @return
     */
    @POST("/onlineCase/register/detail")
    Flowable<BaseResult<RegisterInfoDetailBean>> getRegisterInfo(@Body HashMap<String, Object> map);

    /**
     * 列表查询保全反诉详情
     * @param map
     * @return
     */
    @POST("/onlineCase/open/list")
    Flowable<BaseResult<List<CaseOpenInfoListBean>>> getCaseOpenInfoList(@Body HashMap<String, Object> map);

    /**
     * 保全反诉详情
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/open/detail")
    Flowable<BaseResult<CaseOpenInfoDetailBean>> getCaseOpenInfoDetail(@Body HashMap<String, Object> map);

    /**
     * 保全反诉
     * @param map
     * @return
     */
    @POST("/onlineCase/open/save")
    Flowable<BaseResult<BaseCommonBean>> updateCaseOpenInfo(@Body HashMap<String, Object> map);

    /**
     * 保全反诉材料提交
     * @param map
     * @return
     */
    @POST("/onlineCase/open/submit")
    Flowable<BaseResult<BaseCommonBean>> submitCaseOpenInfo(@Body HashMap<String, Object> map);

    /**
     * 申请财产保全反诉结果
     * @param map
     * @return
     */
    @POST("/onlineCase/open/addResult")
    Flowable<BaseResult<BaseCommonBean>> submitCaseOpenResult(@Body HashMap<String, Object> map);

    /**
     * 判决查询
     * @param map
     * @return
     */
    @POST("/onlineCase/judge/detail")
    Flowable<BaseResult<JudgmentInfoBean>> getJudgmentInfo(@Body HashMap<String, Object> map);

    /**
     * 保存判决信息
     * @param map
     * @return
     */
    @POST("/onlineCase/judge/save")
    Flowable<BaseResult<BaseCommonBean>> saveJudgmentInfo(@Body HashMap<String, Object> map);

    /**
     * 提交判决信息
     * @param map
     * @return
     */
    @POST("/onlineCase/judge/submit")
    Flowable<BaseResult<BaseCommonBean>> submitJudgmentInfo(@Body HashMap<String, Object> map);


    /**
     * 执行情况详情
     * @param map
     * @return
     */
    @POST("/onlineCase/implement/detail")
    Flowable<BaseResult<ExecutionInfoDetailBean>> getExecutionDetail(@Body HashMap<String, Object> map);

    /**
     * 提交执行情况
     * @param map
     * @return
     */
    @POST("/onlineCase/implement/submit")
    Flowable<BaseResult<BaseCommonBean>> submitExecution(@Body HashMap<String, Object> map);

    /**
     * 保存执行详情
     * @param map
     * @return
     */
    @POST("/onlineCase/implement/save")
    Flowable<BaseResult<BaseCommonBean>> saveExecution(@Body HashMap<String, Object> map);

    /**
     * 获取报销信息
     * @param map
     * @return
     */
    @POST("/onlineCase/reimburse/detail")
    Flowable<BaseResult<ReimbursDetailBean>> getReimburseDetail(@Body HashMap<String, Object> map);

    /**
     * 保存报销信息
     * @param map
     * @return
     */
    @POST("/onlineCase/reimburse/save")
    Flowable<BaseResult<BaseCommonBean>> saveReimburseDetail(@Body HashMap<String, Object> map);

    /**
     * 申请报销
     * @param map
     * @return
     */
    @POST("/onlineCase/reimburse/apply")
    Flowable<BaseResult<BaseCommonBean>> submitReimburseDetail(@Body HashMap<String, Object> map);

    /**
     * 获取资料总览
     *
     * @param map
     * @return
     */
    @POST("/onlineCase/archive/data")
    Flowable<BaseResult<MaterialOverviewDetailBean>> getMaterialOverviewDetail(@Body HashMap<String, Object> map);

    /**
     * 保存原告资料
     * @param map
     * @return
     */
    @POST("/onlineCase/document/plaintMan/save")
    Flowable<BaseResult<BaseCommonBean>> savePlaintInfo(@Body HashMap<String, Object> map);

    /**
     * 获取报销信息(档案类)
     * @param map
     * @return
     */
    @POST("/onlineCase/archive/reimburseDetail")
    Flowable<BaseResult<ReimburseDetailBean>> getArchiveReimburseDetail(@Body HashMap<String, Object> map);
}
