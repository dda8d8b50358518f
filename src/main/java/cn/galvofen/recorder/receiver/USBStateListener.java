/*
 * Reports USB connect and disconnect events to a callback interface. register stores the callback
 * and subscribes an inner receiver to a USB state action given as a string literal. onReceive
 * reads the boolean extra "connected" from the broadcast and calls onUSBConnected when it is true,
 * otherwise onUSBDisConnected.
 */
package cn.galvofen.recorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

/**
 * USB状态监听
 */
public class USBStateListener {
    private USBStateBroadcastReceiver receiver;
    private static final String ACTION = "android.hardware.usb.action.USB_STATE";
    private Context mContext;

    public USBStateListener(Context mContext) {
        this.mContext = mContext;
        receiver = new USBStateBroadcastReceiver();
    }

    private USBStateStateListener mUSBStateStateListener;

    public void register(USBStateStateListener listener){
        mUSBStateStateListener = listener;
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION);
            // The filter has one action and no data scheme, so only intents with that exact action
            // and no data reach onReceive.
            mContext.registerReceiver(receiver, filter);
        }
    }

    public void unregister(){
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }


    private class USBStateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(ACTION)) {
                // getExtras can return null when the intent has no extras, and the next line calls
                // getBoolean on the result without a check.
                Bundle extras = intent.getExtras();
                //true表示USB连接上，false表示USB断开
                boolean usbCharge = extras.getBoolean("connected");
                // Bundle.getBoolean returns false for a missing key, so a broadcast without a
                // "connected" extra is reported through onUSBDisConnected.
                if (usbCharge){
                    if (mUSBStateStateListener != null){
                        mUSBStateStateListener.onUSBConnected();
                    }
                }else {
                    if (mUSBStateStateListener != null){
                        mUSBStateStateListener.onUSBDisConnected();
                    }
                }
            }

        }
    }


    public interface USBStateStateListener{
        void onUSBConnected();
        void onUSBDisConnected();
    }

}
