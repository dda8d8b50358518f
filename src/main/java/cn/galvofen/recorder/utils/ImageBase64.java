package cn.galvofen.recorder.utils;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

public class ImageBase64 {

    /**
     * The file's bytes as Base64 with no line breaks; null when the file cannot be read.
     */
    public static String imageToBase64(String path) {
        byte[] bytes = FileIOUtils.readFile2BytesByStream(path);
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
