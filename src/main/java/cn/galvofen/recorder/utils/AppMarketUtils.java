/*
 * Opens this app's details page in an app store and chooses which installed store handles it.
 * getChannelMarket first maps the build channel from DataRepository to its store package and
 * accepts that package only if it is installed. If that fails, it falls back to getMarket, which
 * takes the first installed store in a fixed priority order. goAppMarket(Context) passes that
 * result to goAppMarket(Context, String), which opens the market details URI for the app's own
 * package. The other two public methods open an arbitrary URI and show a toast when that fails.
 */
package cn.galvofen.recorder.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class AppMarketUtils {

    /**
     * Store package names checked with AppUtils.isPackageExist; priority comes from the order of
     * the checks below, not from the order of these declarations.
     */
    static final String BAIDU_MARKET = "com.baidu.appsearch";

    static final String SAM_SUNG = "com.sec.android.app.samsungapps";

    static final String PACKAGE_360_MARKET = "com.qihoo.appstore";

    static final String WANDOU_JIA = "com.wandoujia.phoenix2";

    static final String PACKAGE_TENCENT_MARKET = "com.tencent.android.qqdownloader";

    static final String PACKAGE_HUAWEI_MARKET = "com.huawei.appmarket";

    static final String PACKAGE_MI_MARKET = "com.xiaomi.market";

    static final String PACKAGE_OPPO_MARKET = "com.oppo.market";

    static final String PACKAGE_MEIZU_MARKET = "com.meizu.mstore";

    static final String PACKAGE_VIVO_MARKET = "com.bbk.appstore";


    /**
     * Returns the first installed store in the order PACKAGE_HUAWEI_MARKET, PACKAGE_VIVO_MARKET,
     * PACKAGE_OPPO_MARKET, PACKAGE_TENCENT_MARKET, BAIDU_MARKET, SAM_SUNG, WANDOU_JIA,
     * PACKAGE_MI_MARKET, PACKAGE_MEIZU_MARKET, PACKAGE_360_MARKET, or null when none is installed.
     * If both PACKAGE_MI_MARKET and PACKAGE_TENCENT_MARKET are present, PACKAGE_TENCENT_MARKET
     * wins because it is checked earlier.
     */
    public static String getMarket(Context context) {
        String market = null;
        // do/while(false) runs exactly once; each break skips every check after the first hit.
        do {


            if (AppUtils.isPackageExist(context, PACKAGE_HUAWEI_MARKET)) {
                market = PACKAGE_HUAWEI_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_VIVO_MARKET)) {
                market = PACKAGE_VIVO_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_OPPO_MARKET)) {
                market = PACKAGE_OPPO_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_TENCENT_MARKET)) {
                market = PACKAGE_TENCENT_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, BAIDU_MARKET)) {
                market = BAIDU_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, SAM_SUNG)) {
                market = SAM_SUNG;
                break;
            }

            if (AppUtils.isPackageExist(context, WANDOU_JIA)) {
                market = WANDOU_JIA;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_MI_MARKET)) {
                market = PACKAGE_MI_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_MEIZU_MARKET)) {
                market = PACKAGE_MEIZU_MARKET;
                break;
            }

            if (AppUtils.isPackageExist(context, PACKAGE_360_MARKET)) {
                market = PACKAGE_360_MARKET;
                break;
            }
        } while (false);

        return market;
    }


    /**
     * 打开应用市场
     *
     * @param context
     */
    public static void goAppMarket(Context context) {

        String marketPakcage = getChannelMarket(context);
        goAppMarket(context, marketPakcage);
    }


    /**
     * 打开没有对应应用宝的应用市场 动态添加
     *
     * @param context
     */

    public static void goNoPackageAppMarket(Context context, String appId) {

        try {
            // appId is parsed as a complete URI and viewed directly, so it must already carry its
            // scheme. Any exception from starting the activity, such as finding no matching
            // activity, ends in the toast instead of a crash.
            Uri uri = Uri.parse(appId);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showDefaultToast("没有对应的应用市场");
        }

    }


    /**
     * 打开应用
     *
     * @param context
     */

    public static void openApp(Context context, String packName) {

        try {
            // Uses the same approach as goNoPackageAppMarket: packName is treated as a full URI
            // rather than a bare package name, and a failure only shows a toast.
            Uri uri = Uri.parse(packName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showDefaultToast("没有安装对应的APP");
        }

    }


    /**
     * @param context
     * @param markerPakcage
     * @fun 打开应用市场
     */
    public static void goAppMarket(Context context, String markerPakcage) {

        try {
            // The details page always targets this app's own package; markerPakcage only selects
            // which store opens it.
            Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(markerPakcage))
                intent.setPackage(markerPakcage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取当前渠道对应的应用市场
     *
     * @param context
     * @return
     */
    public static String getChannelMarket(Context context) {

        String market = null;

        // Channel names are compared with equals, which is case-sensitive, so a null or
        // differently cased channel matches nothing and drops through to the fallback.
        String channelName = DataRepository.INSTANCE.getChannelStr();

        do {
            //华为渠道，安装华为商店
            if ("HuaWei".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_HUAWEI_MARKET)) {
                market = PACKAGE_HUAWEI_MARKET;
                break;
            }


            //vivo渠道，安装vivo商店
            if ("Vivo".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_VIVO_MARKET)) {
                market = PACKAGE_VIVO_MARKET;
                break;
            }

            //oppo渠道，安装oppo商店
            if ("Oppo".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_OPPO_MARKET)) {
                market = PACKAGE_OPPO_MARKET;
                break;
            }
            //腾讯渠道，安装腾讯商店
            if ("Tencent".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_TENCENT_MARKET)) {
                market = PACKAGE_TENCENT_MARKET;
                break;
            }

            //BAIDU渠道，安装百度商店
            if ("Baidu".equals(channelName) && AppUtils.isPackageExist(context, BAIDU_MARKET)) {
                market = BAIDU_MARKET;
                break;
            }

            //SAMSUNG渠道，安装SAMSUNG商店
            if ("Samsung".equals(channelName) && AppUtils.isPackageExist(context, SAM_SUNG)) {
                market = SAM_SUNG;
                break;
            }

            //WANDOU渠道，安装WANDOU商店
            if ("Ali".equals(channelName) && AppUtils.isPackageExist(context, WANDOU_JIA)) {
                market = WANDOU_JIA;
                break;
            }
            //小米渠道，安装小米商店
            if ("Xiaomi".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_MI_MARKET)) {
                market = PACKAGE_MI_MARKET;
                break;
            }
            //MEIZU渠道，安装MEIZU商店
            if ("Meizu".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_MEIZU_MARKET)) {
                market = PACKAGE_MEIZU_MARKET;
                break;
            }

            //PACKAGE_360_MARKET渠道，安装PACKAGE_360_MARKET商店
            if ("Qudao360".equals(channelName) && AppUtils.isPackageExist(context, PACKAGE_360_MARKET)) {
                market = PACKAGE_360_MARKET;
            }
        } while (false);

        // Example: channel "Xiaomi" with PACKAGE_MI_MARKET not installed leaves market null, so
        // getMarket picks by priority instead; the result can still be null.
        if (TextUtils.isEmpty(market)) {
            market = getMarket(context);
        }

        return market;
    }

}
