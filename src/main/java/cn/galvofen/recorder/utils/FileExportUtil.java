/*
 * Shares an exported audio file through the system chooser. getInstance keeps one instance but
 * replaces the static Activity on every call, and shareFile starts the chooser from whichever
 * Activity was passed last, so getInstance(activity) should be called right before shareFile.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;

/**
 * @describe:文件导出工具类
 */
public class FileExportUtil {
    private static FileExportUtil instance;

    private static Activity mContext;

    private void UMShareUtil() {

    }

    public static FileExportUtil getInstance(Activity context) {
        if (null == instance) {
            instance = new FileExportUtil();
        }
        mContext = context;
        return instance;
    }

    /**
     * 分享音频文件，使用系统自带分享功能
     *
     * @param isSpeech
     * @param path
     * @param title
     * @param speechUrl
     */
    public void shareFile(boolean isSpeech, String path, String title, String speechUrl) {
        if (TextUtils.isEmpty(path)) {
            ToastHelper.showDefaultToast("路径未知，无法导出！");
            return;
        }

        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        // Only the title "导出音频" builds and sends a share Intent; any other title does nothing.
        // title must be non-null, because switching on a null String throws NullPointerException.
        switch (title) {
            case "导出音频":
                share_intent.setType("*/*");
                String exportPath = "";
                //是否本地导出
                if (isSpeech) {
                    Uri uri = Uri.fromFile(new File(path));
                    exportPath = uri.toString();
                } else {
                    exportPath = speechUrl;
                }
                try {
                    if (TextUtils.isEmpty(exportPath)) {
                        ToastHelper.showDefaultToast("路径未知，无法导出！");
                        return;
                    }
                    share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(exportPath));
                    mContext.startActivity(Intent.createChooser(share_intent, "导出文件"));
                } catch (Exception e) {
                    LogUtils.d("导出文件异常：" + e.getMessage());
                }
                break;
        }


    }

}
