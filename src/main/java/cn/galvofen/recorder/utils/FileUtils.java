/*
 * Existence check for a path; not the blankj utility class of the same name.
 */
package cn.galvofen.recorder.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }
}
