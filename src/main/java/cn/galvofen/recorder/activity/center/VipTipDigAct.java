/*
 * Shows the VIP purchase prompt as its own activity, with a cancel button and a confirm button.
 * Cancel reports close to a static callback and finishes. Confirm opens VipActivity, then reports
 * close and finishes. The callback is held in a static field, so it has to be set through
 * setVipClickCallBack before this activity is started, and it stays set until it is replaced.
 */
package cn.galvofen.recorder.activity.center;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import cn.galvofen.recorder.R;
import cn.galvofen.recorder.listener.VipClickCallBack;

public class VipTipDigAct extends Activity {
    private Context mContext;
    private ImageButton cancel;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_buy_tip);
        mContext = this;
        initWidgetAndSetOnClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity without calling the close callback, unlike the cancel button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initWidgetAndSetOnClick() {
        cancel=findViewById(R.id.vip_cancel_ivbtn);
        confirm=findViewById(R.id.vip_confirm_btn);
        cancel.setOnClickListener(onClickListenerImp);
        confirm.setOnClickListener(onClickListenerImp);
    }
    View.OnClickListener onClickListenerImp=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.vip_cancel_ivbtn:
                    setCloseClickEvent();
                    break;
                case R.id.vip_confirm_btn:
//                    跳转到会员充值页
                    VipActivity.actionStart(VipTipDigAct.this);
                    setCloseClickEvent();
                    finish();
                    break;
            }
        }
    };
    /**
     * Shared by every instance and kept after the activity is destroyed.
     */
    private static VipClickCallBack vipClickCallBack;
    public static void setVipClickCallBack(VipClickCallBack callBack) {
        vipClickCallBack = callBack;
    }
    private void setVipClickEvent() {
        if(vipClickCallBack!=null){
            vipClickCallBack.vipOpenClick();
        }
    }
    private void setCloseClickEvent() {
        // Calls back only if a callback was registered. The activity finishes either way.
        if(vipClickCallBack!=null){
            vipClickCallBack.close();
        }
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
