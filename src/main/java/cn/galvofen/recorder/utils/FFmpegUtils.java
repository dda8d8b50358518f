/*
 * Builds and runs FFmpeg commands for audio work: each public method asks FFmpegUtil for a command
 * array and passes it to one of two private runners. Both runners post an Eve with code 101 when
 * execution begins. Without a listener, the end is reported as Eve 102 for result code 0 and Eve
 * 103 for any other code. With a listener, the end goes only to that listener and no 102 or 103 is
 * posted. A null command array returns early, so no event or callback fires.
 */
package cn.galvofen.recorder.utils;

import cn.galvofen.recorder.listener.Eve;
import cn.galvofen.recorder.listener.EveBusUtil;

import com.blankj.utilcode.util.LogUtils;
import com.frank.ffmpeg.FFmpegCmd;
import com.frank.ffmpeg.listener.FFmpegCmdListenner;
import com.frank.ffmpeg.listener.OnHandleListener;
import com.frank.ffmpeg.util.FFmpegUtil;

import java.util.List;

/**
 * @describe: 音频转码工具类
 */
public class FFmpegUtils {

    private static FFmpegUtils instance;

    private FFmpegUtils() {

    }

    public static FFmpegUtils getInstance() {
        if (null == instance) {
            instance = new FFmpegUtils();
        }
        return instance;
    }

    //提取音频
    public void extractAudio(String source, String dest) {
        String[] cmds = FFmpegUtil.extractAudio(source, dest);
        executeFFmpegCmd(cmds);
    }

    //剪切音频
    public void cutAudio(String source, int timeStart, int timeEnd, String dest) {
        String[] cmds = FFmpegUtil.cutAudio(source, timeStart, timeEnd, dest);
        executeFFmpegCmd(cmds);
    }

    //剪切音频
    public void cutAudio(String source, int timeStart, int timeEnd, String dest, FFmpegCmdListenner listenner) {
        String[] cmds = FFmpegUtil.cutAudio(source, timeStart, timeEnd, dest);
        executeFFmpegCmd(cmds, listenner);
    }

    //合并音频
    public void concatAudio(List<String> audios, String dest) {
        String[] cmds = FFmpegUtil.concatAudio(audios, dest);
        executeFFmpegCmd(cmds);
    }

    //音频转码
    public void transformAudio(String source, String dest, FFmpegCmdListenner listenner) {
        String[] cmds = FFmpegUtil.transformAudio(source, dest);
        executeFFmpegCmd(cmds, listenner);
    }

    /**
     * pcm 转 mp3
     *
     * @param source
     * @param dest
     */
    public void pcm2mp3(String source, String dest) {
        LogUtils.e("FFmpeg pcm2mp3--源文件：" + source + "|目标文件：" + dest);
        String[] cmds = FFmpegUtil.encodeAudio(source, dest, 16000, 1);
        executeFFmpegCmd(cmds);
    }

    private void executeFFmpegCmd(String[] cmd) {
        // A null command ends the call silently, so subscribers waiting for 102 or 103 never
        // receive either.
        if (cmd == null) return;

        FFmpegCmd.execute(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
                LogUtils.e("FFmpeg-----onBegin");
                EveBusUtil.sendEvent(new Eve(101));
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                LogUtils.e("FFmpeg-----" + resultCode + ":" + resultMsg);

                //成功，失败
                if (0 == resultCode) {
                    // Result code 0 counts as success; any other value, including a negative one,
                    // counts as failure.
                    EveBusUtil.sendEvent(new Eve(102));
                } else {
                    EveBusUtil.sendEvent(new Eve(103));
                }
            }
        });
    }

    private void executeFFmpegCmd(String[] cmd, FFmpegCmdListenner listener) {
        if (cmd == null) return;

        FFmpegCmd.execute(cmd, new OnHandleListener() {
            @Override
            public void onBegin() {
                LogUtils.e("FFmpeg-----onBegin");
                EveBusUtil.sendEvent(new Eve(101));
            }

            @Override
            public void onEnd(int resultCode, String resultMsg) {
                LogUtils.e("FFmpeg-----" + resultCode + ":" + resultMsg);
                // The listener must be non-null, since it is called without a check.
                listener.onEnd(resultCode, resultMsg);

            }
        });
    }


}
