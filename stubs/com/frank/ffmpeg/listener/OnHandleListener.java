// Stand-in for the FFmpeg wrapper's command callbacks; FFmpegCmd calls them on its worker thread.
package com.frank.ffmpeg.listener;

public interface OnHandleListener {

    void onBegin();

    /** code is ffmpeg's exit status (0 = success), output what it printed. */
    void onEnd(int code, String output);
}
