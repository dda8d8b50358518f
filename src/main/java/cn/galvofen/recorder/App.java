/*
 * Holds the app-wide instance and the single greenDAO session. onCreate runs in a fixed order: it
 * initialises the utility library, opens recorder.db and builds the session that getDaoSession
 * returns, gives ApiBase its NetworkRequestInfo, and registers the activity lifecycle callbacks.
 * initSDK is a separate later step that sets up analytics, the WX API, the OkHttpUtils client and
 * the file-picker helper.
 */
package cn.galvofen.recorder;

import android.app.Application;

import cn.galvofen.recorder.db.DaoMaster;
import cn.galvofen.recorder.db.DaoSession;
import cn.galvofen.recorder.listener.FileImageListener;
import cn.galvofen.recorder.network.NetworkRequestInfo;
import cn.galvofen.recorder.utils.ActivityLifecycleCallbacksImp;

import com.meituan.android.walle.WalleChannelReader;
import com.pelredex.demo.network_api.ApiBase;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zp.z_file.content.ZFileContentKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Sets up the database and the network on start. The SDKs are set up by initSDK, which
 * SplashActivity calls only once the user has accepted the agreement.
 */
public class App extends Application {
    /**
     * Assigned in onCreate and null before it runs.
     */
    public static App instance;
    /**
     * Made once in onCreate and shared by every caller. newSession() gives it a session-wide
     * identity scope, so loading the same row twice returns the same entity object.
     */
    private static DaoSession daoSession;

    public static App getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs first, so that later utility calls such as ActivityUtils.getTopActivity or LogUtils
        // already have the application.
        com.blankj.utilcode.util.Utils.init(this);
        // getWritableDb opens or creates the file on the calling thread. OpenHelper.onCreate
        // creates the tables and inserts the demo rows only when the file is new.
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "recorder.db");
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        ApiBase.setNetworkRequestInfo(new NetworkRequestInfo());
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImp());
    }

    public void initSDK() {
        // The channel comes from the APK's channel info, with "Other" used when none is found.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", WalleChannelReader.getChannel(this, "Other"),
                UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

        // The shared OkHttpUtils client gets 15-second connect and read timeouts.
        OkHttpUtils.initClient(new OkHttpClient.Builder()
                .connectTimeout(15L, TimeUnit.SECONDS)
                .readTimeout(15L, TimeUnit.SECONDS)
                .build());

        ZFileContentKt.getZFileHelp().init(new FileImageListener());
    }
}
