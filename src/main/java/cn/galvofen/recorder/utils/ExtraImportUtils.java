/*
 * Brings audio files from outside the app into its own records. getSystemFilePath turns an
 * ACTION_VIEW Intent into a readable local path by trying three ways in turn: copying the content
 * into the app's external temp folder, using a path resolved by ShareFileUtil, and rewriting known
 * URI path prefixes. importExtras takes such a path, reads size and duration through FileTools,
 * and inserts a RecodeFile row through RecodeFileUtil. A single lazily created instance holds no
 * state.
 */
package cn.galvofen.recorder.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.galvofen.recorder.common.DeviceInfo;
import cn.galvofen.recorder.db.RecodeFileUtil;
import cn.galvofen.recorder.entity.RecodeFile;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.frank.ffmpeg.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

/**
 * 外部文件导入工具类
 */
public class ExtraImportUtils {

    private static ExtraImportUtils instance;

    private ExtraImportUtils() {

    }

    /**
     * The context argument is not used; the one instance is created on the first call.
     */
    public static ExtraImportUtils getInstance(Context context) {
        if (null == instance) {
            instance = new ExtraImportUtils();
        }
        return instance;
    }

    /**
     * 导入录音文件到数据库
     *
     * @param context
     * @param filePath
     * @param fileType
     * @return
     */
    public RecodeFile importExtras(Activity context, String filePath, String fileType) {
        //判断文件是否为空
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        // The name is everything after the last '/'. A path with no slash gives lastIndexOf -1, so
        // the whole string becomes the name.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        LogUtils.e("file--路径="
                + filePath);
        String duration = "";
        Long audioDuration = Long.valueOf(0);
        //文件尺寸
        long size = FileTools.getInstance().getFileSize(filePath);
        String fileSize = FileTools.getInstance().formatFileSize(size);
        audioDuration = FileTools.getInstance().getAudieDuration(context, filePath);
        // A null duration leaves the formatted text empty and stores 0 as the length, so the
        // record is still inserted.
        if (null != audioDuration) {

            LogUtils.a("时长" + "");
            duration = FileTools.getInstance().formatTime(audioDuration);
        }
        // fileName fills both the second and third arguments; the method returns whatever
        // RecodeFile the insert produces.
        RecodeFile recordFile = RecodeFileUtil.getInstance().insert(null, fileName, fileName, filePath, "",
                null != audioDuration ? audioDuration.longValue() : 0L
                , duration, size, fileSize, fileType
                , false, "", false);
        return recordFile;
    }

    /**
     * 获取系统文件路径 通过intent
     *
     * @param intent
     * @param context
     * @return
     */
    public String getSystemFilePath(Intent intent, Activity context) {
        String filePath = "";
        // do/while(false) runs once, and each break returns the value set so far, so the first way
        // that succeeds wins.
        do {
            if (null == intent) {
                filePath = null;
                break;
            }

            if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
                filePath = null;
                break;
            }

            Uri uri = intent.getData();
            if (null == uri) {
                LogUtils.e("file---URI = null");
                filePath = null;
                break;
            }

            // This decoded path text supplies the temp file name and drives the prefix rules
            // further down.
            String str = Uri.decode(uri.getEncodedPath());
            LogUtils.e("file---URI str =" + str);

            //通过URI直接获取文件路径
            String getPath = ShareFileUtil.getFileRealPath(context, uri);
            String copyPath = "";
            //先尝试将内容复制到应用临时目录
            if (TextUtils.isEmpty(copyPath)) {
                String filename = com.blankj.utilcode.util.FileUtils.getFileName(str);
                try {
                    // The copy goes into temp/ under the app's external files folder, named after
                    // the last segment of the URI path. Failing to create that folder or to open
                    // the stream returns null, while a failed write falls through to the other
                    // ways.
                    String tempDir = PathUtils.getExternalAppFilesPath() + "/temp/";
                    //创建文件目录
                    if (!com.blankj.utilcode.util.FileUtils.createOrExistsDir(tempDir)) {
                        filePath = null;
                        break;
                    }
                    File dest = new File(tempDir, filename);
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    if (FileIOUtils.writeFileFromIS(dest, inputStream)) {
                        filePath = dest.getAbsolutePath();
                        break;
                    }
                } catch (FileNotFoundException e) {
                    filePath = null;
                    break;
                }
            }

            if (!TextUtils.isEmpty(copyPath)) {
                filePath = copyPath;
                break;
            }
            //通过URI获取到的
            if (!TextUtils.isEmpty(getPath)) {
                filePath = getPath;
                break;
            }

            // Example: "/external/Download/a.mp3" becomes "/storage/emulated/0/Download/a.mp3",
            // and "/external_files/Music/a.mp3" becomes "/Music/a.mp3". replace swaps every
            // occurrence in the string, not just the prefix.
            if (str.startsWith("/external")) {
                String fileRealPath = str;
                if (str.startsWith("/external_files")) {
                    fileRealPath = str.replace("/external_files", "");
                } else {
                    fileRealPath = str.replace("/external", "/storage/emulated/0");
                }

                if (FileUtil.checkFileExist(fileRealPath)) {
                    filePath = fileRealPath;
                } else {

                    String fileName = str.substring(str.lastIndexOf("/") + 1);

                    // If the rewritten path is missing, brands containing "oppo" or "vivo" look
                    // for the file by name in a fixed folder. Any other brand keeps the missing
                    // path, so the check below fails, a toast is shown and null is returned.
                    if (DeviceInfo.brand.contains("oppo")) {
                        fileRealPath = "storage/emulated/999/Download/WeiXin/" + fileName;
                    } else if (DeviceInfo.brand.contains("vivo")) {
                        fileRealPath = "/storage/emulated/999/Android/data/com.tencent.mm/MicroMsg/Download/" + fileName;
                    }
                    if (!FileUtil.checkFileExist(fileRealPath)) {
                        ToastHelper.showDefaultToast("该路径不支持\n请先手动保存到手机！");
                        filePath = null;
                        break;
                    } else {
                        filePath = fileRealPath;
                        break;
                    }

                }

            } else if (str.startsWith("/storage")) {
                //文件路径，可以访问
                if (FileUtil.checkFileExist(str)) {
                    filePath = str;
                } else {
                    ToastHelper.showDefaultToast("该路径不支持\n请在手机文件夹中打开再尝试！");
                    filePath = null;
                }
            } else {
                //USB路径，无法访问
                ToastHelper.showDefaultToast("该路径不支持\n请在手机文件夹中打开再尝试！");
                filePath = null;
            }

        } while (false);

        return filePath;
    }

}
