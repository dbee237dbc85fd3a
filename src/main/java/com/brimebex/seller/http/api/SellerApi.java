/*
 * Declares the account, security, address and withdrawal calls as annotated methods, so a Retrofit
 * instance can build the HTTP client from the annotations alone. Each result is wrapped in
 * BaseResult with its own payload type. Where that payload is BaseCommonBean, which declares no
 * fields, nothing beyond BaseResult itself is read. Multi-step flows, such as sending a code,
 * checking it and then acting, are split into separate methods that share a path prefix. Nothing
 * here links those methods, so keeping the steps in order and passing values between them is left
 * to the caller. Returning Flowable needs an RxJava 2 call adapter registered on the Retrofit
 * instance.
 */
package com.brimebex.seller.http.api;

import com.brimebex.seller.model.AccountManageBean;
import com.brimebex.seller.model.AddrDetailBean;
import com.brimebex.seller.model.AddrsListBean;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.model.BaseResult;
import com.brimebex.seller.model.BcSmsBean;
import com.brimebex.seller.model.BindPhoneSendAuthBean;
import com.brimebex.seller.model.ChangePwdBean;
import com.brimebex.seller.model.ChangeWithdrawPwdBean;
import com.brimebex.seller.model.ForgotPwdBean;
import com.brimebex.seller.model.LoginBean;
import com.brimebex.seller.model.RegisterBean;
import com.brimebex.seller.model.SendAuth4OldTelBean;
import com.brimebex.seller.model.SendEmailAuthBean;
import com.brimebex.seller.model.SetPwdBean;
import com.brimebex.seller.model.SettingBean;
import com.brimebex.seller.model.SmsLoginAuthBean;
import com.brimebex.seller.model.UserInfoBean;
import com.brimebex.seller.model.VerifyChangePwdBean;
import com.brimebex.seller.model.VerifyChangeTelBean;
import com.brimebex.seller.model.VerifyWithdrawBean;
import com.brimebex.seller.model.WechatLoginBean;

import io.reactivex.Flowable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service for login, registration, security, profile, address and withdrawal calls. Every
 * method is a POST, and its HashMap body is serialized by whatever converter the Retrofit instance
 * uses. Each path starts with "/", so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. A returned Flowable sends nothing until it is
 * subscribed, and it sends one request per subscription. The parameter type is HashMap, not Map,
 * so callers must build a HashMap. Response types are shared between some calls:
 * sendNewMobileAuthCode reuses SendAuth4OldTelBean, and verifyBankCardSmsCode wraps a boxed Boolean.
 */
public interface SellerApi {

    /**
     * 登陆
     */
    @POST("/member/login")
    Flowable<BaseResult<LoginBean>> login(@Body HashMap<String, Object> params);

    /**
     * 微信登陆
     */
    @POST("/member/wechatLogin")
    Flowable<BaseResult<WechatLoginBean>> wechatLogin(@Body HashMap<String, Object> params);

    /**
     * Uses the same WechatLoginBean as wechatLogin, so both WeChat login responses are read
     * into the same fields.
     */
    @POST("/member/wechatBindingLogin")
    Flowable<BaseResult<WechatLoginBean>> bindPhone(@Body HashMap<String, Object> params);

    /**
     * 微信登录发送验证码
     */
    @POST("/member/wechatLoginSendAuth")
    Flowable<BaseResult<BindPhoneSendAuthBean>> sendBindPhoneAuth(@Body HashMap<String, Object> params);

    /**
     * 短信登陆发送验证码
     */
    @POST("/member/login/sendSmsLoginAuthCode")
    Flowable<BaseResult<SmsLoginAuthBean>> getSmsLoginAuth(@Body HashMap<String, Object> params);

    /**
     * 短信验证码登陆
     */
    @POST("/member/smsLogin")
    Flowable<BaseResult<LoginBean>> smsLogin(@Body HashMap<String, Object> params);

    /**
     * 退出登陆
     */
    @POST("/member/logout")
    Flowable<BaseResult<BaseCommonBean>> logout(@Body HashMap<String, Object> params);

    /**
     * 解绑微信
     */
    @POST("/security/unBandWechatAccount")
    Flowable<BaseResult<BaseCommonBean>> unbindWechat(@Body HashMap<String, Object> params);

    /**
     * 绑定微信
     */
    @POST("/security/bandWechatAccount")
    Flowable<BaseResult<BaseCommonBean>> bindWechat(@Body HashMap<String, Object> params);

    /**
     * 用户注册发送验证码
     */
    @POST("/member/register/sendAuthCode")
    Flowable<BaseResult<RegisterBean>> sendRegisterCode(@Body HashMap<String, Object> params);

    /**
     * 忘记密码发送验证码
     */
    @POST("/security/resetPwd/sendAuthCode")
    Flowable<BaseResult<ForgotPwdBean>> getForgotPwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 密码修改发送验证码
     */
    @POST("/security/changePwdByAuthCode/sendAuthCode")
    Flowable<BaseResult<ChangePwdBean>> sendChangePwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 重置密码
     */
    @POST("/security/resetPwd")
    Flowable<BaseResult<BaseCommonBean>> resetPassword(@Body HashMap<String, Object> params);

    /**
     * 修改密码
     */
    @POST("/security/changePwdByAuthCode/changePwd")
    Flowable<BaseResult<BaseCommonBean>> resetLoginPassword(@Body HashMap<String, Object> params);

    /**
     * 用户注册
     */
    @POST("/member/register")
    Flowable<BaseResult<SetPwdBean>> register(@Body HashMap<String, Object> params);

    /**
     * 用户注册交验验证码
     */
    @POST("/member/register/verifyAuthCode")
    Flowable<BaseResult<BaseCommonBean>> verifyRegisterCode(@Body HashMap<String, Object> params);

    /**
     * 忘记密码验证验证码
     */
    @POST("/security/resetPwd/verifyAuthCode")
    Flowable<BaseResult<BaseCommonBean>> checkForgotPwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 修改密码验证验证码
     */
    @POST("/security/changePwdByAuthCode/verifyAuthCode")
    Flowable<BaseResult<VerifyChangePwdBean>> verifyChangePwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 查询个人资料
     */
    @POST("/setting/queryMemberInfo")
    Flowable<BaseResult<UserInfoBean>> getUserInfo(@Body HashMap<String, Object> params);

    /**
     * 修改个人资料
     */
    @POST("/setting/updateMemberInfo")
    Flowable<BaseResult<BaseCommonBean>> saveUserInfo(@Body HashMap<String, Object> params);

    /**
     * 获取账户管理详情
     */
    @POST("/security/accountSecurityDetail")
    Flowable<BaseResult<AccountManageBean>> getAccountManageInfo(@Body HashMap<String, Object> params);

    /**
     * 更改头像
     */
    @POST("/setting/changePortrait")
    Flowable<BaseResult<BaseCommonBean>> updateSettingInfo(@Body HashMap<String, Object> params);

    /**
     * 获取设置的详细信息
     */
    @POST("/setting/detail")
    Flowable<BaseResult<SettingBean>> getSettingInfo(@Body HashMap<String, Object> params);

    /**
     * 修改绑定邮箱
     */
    @POST("/security/changeBindEmail/changeEmail")
    Flowable<BaseResult<BaseCommonBean>> bindEmail(@Body HashMap<String, Object> params);

    /**
     * 发送邮箱验证码
     */
    @POST("/security/changeBindEmail/sendAuthCode")
    Flowable<BaseResult<SendEmailAuthBean>> sendEmailAuthCode(@Body HashMap<String, Object> params);


    /**
     * 原手机号更换发送验证码
     */
    @POST("/security/changeBindMobile/sendOldMobileAuthCode")
    Flowable<BaseResult<SendAuth4OldTelBean>> sendAuth4OldTel(@Body HashMap<String, Object> params);

    /**
     * 新手机号更换发送验证码
     */
    @POST("/security/changeBindMobile/sendNewMobileAuthCode")
    Flowable<BaseResult<SendAuth4OldTelBean>> sendNewMobileAuthCode(@Body HashMap<String, Object> params);

    /**
     * 校验原手机验证码
     */
    @POST("/security/changeBindMobile/verifyOldMobileAuthCode")
    Flowable<BaseResult<VerifyChangeTelBean>> verifyChangeTel(@Body HashMap<String, Object> params);

    /**
     * 更换手机号
     */
    @POST("/security/changeBindMobile/changeMobile")
    Flowable<BaseResult<BaseCommonBean>> changeMobile(@Body HashMap<String, Object> params);

    /**
     * 获取地址列表
     */
    @POST("/supplier/address/list")
    Flowable<BaseResult<AddrsListBean>> getAddressList(@Body HashMap<String, Object> params);


    /**
     * The response is BaseCommonBean, which has no fields, so the created address cannot be read
     * from this call, including any id the server assigns to it. Call getAddressList again to show
     * it. The address values go into the map under keys that the interface does not fix, so a
     * misspelled key is still sent and only the server can reject it.
     */
    @POST("/supplier/address/add")
    Flowable<BaseResult<BaseCommonBean>> addAddress(@Body HashMap<String, Object> params);

    /**
     * Which address comes back depends only on what the caller puts into the map, since the
     * interface fixes no id parameter. With the RxJava 2 adapter, an HTTP status outside 2xx ends
     * the Flowable through onError instead of delivering a BaseResult. Error handling therefore
     * has to cover both paths.
     */
    @POST("/supplier/address/detail")
    Flowable<BaseResult<AddrDetailBean>> getAddrDetail(@Body HashMap<String, Object> params);

    /**
     * Posts to the edit path and, like addAddress, reads no data back. The body is a free-form
     * map, so an edit sends only the keys the caller includes. Whether a left-out key keeps or
     * clears a stored value is decided by the server, not here.
     */
    @POST("/supplier/address/edit")
    Flowable<BaseResult<BaseCommonBean>> saveAddr(@Body HashMap<String, Object> params);

    /**
     * Shares AddrDetailBean with getAddrDetail, so both responses fill identical fields.
     */
    @POST("/supplier/address/getDefault")
    Flowable<BaseResult<AddrDetailBean>> getDefaultAddress(@Body HashMap<String, Object> params);

    /**
     * No address data comes back, so lists or beans fetched earlier through getAddressList,
     * getAddrDetail or getDefaultAddress are not updated and must be requested again. Wrapping the
     * Flowable with retry() subscribes again, so it posts the delete again.
     */
    @POST("/supplier/address/delete")
    Flowable<BaseResult<BaseCommonBean>> deleteAddress(@Body HashMap<String, Object> params);

    /**
     * Reads nothing back, so a default address held from an earlier getDefaultAddress call is not
     * refreshed by this one. Request it again once this Flowable completes.
     */
    @POST("/supplier/address/setDefault")
    Flowable<BaseResult<BaseCommonBean>> setDefaultAddress(@Body HashMap<String, Object> params);

    /**
     * 获取添加提现银行卡所需短信验证码
     */
    @POST("/supplier/bankCard/sendAddBankCode")
    Flowable<BaseResult<BcSmsBean>> sendBankCardSmsCode(@Body HashMap<String, Object> params);

    /**
     * 校验添加提现银行卡所需验证码
     */
    @POST("/supplier/bankCard/verifyAddBankCode")
    Flowable<BaseResult<Boolean>> verifyBankCardSmsCode(@Body HashMap<String, Object> params);


    /**
     * 获取提现密码所需短信验证码
     */
    @POST("/supplier/security/sendSetPasswordCode")
    Flowable<BaseResult<ChangeWithdrawPwdBean>> getWithdrawPwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 获取提现密码所需短信校验验证码
     */
    @POST("/supplier/security/verifySetPasswordCode")
    Flowable<BaseResult<VerifyWithdrawBean>> checkWithdrawPwdAuthCode(@Body HashMap<String, Object> params);

    /**
     * 设置提现密码
     */
    @POST("/supplier/security/setPassword")
    Flowable<BaseResult<BaseCommonBean>> updateWithdrawPwd(@Body HashMap<String, Object> params);
}
