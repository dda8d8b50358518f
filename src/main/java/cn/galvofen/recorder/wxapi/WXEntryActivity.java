/*
 * Receives WeChat login callbacks. onCreate registers the app and passes the launching Intent to
 * the SDK, which calls back onReq or onResp on this activity. onResp reads the error code, hands
 * the authorization code from a successful response to BridgeUtils, shows a toast for failures,
 * and closes the activity. Intents that arrive later through onNewIntent or onActivityResult go
 * through the same handleIntent path.
 */
package cn.galvofen.recorder.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galvofen.recorder.utils.ToastHelper;
import cn.galvofen.recorder.utils.wx.BridgeUtils;
import cn.galvofen.recorder.utils.wx.WXBaseRespEntity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }
    protected void initData() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        LogUtils.d("wx-login------------------------------------");
        try {
            // handleIntent returns false when the Intent carries nothing the SDK recognises. The
            // activity then finishes at once, because no callback will arrive to close it.
            if (!api.handleIntent(getIntent(), this)) {
                LogUtils.d("wx-login参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        api.handleIntent(data, this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current for the redelivered Intent. finish follows the
        // handling, so the activity closes even if onResp does not run.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }
    //微信发送到本应用的请求
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.d("baseReq:" + JSON.toJSONString(baseReq));

    }
    //请求回调结果处理
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.d("wx-loginbaseResp:--A" + JSON.toJSONString(baseResp));

        String result = "";
        // The SDK response is passed through JSON into WXBaseRespEntity so that its code can be
        // read through getCode.
        WXBaseRespEntity tBaseResp = JSON.parseObject(JSON.toJSONString(baseResp), WXBaseRespEntity.class);
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // 授权成功
                BridgeUtils.getInstace().setResult(tBaseResp.getCode());
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "用户取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "用户拒绝授权";
                break;
            case BaseResp.ErrCode.ERR_BAN:
                result = "签名错误";
                break;
            default:
                result = "登录失败";
                break;
        }
        // result stays empty only on ERR_OK, so a successful login shows no toast.
        if (!TextUtils.isEmpty(result)) {
            ToastHelper.showDefaultToast(result);
        }
        finish();
    }

}
