// Stand-in for the FFmpeg wrapper's file helpers.
package com.frank.ffmpeg.util;

import java.io.File;

public class FileUtil {

    public static boolean checkFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /** The file's extension with its dot, e.g. ".mp3"; empty when there is none. */
    public static String getFileSuffix(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot);
    }
}
