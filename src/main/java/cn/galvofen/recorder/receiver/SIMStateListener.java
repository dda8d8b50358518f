/*
 * Reports SIM card state changes to a callback interface. register stores the callback and
 * subscribes an inner receiver to the SIM state broadcast, which is named by a string literal. On
 * each broadcast the receiver reads the current state from TelephonyManager and calls onSIMValid
 * only for SIM_STATE_READY, otherwise onSIMInValid.
 */
package cn.galvofen.recorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

/**
 * SIM卡状态监听类
 */
public class SIMStateListener {
    private SIMStateBroadcastReceiver receiver;
    private static final String ACTION_SIM_STATE_CHANGED = "android.intent.action.SIM_STATE_CHANGED";
    private Context mContext;

    public SIMStateListener(Context mContext) {
        this.mContext = mContext;
        receiver = new SIMStateBroadcastReceiver();
    }

    private SimStateListener mSIMStateListener;

    public void register(SimStateListener listener){
        // Set before registration, so a broadcast arriving right after registerReceiver already
        // sees the callback.
        mSIMStateListener = listener;
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_SIM_STATE_CHANGED);
            mContext.registerReceiver(receiver, filter);
        }
    }

    public void unregister(){
        if (receiver != null) {
            // Unlike NetBroadCastListener, no registered flag guards this call, so it should
            // follow a matching register.
            mContext.unregisterReceiver(receiver);
        }
    }


    private class SIMStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(ACTION_SIM_STATE_CHANGED)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                // The state is read fresh from TelephonyManager, not from the broadcast's extras,
                // so the callback reflects the state at delivery time.
                int simState = telephonyManager.getSimState();
                // 只有SIM卡就绪时视为可用，其余状态均视为不可用
                if (simState != TelephonyManager.SIM_STATE_READY) {
                    if (mSIMStateListener != null){
                        mSIMStateListener.onSIMInValid();
                    }
                } else {
                    if (mSIMStateListener != null){
                        mSIMStateListener.onSIMValid();
                    }
                }
            }

        }
    }


    /**
     * SIM状态监听接口
     */
    public interface SimStateListener{
        void onSIMValid();
        void onSIMInValid();
    }
}
