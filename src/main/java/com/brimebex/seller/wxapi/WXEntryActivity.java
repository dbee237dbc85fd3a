package com.brimebex.seller.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brimebex.seller.common.settings.AppConstants;

/**
 * The WeChat SDK's entry: the WeChat app starts this screen (by this name, in this package) with
 * its answer to the app's request. An authorisation's answer goes to the login waiting for it
 * (login.WechatLogin) as the WECHAT_LOGIN broadcast, with its errorCode and code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConstants.wxAppId, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            Intent result = new Intent("com.brimebex.seller.action.WECHAT_LOGIN").setPackage(getPackageName());
            result.putExtra("errorCode", resp.errCode);
            result.putExtra("code", ((SendAuth.Resp) resp).code);
            sendBroadcast(result);
        }
        finish();
    }
}
