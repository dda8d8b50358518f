/*
 * Maps purchase steps to MobclickAgent analytics events and also passes arbitrary event IDs
 * straight through. Callers use the shared instance: reportVipBuyStatus picks the order-created or
 * the payment-finished table by status, and each table turns a known product name into its event
 * ID.
 */
package cn.galvofen.recorder.utils;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

public class UMReportCountUtil {
    /**
     * Created on the first getInstance call; holds no state.
     */
    private static UMReportCountUtil instance;

    private UMReportCountUtil(){}

    public static UMReportCountUtil getInstance() {
        if (instance == null) {
            instance  = new UMReportCountUtil();
        }
        return instance;
    }

    /**
     * 上报会员购买状态
     * @param productName
     * @param status 0 创建订单，2 支付成功
     */
    public void reportVipBuyStatus( Context context, String productName,int status) {
        // Only 0 and 2 are handled; any other status reports nothing.
        switch (status){
            case 0:
                createOrder(context,productName);
                break;
            case 2:
                paySuccess(context,productName);
                break;
        }
    }

    private void createOrder(Context context,  String productName) {
        // Null or empty names, and names not listed below, send no event.
        if (TextUtils.isEmpty(productName)) return;
        switch (productName){
            case "personal_vip":
                MobclickAgent.onEvent(context, "personal_vip_submit_payment");
                break;
            case "first_words_vip":
                MobclickAgent.onEvent(context, "first_words_vip_submit_payment");
                break;
            case "file_details_export_vip":
                MobclickAgent.onEvent(context, "file_details_export_vip_submit_payment");
                break;
            case "file_translated_vip":
                MobclickAgent.onEvent(context, "file_translated_vip_submit_payment");
                break;
            // This key already ends in _submit_payment and is sent unchanged; paySuccess maps the
            // same key to its _finish_payment event.
            case "constantly_overtime_vip_submit_payment":
                MobclickAgent.onEvent(context, "constantly_overtime_vip_submit_payment");
                break;
        }
    }


    private void paySuccess(Context context,  String productName) {
        if (TextUtils.isEmpty(productName)) return;
        switch (productName){
            case "personal_vip":
                MobclickAgent.onEvent(context, "personal_vip_finish_payment");
                break;
            case "first_words_vip":
                MobclickAgent.onEvent(context, "first_words_vip_finish_payment");
                break;
            case "file_details_export_vip":
                MobclickAgent.onEvent(context, "file_details_export_vip_finish_payment");
                break;
            case "file_translated_vip":
                MobclickAgent.onEvent(context, "file_translated_vip_finish_payment");
                break;
            case "constantly_overtime_vip_submit_payment":
                MobclickAgent.onEvent(context, "constantly_overtime_vip_finish_payment");
                break;
        }
    }


    public void reportUMCountNormal(Context context,  String productName) {
        if (TextUtils.isEmpty(productName)) return;
        // The name itself is the event ID, with no mapping.
        MobclickAgent.onEvent(context, productName);
    }
}
