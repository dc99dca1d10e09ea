/*
 * Robolectric tests of WXEntryActivity, fed with intents that the WeChat SDK itself builds.
 * fromWeChat serialises a request or response into a bundle, sends it with MMessageActV2 and
 * captures the resulting activity intent from the shadow application. Each test then checks the
 * broadcasts, the started activities and whether the activity finishes. The static UzWx.miniToApp
 * callback is shared across tests and reset after each one.
 */
package com.android.genchaung.jishaoshortvideo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetCallback() {
        // Without this reset, a callback set by one test would receive messages from the next.
        UzWx.miniToApp = null;
    }

    /** The intent WeChat starts WXEntryActivity with, built by the WeChat SDK itself. */
    private Intent fromWeChat(Bundle bundle) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // MMessageActV2.send only starts an activity, so the intent is taken from the shadow's
        // started-activity queue, and the wx_token_key extra is added to what the SDK produced.
        return shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    private Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return fromWeChat(bundle);
    }

    private Intent fromWeChat(BaseReq req) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        return fromWeChat(bundle);
    }

    private Intent onlyBroadcast() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Exactly one broadcast is expected, sent to the app's own package, with the package name
        // plus .weixinshare as its action.
        assertEquals(1, sent.size());
        Intent broadcast = sent.get(0);
        assertEquals(app.getPackageName() + ".weixinshare", broadcast.getAction());
        assertEquals(app.getPackageName(), broadcast.getPackage());
        return broadcast;
    }

    @Test
    public void authResponseGoesOutAsPackageBroadcast() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "auth-code";
        resp.errStr = "ok";
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).create().get();

        Intent broadcast = onlyBroadcast();
        // The fallback of -9 differs from ERR_OK's 0, so a missing errCode extra fails the check
        // instead of passing.
        assertEquals(0, broadcast.getIntExtra("errCode", -9));
        assertEquals(resp.getType(), broadcast.getIntExtra("type", -1));
        assertEquals("ok", broadcast.getStringExtra("msg"));
        assertEquals("auth-code", broadcast.getStringExtra("code"));
        // The activity finishes once the response has been forwarded.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void miniProgramAndSubscribeResponsesAddTheirFields() {
        WXLaunchMiniProgram.Resp launch = new WXLaunchMiniProgram.Resp();
        launch.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        launch.extMsg = "from-mini";
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(launch)).create();
        Intent broadcast = onlyBroadcast();
        assertEquals("from-mini", broadcast.getStringExtra("extMsg"));
        // A response that is not an auth response carries no code extra.
        assertNull(broadcast.getStringExtra("code"));
        // Cleared so that the next onlyBroadcast counts only the subscribe response's broadcast.
        shadowOf(app).clearBroadcastIntents();

        SubscribeMessage.Resp subscribe = new SubscribeMessage.Resp();
        subscribe.templateID = "tpl";
        subscribe.action = "confirm";
        subscribe.openId = "open";
        subscribe.reserved = "res";
        subscribe.scene = 7;
        // WeChat SDK 6.8.0's handleIntent drops command 18, so the response goes to onResp itself.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(subscribe);
        broadcast = onlyBroadcast();
        assertEquals("tpl", broadcast.getStringExtra("templateId"));
        assertEquals("confirm", broadcast.getStringExtra("action"));
        assertEquals("open", broadcast.getStringExtra("openId"));
        assertEquals("res", broadcast.getStringExtra("reserved"));
        assertEquals(7, broadcast.getIntExtra("scene", 0));
        // Type-specific fields are added only for their own response type, so extMsg is absent
        // here.
        assertNull(broadcast.getStringExtra("extMsg"));
    }

    @Test
    public void showMessageOpensEntranceWithArgumentsAndAnswersMiniToAppOtherMessagesJustFinish() throws Exception {
        List<JSONObject> answered = new ArrayList<>();
        // The module context's callback records every JSON result, which lets the test count how
        // often miniToApp is answered.
        UzWx.miniToApp = new UZModuleContext(app, null, (result, delete) -> answered.add(result));
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "page=1";
        req.message = new WXMediaMessage(extend);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(req)).create().get();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), started.getComponent().getClassName());
        // The extInfo of the WXAppExtendObject reaches the entrance activity as app_params inside
        // the JSON string extra wx_arguments, and the same value is answered to miniToApp exactly
        // once.
        assertEquals("page=1", new JSONObject(started.getStringExtra("wx_arguments")).getString("app_params"));
        assertEquals(1, answered.size());
        assertEquals("page=1", answered.get(0).getString("app_params"));
        assertTrue(activity.isFinishing());

        ShowMessageFromWX.Req text = new ShowMessageFromWX.Req();
        text.message = new WXMediaMessage(new WXTextObject("hello"));
        // A message whose object is text rather than an app extend object is only checked to
        // finish the activity.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(text)).create().get().isFinishing());
    }

    @Test
    public void getMessageIsForwardedWithTheExtrasAlsoOnNewIntent() {
        // The activity is first created with an auth response, so the GetMessage request can
        // arrive through onNewIntent instead of onCreate.
        ActivityController<WXEntryActivity> controller =
                Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(new SendAuth.Resp())).create();
        // Drops the auth response's broadcast; the checks below look only at the started activity.
        shadowOf(app).clearBroadcastIntents();
        GetMessageFromWX.Req req = new GetMessageFromWX.Req();
        req.lang = "zh_CN";
        Intent delivery = fromWeChat(req);
        controller.newIntent(delivery);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EntranceActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("zh_CN", started.getStringExtra("_wxapi_getmessage_req_lang"));
        // Extras of the delivered intent, such as the sending package, are copied onto the intent
        // that starts the entrance activity.
        assertEquals(delivery.getStringExtra("_mmessage_appPackage"), started.getStringExtra("_mmessage_appPackage"));
        assertTrue(controller.get().isFinishing());
    }
}
