package cn.galvofen.recorder.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

import cn.galvofen.recorder.entity.RecodeFile;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * Facts about audio files for their rows: duration, size, format; and removing a recording.
 */
public class FileTools {
    private static final FileTools instance = new FileTools();

    public static FileTools getInstance() {
        return instance;
    }

    /**
     * Duration in milliseconds, or null when the file cannot be read as media.
     */
    public Long getAudieDuration(Context context, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public String formatTime(long millis) {
        return TimeUtil.getInstance().long2StringTime(millis);
    }

    public long getFileSize(String path) {
        return new File(path).length();
    }

    /**
     * E.g. 1536000 gives "1.46MB".
     */
    public String formatFileSize(long size) {
        return ConvertUtils.byte2FitMemorySize(size, 2);
    }

    /**
     * The extension as written, without the dot: "a.MP3" gives "MP3".
     */
    public String getFormatName(String path) {
        return FileUtils.getFileExtension(path);
    }

    /**
     * Removes the audio of a recording kept in the app's own folder (path + name).
     */
    public void deleteFile(RecodeFile recodeFile) {
        new File(recodeFile.getPath(), recodeFile.getName()).delete();
    }
}
