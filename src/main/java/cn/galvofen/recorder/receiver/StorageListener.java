/*
 * Reports low storage, recovered storage and media mounts to a callback interface. register
 * subscribes one inner receiver under two filters: one for the two storage actions and one for the
 * mount action with a file data scheme. onReceive switches on the action and calls the matching
 * one of three callbacks. A single unregisterReceiver call removes the receiver under both
 * filters.
 */
package cn.galvofen.recorder.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class StorageListener {
    private StorageStateListener mStorageStateListener;

    private StorageBroadcastReceiver receiver;
    private Context mContext;

    public StorageListener(Context mContext) {
        this.mContext = mContext;
        receiver = new StorageBroadcastReceiver();
    }


    /**
     * Both registerReceiver calls use the same receiver object, which is why one
     * unregisterReceiver in unregister is enough to drop both filters.
     */
    public void register(StorageStateListener listener){

        mStorageStateListener = listener;
        if (receiver != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
            filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
            mContext.registerReceiver(receiver, filter);
            // The storage broadcasts carry no data, while the mount broadcast carries a "file"
            // URI, which only a filter with that data scheme matches.
            IntentFilter mediaFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
            mediaFilter.addDataScheme("file");
            mContext.registerReceiver(receiver, mediaFilter);
        }
    }

    public void unregister(){
        if (receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
    }

    private class StorageBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent returns before getAction is called.
            if (intent == null)
                return;
            String action = intent.getAction();
            // There is no default branch, so an action outside the three cases is ignored without
            // a callback.
            switch (action){

                case Intent.ACTION_DEVICE_STORAGE_LOW:      //内存过低
                    if (mStorageStateListener != null){
                        mStorageStateListener.onStateLow();
                    }
                    break;

                case Intent.ACTION_DEVICE_STORAGE_OK:       //内存恢复
                    if (mStorageStateListener != null){
                        mStorageStateListener.onStateOkay();
                    }
                    break;


                // Only arrives through the second filter, since the first filter has no data
                // scheme and the mount broadcast carries a file URI.
                case Intent.ACTION_MEDIA_MOUNTED:           //内存卡挂载
                    if (mStorageStateListener != null){
                        mStorageStateListener.onStateMounted();
                    }
                    break;
            }

        }
    }

    /**
     * 存储状态监听接口
     */
    public interface StorageStateListener{
        void onStateOkay();
        void onStateLow();
        void onStateMounted();
    }
}
