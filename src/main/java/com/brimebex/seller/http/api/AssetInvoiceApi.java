package com.brimebex.seller.http.api;

import com.brimebex.seller.model.ApplyVATResultBean;
import com.brimebex.seller.model.AssetRecordDetailBean;
import com.brimebex.seller.model.BankCardListBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.CostDetailRecordBean;
import com.brimebex.seller.model.InitInvoiceApplyDetailBean;
import com.brimebex.seller.model.InvoceMainDetailBean;
import com.brimebex.seller.model.InvoiceApplyResultBean;
import com.brimebex.seller.model.InvoiceHadListBean;
import com.brimebex.seller.model.InvoiceOrderPaidBean;
import com.brimebex.seller.model.InvoiceRecordListBean;
import com.brimebex.seller.model.MyAssetBean;
import com.brimebex.seller.model.RecordAssetListBean;
import com.brimebex.seller.model.RecordAssetPageListBean;
import com.brimebex.seller.model.UnableAssetDetailBean;
import com.brimebex.seller.model.WaitSettleAssetDetailBean;
import com.brimebex.seller.model.WithdrawApplyInitBean;
import com.brimebex.seller.model.WithdrawRecordDetailBean;
import com.brimebex.seller.model.pay.PayOrderBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 资产与发票接口地址
 */

public interface AssetInvoiceApi {
    /**
     * 支付发票服务费
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/pay")
    Flowable<BaseResult<PayOrderBean>> createPayOrder(@Body HashMap<String, Object> params);

    /**
     * 是否支付发票费用
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/invoiceOrderPaid")
    Flowable<BaseResult<InvoiceOrderPaidBean>> getInvoiceOrderPaid(@Body HashMap<String, Object> params);


    /**
     * 资产账户查询我的资产
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/queryMyAsset")
    Flowable<BaseResult<MyAssetBean>> getMyAsset(@Body HashMap<String, Object> params);

    /**
     * 入账记录列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/recodeAssetList")
    Flowable<BaseResult<RecordAssetListBean>> getAssetRecordList(@Body HashMap<String, Object> params);

    /**
     * 入账详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/recodeAssetDetail")
    Flowable<BaseResult<AssetRecordDetailBean>> getAssetRecordDetail(@Body HashMap<String, Object> params);

    /**
     * 不可用金额入账记录列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/frozenRecordList")
    Flowable<BaseResult<RecordAssetListBean>> getUnableAssetRecordList(@Body HashMap<String, Object> params);

    /**
     * 待结算金额入账记录列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/unrecodeAssetList")
    Flowable<BaseResult<RecordAssetListBean>> getWaitSettleAssetRecordList(@Body HashMap<String, Object> params);

    /**
     * 待结算金额入账记录详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/unrecodeAssetDetail")
    Flowable<BaseResult<WaitSettleAssetDetailBean>> getWaitSettleAssetDetail(@Body HashMap<String, Object> params);

    /**
     * 不可用金额入账记录详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/asset/frozenRecordDetail")
    Flowable<BaseResult<UnableAssetDetailBean>> getUnableAssetDetail(@Body HashMap<String, Object> params);

    /**
     * 提现记录列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/withdraw/withdrawList")
    Flowable<BaseResult<RecordAssetListBean>> getWithdrawRecordList(@Body HashMap<String, Object> params);

    /**
     * 提现记录详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/withdraw/detail")
    Flowable<BaseResult<WithdrawRecordDetailBean>> getWithdrawDetail(@Body HashMap<String, Object> params);

    /**
     * 待开发票列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/waitInvoiceList")
    Flowable<BaseResult<RecordAssetPageListBean>> getInvoiceFeeList(@Body HashMap<String, Object> params);

    /**
     * 银行卡列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/bankCard/list")
    Flowable<BaseResult<List<BankCardListBean>>> getBankCardList(@Body HashMap<String, Object> params);

    /**
     * 添加银行卡
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/bankCard/add")
    Flowable<BaseResult<BaseCommonBean>> addBankCard(@Body HashMap<String, Object> params);

    /**
     * 银行卡是否已经存在(true: 存在，false: 可新增)
     *
     * @param params 参数集合
     * @return result
     */

    @POST("/supplier/bankCard/exists")
    Flowable<BaseResult<Boolean>> bankCardExists(@Body HashMap<String, Object> params);

    /**
     * 提交提现申请
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/withdraw/apply")
    Flowable<BaseResult<BaseCommonBean>> withdrawApply(@Body HashMap<String, Object> params);

    /**
     * 提现申请初始化
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/withdraw/init")
    Flowable<BaseResult<WithdrawApplyInitBean>> getWithdrawApplyInit(@Body HashMap<String, Object> params);

    /**
     * 删除银行卡
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/bankCard/delete")
    Flowable<BaseResult<BaseCommonBean>> deleteBankCard(@Body HashMap<String, Object> params);


    /**
     * 申请开票
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/apply")
    Flowable<BaseResult<InvoiceApplyResultBean>> applyInvoice(@Body HashMap<String, Object> params);

    /**
     * 开票申请详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/applyDetail")
    Flowable<BaseResult<InitInvoiceApplyDetailBean>> getInvoiceApplyDetail(@Body HashMap<String, Object> params);


    /**
     * 确认普通发票资料
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/confirmNormal")
    Flowable<BaseResult<BaseCommonBean>> applyCommonInvoice(@Body HashMap<String, Object> params);


    /**
     * 确认增值税专票资料
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/confirmSpecial")
    Flowable<BaseResult<ApplyVATResultBean>> applyVatInvoice(@Body HashMap<String, Object> params);

    /**
     * 发票列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/list")
    Flowable<BaseResult<InvoiceRecordListBean>> getInvoiceRecordList(@Body HashMap<String, Object> params);

    /**
     * 发票详情
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/invoiceDetail")
    Flowable<BaseResult<InvoceMainDetailBean>> getInvoiceMainDetail(@Body HashMap<String, Object> params);

    /**
     * 发票即时结算列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/invoiceInstants")
    Flowable<BaseResult<InvoiceHadListBean>> getInvoiceHadList(@Body HashMap<String, Object> params);

    /**
     * 发票订单费用详情列表
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/invoiceFeeDetails")
    Flowable<BaseResult<CostDetailRecordBean>> getInvoiceCostDetail(@Body HashMap<String, Object> params);

    /**
     * 发票即时结算明细
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/invoiceInstantsDetail")
    Flowable<BaseResult<CostDetailRecordBean>> getInstantCostDetail(@Body HashMap<String, Object> params);


    /**
     * 发送发票邮件
     *
     * @param params 参数集合
     * @return result
     */
    @POST("/supplier/invoice/sendEmail")
    Flowable<BaseResult<BaseCommonBean>> sendInvoiceEmail(@Body HashMap<String, Object> params);



}
