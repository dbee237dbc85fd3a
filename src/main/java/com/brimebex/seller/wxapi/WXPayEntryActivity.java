package com.brimebex.seller.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.brimebex.seller.common.settings.AppConstants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The WeChat SDK's pay entry: WeChat hands a payment's answer to this activity, which passes its
 * errCode on to WechatPay as the WECHAT_PAY broadcast ("0" paid), then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppConstants.wxAppId).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendBroadcast(new Intent("com.brimebex.seller.action.WECHAT_PAY").putExtra("errorCode", String.valueOf(resp.errCode)));
        }
    }
}
