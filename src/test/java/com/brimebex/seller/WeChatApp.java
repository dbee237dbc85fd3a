package com.brimebex.seller;

import android.content.Context;
import android.os.Bundle;

import com.brimebex.seller.common.settings.AppConstants;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the WeChat app, which isn't here: it hands its answer to the app's entry activity through
 * the SDK's own channel, as the WeChat app does.
 */
public final class WeChatApp {

    private WeChatApp() {
    }

    public static void answers(BaseResp answer, Class<?> entry) {
        Context app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entry.getName();
        args.content = "weixin://sendresp?appid=" + AppConstants.wxAppId;
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.send(app, args);
    }
}
