/*
 * Receives callbacks from the WeChat open SDK: onCreate and onNewIntent pass the launching intent
 * to an IWXAPI, which calls back onReq or onResp on this activity. Requests that carry a message
 * from WeChat send its extInfo to UzWx.miniToApp and to EntranceActivity as JSON. Get-message
 * requests reopen EntranceActivity with the original extras. Responses are flattened into an
 * Intent and broadcast under the package name plus ".weixinshare". Apart from a null request, each
 * path ends by finishing the activity, so it lives for one callback.
 */
package com.android.genchaung.jishaoshortvideo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.EntranceActivity;
import com.uzmap.pkg.uzmodules.uzWx.UzWx;
import com.uzmap.pkg.uzmodules.uzWx.utils.Util;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{

    private static final String TAG = "WXEntryActivity";

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("Tim","=========onCreate============");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        String appId = Util.getAppId(getApplicationContext());
        // The api field is assigned only here, so onNewIntent depends on onCreate having run
        // first; signature checking is turned off by the false argument.
        api = WXAPIFactory.createWXAPI(this, appId, false);
        // handleIntent decodes the intent and calls back onReq or onResp on this activity.
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("Tim","=========onNewIntent============");
        // Replacing the stored intent makes goToGetMsg, which copies getIntent() extras, forward
        // the newest intent and not the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * 微信请求回调
     */
    @Override
    public void onReq(BaseReq req) {
        Log.e("Tim","=========onReq============");
        try {
            if(req != null) {
                // A get-message request is answered by reopening the entrance screen rather than
                // by reading the message.
                if(req.getType() == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX){
                    goToGetMsg();
                }else {
                    Log.e("Tim","=========req is not null ============");
                    // Every request type other than COMMAND_GETMESSAGE_FROM_WX is cast here. Any
                    // exception from the casts or the JSON put reaches the catch below, which
                    // finishes too.
                    ShowMessageFromWX.Req showReq = (ShowMessageFromWX.Req)req;
                    if(showReq!=null) {
                        Log.e("Tim","=========showReq is not null ============");
                        WXMediaMessage wxMsg = showReq.message;
                        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
                        String extInfo = obj.extInfo;
                        JSONObject result = new JSONObject();
                        // For extInfo "abc" the result is {"app_params":"abc"}; org.json drops the
                        // key when the value is null, leaving {}.
                        result.put("app_params", extInfo);
                        if (UzWx.miniToApp != null) {
                            // Notified only when UzWx has set miniToApp; the entrance screen is
                            // started either way.
                            UzWx.miniToApp.success(result, false);
                        }

                        //传输数据到应用程序首页
                        startMyActivity(result);
                        finish();
                    }
                }
            }
        } catch (Exception e) {
            finish();
        }
    }

    private void goToGetMsg() {
        Intent intent = new Intent(this, EntranceActivity.class);
        // With SINGLE_TOP, an EntranceActivity already at the top of its task gets the intent
        // through onNewIntent instead of a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Copies every extra of the intent WeChat delivered, unchanged.
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    /**
     * 传输数据到应用程序首页
     */
    private void startMyActivity(JSONObject result){
        Intent intent = new Intent(this, EntranceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The JSON goes as a string under "wx_arguments", so the receiver must parse it again.
        intent.putExtra("wx_arguments", result.toString());
        startActivity(intent);
    }

    /**
     * 微信响应回调
     */
    @Override
    public void onResp(BaseResp resp) {
        Log.e("Tim","=========onResp============");

        // 封装返回的data
        Intent intent = new Intent();
        // errCode, type and msg are put for every response; the branches below add extras only for
        // the three handled types.
        intent.putExtra("errCode", resp.errCode);
        intent.putExtra("type", resp.getType());
        intent.putExtra("msg", resp.errStr);

        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // The cast matches the checked type; other response types fall through with only the
            // common extras.
            intent.putExtra("code", ((SendAuth.Resp)resp).code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) resp;
            String extraData = launchMiniProResp.extMsg;
            intent.putExtra("extMsg", extraData);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;

            intent.putExtra("templateId", subscribeMsgResp.templateID);
            intent.putExtra("action", subscribeMsgResp.action);
            intent.putExtra("openId", subscribeMsgResp.openId);
            intent.putExtra("reserved", subscribeMsgResp.reserved);
            intent.putExtra("scene", subscribeMsgResp.scene);
        }

        intent.setAction(this.getPackageName()+".weixinshare");
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(this.getPackageName());

        sendBroadcast(intent);

        // The switch only logs; the broadcast has already gone out whatever the errCode.
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                Log.v(TAG,"发送成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.v(TAG,"发送取消");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.v(TAG,"发送被拒绝");
                break;
            default:
                Log.v(TAG,"发送返回");
                break;
        }
        // Finishes for every response, success or not.
        finish();
    }

}
