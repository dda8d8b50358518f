/*
 * File helpers for the recorder's audio files, reached through one lazily created instance that
 * holds no other state. Copy, delete and rename report failure with a false result, and listing
 * gives an empty list when the folder is missing or empty. aiSaveName builds a timestamped WAV
 * name from a voice code. convertAI writes ifly.wav into the folder that
 * AudioRecoderTools.filePathRoot returns.
 */
package cn.galvofen.recorder.utils.recode;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * @Description: 操作文件的工具类 (操作音频文件的)
 */
public class FileUtil {
private static FileUtil instance;
    private FileUtil() {
    }

    public static FileUtil getInstance() {
        if (instance == null) {
            instance = new FileUtil();
        }
        return instance;
    }


    /***
     * 复制文件
     * @param oldPath
     * @param newPath
     * @return
     */
    public boolean copyFile(String oldPath, String newPath) {
        // The source checks come first, so a missing, non-file or unreadable path returns false
        // without creating newPath.
        try {
            File oldFile = new File(oldPath);
            if (!oldFile.exists()) {
                Log.e("tag", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("tag", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("tag", "copyFile:  oldFile cannot read.");
                return false;
            }

            // newPath is created or truncated and then filled in 1024-byte chunks. A failure
            // midway returns false and may leave a partial copy behind.
            try (FileInputStream fileInputStream = new FileInputStream(oldPath);
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileInputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 获取文件夹下的文件名称
     */
    public ArrayList<String> traverseFolder(String path) {
        ArrayList<String> fileNameList = new ArrayList<>();
        File file = new File(path);
        // Returns bare names, without folders, of the files directly in path. A missing path or an
        // empty folder gives an empty list.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                System.err.println("文件夹是空的!");
                return fileNameList;
            } else {
                for (File file2 : files) {
                    if (file2.isDirectory()) {
                        System.err.println("文件夹:" + "路径为：" + file2.getAbsolutePath());
                        traverseFolder(file2.getAbsolutePath());
                    } else {
                        fileNameList.add(file2.getName());
                        System.out.println("文件:" + "名称为：" + file2.getName());
                    }
                }
            }
        } else {
            System.out.println("文件不存在!");
        }
        return fileNameList;
    }


    /***
     * 删除文件夹下的文件
     * @param folderPath
     * @param fileName
     * @return
     */
    public boolean DeleteFile(String folderPath, String fileName) {
        boolean flag = false;
        File file = new File(folderPath);
        // 判断文件夹是否存在
        if (file.exists()) {
            // 获取文件夹下所有文件名称
            File[] files = file.listFiles();
            // 判断文件夹内是否为空
            if (null == files || files.length == 0) {
                Log.e("tag", "文件夹为空！");
            } else {
                // 遍历判断是否包含此文件
                for (File file2 : files) {
                    // Names in one folder are unique, so at most one entry matches. flag stays
                    // false when the folder is missing or empty, when no entry has that name, or
                    // when delete fails.
                    String name = file2.getName();
                    if (fileName.equals(name)) {
                        // 删除找到的文件
                        flag = file2.delete();
                    }
                }
            }
        } else {
            Log.e("tag", "文件不存在！");
        }
        return flag;
    }


    /**
     * 重命名文件
     */
    public boolean renameFile(String oldPath, String newName) {
        try {
            File oldFile = new File(oldPath);
            // newName is used as a whole path, not as a name placed beside oldPath, so callers
            // must pass the full target path. The false result of renameTo is returned as is.
            File newFile = new File(newName);
            LogUtils.e("--tag 重命名操作-oleFile=" + oldFile + "|newFile=" + newFile);
            return oldFile.renameTo(newFile);
        } catch (Exception e) {
            LogUtils.e("重命名文件出错--->" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * @param path 文件路径
     * @param data 要保存的数据,也就是内容
     * @Description: 写入数据, 文件不存在时先创建
     */

    public void fileLogFlush(String path, String data) {

        // A failed createNewFile is only printed. The stream below still creates the
        // file if it can.
        File file = new File(path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream out = null;
        try {
            // The stream is opened without append, so the file is overwritten with data, and
            // getBytes uses the default charset.
            out = new FileOutputStream(path);
            out.write(data.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //保存音频文件的名称
    public String aiSaveName(String voiceName) {
        // An unknown voice leaves the name empty, giving "_yyyyMMdd_HHmmss.wav". A null voiceName
        // throws NullPointerException at the switch.
        String nickName = "";
        switch (voiceName) {
            case "xiaoyan":
                nickName = "甜美女声AI配音";
                break;
            case "aisjiuxu":
                nickName = "亲切男声AI配音";
                break;
            case "aisxping":
                nickName = "知性女声AI配音";
                break;
            case "aisbabyxu":
                nickName = "亲切女声AI配音";
                break;
            case "aisjinger":
                nickName = "可爱童声AI配音";
                break;
        }
        // The formatter uses the default locale. For voice xiaoyan, the result is the matching
        // nickname followed by _yyyyMMdd_HHmmss.wav.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String time = sdf.format(now);
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(nickName).append("_")
                .append(time).append(".wav");
        return stringBuffer.toString();
    }

    /***
     * 音频文件转换Wav格式ICE
     */
    public boolean convertAI(Context context, String PCMfileName) {
        // The output name is always ifly.wav, so each call overwrites the previous conversion, and
        // the method returns true whatever pcmToWav did.
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(16000, 16, 2);
        String WavfileName = "ifly.wav";
        // getInstance(context) also replaces the context that AudioRecoderTools keeps for
        // filePathRoot.
        File wavFile = new File(AudioRecoderTools.getInstance(context).filePathRoot(), WavfileName);
        pcmToWavUtil.pcmToWav(PCMfileName, wavFile.getAbsolutePath());
        return true;
    }
}
