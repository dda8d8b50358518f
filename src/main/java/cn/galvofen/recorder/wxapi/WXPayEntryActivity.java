/*
 * Receives WeChat payment callbacks and reports the outcome through BridgeUtils. onCreate reads
 * the stored app id, creates the API with it and hands the launching Intent to the SDK. Without a
 * stored id it finishes before any API exists. onResp reacts only to pay responses: error code 0
 * sets result 1, every other code sets 2, and the activity then finishes.
 */
package cn.galvofen.recorder.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.galvofen.recorder.utils.SharedPreferencesUtil;
import cn.galvofen.recorder.utils.wx.BridgeUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private Activity mContext;
    private String wxAppId;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.e("微信回调页面-------------------------------------------");
        mContext = WXPayEntryActivity.this;
        //获取保存的微信appId
        wxAppId = SharedPreferencesUtil.getInstance().getWxAppId(mContext);
        // TextUtils.isEmpty treats both null and an empty string as missing, so either case ends
        // the activity here.
        if(!TextUtils.isEmpty(wxAppId)){
            LogUtils.e("微信回调页面----微信appId为---------------------------------------"+ wxAppId);
            api = WXAPIFactory.createWXAPI(mContext, wxAppId);
            api.handleIntent(getIntent(), WXPayEntryActivity.this);
        }else{
            LogUtils.e("微信回调页面----微信appId为-----NULL--------------------------");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(resp.errCode == 0){
                BridgeUtils.getInstace().setResult(1);
            }else if(resp.errCode == -2){
                BridgeUtils.getInstace().setResult(2);
            }else{
                BridgeUtils.getInstace().setResult(2);
            }
            finish();
        }
    }

}
