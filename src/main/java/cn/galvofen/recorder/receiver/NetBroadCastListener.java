/*
 * Reports network connectivity changes to a single callback interface. register stores the
 * callback and subscribes an inner receiver to three system actions. Only the connectivity action
 * leads to a callback: the state of the active network decides between onConnected and
 * onUnConnected. A boolean tag records whether the receiver is registered, so unregister does
 * nothing unless register ran first.
 */
package cn.galvofen.recorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * 网络广播监听器
 */
public class NetBroadCastListener {
    private NetBroadCastReceiver receiver;
    private Context mContext;
    /**
     * Set just before registerReceiver and cleared just before unregisterReceiver; calling
     * unregister twice, or before register, skips the platform call, which would throw
     * IllegalArgumentException for a receiver that is not registered.
     */
    private boolean mReceiverTag = false;

    public NetBroadCastListener(Context mContext) {
        this.mContext = mContext;
        receiver = new NetBroadCastReceiver();
    }

    private NetBroadCastStateListener mNetBroadCastStateListener;

    public void register(NetBroadCastStateListener listener){
        // Stored before the receiver is registered, so the first broadcast already finds the
        // callback.
        mNetBroadCastStateListener = listener;
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The two Wi-Fi actions do reach onReceive, but it only acts on CONNECTIVITY_ACTION,
            // so they produce no callback.
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            mReceiverTag = true;
            mContext.registerReceiver(receiver, filter);
        }
    }

    public void unregister(){
        if (receiver != null && mReceiverTag) {
            mReceiverTag = false;
            mContext.unregisterReceiver(receiver);
        }
    }

    private class NetBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // A null active network, for example in airplane mode, counts as unconnected, as
                // does any state other than CONNECTED, such as CONNECTING.
                if (networkInfo != null && NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                    if (mNetBroadCastStateListener != null){
                        mNetBroadCastStateListener.onConnected();
                    }
                } else {
                    if (mNetBroadCastStateListener != null){
                        mNetBroadCastStateListener.onUnConnected();
                    }
                }
            }
        }
    }

    /**
     * 网络广播监听接口
     */
    public interface NetBroadCastStateListener{
        void onConnected();
        void onUnConnected();
    }
}
