// Stand-in for ZFile's ZFileHelp: the type of a file, read from its suffix.
package com.zp.z_file.util;

import java.util.Locale;

public class ZFileHelp {
    /** "a/b/song.MP3" gives "mp3". */
    public static String getFileTypeBySuffix(String filePath) {
        return filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
    }
}
