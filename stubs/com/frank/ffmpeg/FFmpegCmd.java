// Stand-in for the FFmpeg wrapper's native command runner: runs Debian's ffmpeg program with the
// arguments on a worker thread; the listener is called on that thread.
package com.frank.ffmpeg;

import com.frank.ffmpeg.listener.OnHandleListener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpegCmd {

    public static void execute(String[] cmd, OnHandleListener listener) {
        new Thread(() -> {
            listener.onBegin();
            int code;
            String output;
            try {
                List<String> args = new ArrayList<>(Arrays.asList(cmd));
                if (args.get(0).equals("ffmpeg")) args.remove(0);
                args.add(0, "ffmpeg");
                args.add(1, "-nostdin");
                Process p = new ProcessBuilder(args).redirectErrorStream(true).start();
                output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                code = p.waitFor();
            } catch (IOException | InterruptedException e) {
                code = -1;
                output = e.toString();
            }
            listener.onEnd(code, output);
        }).start();
    }
}
