// Stand-in for the FFmpeg wrapper's command builder: argument arrays for Debian's ffmpeg program
// (run by FFmpegCmd). Outputs are overwritten; the container/codec follows the output's extension.
package com.frank.ffmpeg.util;

import java.util.ArrayList;
import java.util.List;

public class FFmpegUtil {

    /** The sound track of a video, without the picture. */
    public static String[] extractAudio(String src, String dest) {
        return new String[]{"ffmpeg", "-y", "-i", src, "-vn", dest};
    }

    /** durationSec seconds of src from startSec on, copied without re-encoding. */
    public static String[] cutAudio(String src, int startSec, int durationSec, String dest) {
        return new String[]{"ffmpeg", "-y", "-ss", String.valueOf(startSec), "-t", String.valueOf(durationSec),
                "-i", src, "-acodec", "copy", dest};
    }

    /** The audios one after the other. */
    public static String[] concatAudio(List<String> audios, String dest) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-y");
        for (String audio : audios) {
            cmd.add("-i");
            cmd.add(audio);
        }
        cmd.add("-filter_complex");
        cmd.add("concat=n=" + audios.size() + ":v=0:a=1");
        cmd.add(dest);
        return cmd.toArray(new String[0]);
    }

    /** src re-encoded in the format of dest's extension. */
    public static String[] transformAudio(String src, String dest) {
        return new String[]{"ffmpeg", "-y", "-i", src, dest};
    }

    /** Raw 16-bit little-endian PCM src encoded in the format of dest's extension. */
    public static String[] encodeAudio(String src, String dest, int sampleRate, int channels) {
        return new String[]{"ffmpeg", "-y", "-f", "s16le", "-ar", String.valueOf(sampleRate),
                "-ac", String.valueOf(channels), "-i", src, dest};
    }
}
