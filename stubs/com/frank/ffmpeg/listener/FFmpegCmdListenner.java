// Stand-in for the FFmpeg wrapper's end-of-command callback (exit status 0 = success, ffmpeg's output).
package com.frank.ffmpeg.listener;

public interface FFmpegCmdListenner {

    void onEnd(int code, String output);
}
