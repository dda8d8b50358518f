// Stand-in for the iFlytek MSC text-to-speech synthesizer: synthesizes locally with Debian's
// espeak-ng (Mandarin voice, resampled by ffmpeg to 16 kHz mono 16-bit PCM) and plays through
// AudioTrack. voice_name picks an espeak-ng variant; speed, volume and pitch (0-100, 50 normal)
// map to espeak-ng -s, -a and -p; tts_audio_path receives the PCM of startSpeaking.
// Listener callbacks come on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SpeechSynthesizer {

    private static final Map<String, String> VOICES = new HashMap<>();

    static {
        VOICES.put("xiaoyan", "cmn+f3");
        VOICES.put("aisjiuxu", "cmn+m3");
        VOICES.put("aisxping", "cmn+f2");
        VOICES.put("aisjinger", "cmn+f4");
        VOICES.put("aisbabyxu", "cmn+f1");
    }

    private final Map<String, String> params = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile int session; // a speech runs while its number is current
    private volatile boolean paused;

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        SpeechSynthesizer s = new SpeechSynthesizer();
        s.main.post(() -> listener.onInit(0));
        return s;
    }

    /** A "params" key with a null value clears all parameters. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) params.clear();
        else params.put(key, value);
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        int id = ++session;
        paused = false;
        Map<String, String> p = new HashMap<>(params);
        new Thread(() -> {
            byte[] pcm;
            try {
                pcm = synthesize(text, p);
                if (p.get("tts_audio_path") != null) write(pcm, p.get("tts_audio_path"));
            } catch (IOException e) {
                main.post(() -> listener.onCompleted(new SpeechError(e)));
                return;
            }
            main.post(listener::onSpeakBegin);
            AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, 6400, AudioTrack.MODE_STREAM);
            t.play();
            int done = 0;
            while (done < pcm.length && id == session) {
                if (paused) {
                    sleep();
                    continue;
                }
                int n = Math.min(3200, pcm.length - done);
                t.write(pcm, done, n);
                int from = text.length() * done / pcm.length;
                done += n;
                int percent = done * 100 / pcm.length, to = text.length() * done / pcm.length;
                main.post(() -> listener.onSpeakProgress(percent, from, to));
            }
            t.stop();
            t.release();
            if (id == session) main.post(() -> listener.onCompleted(null));
        }).start();
        return 0;
    }

    /** Writes the speech as raw 16 kHz mono 16-bit PCM to path. */
    public int synthesizeToUri(String text, String path, SynthesizerListener listener) {
        Map<String, String> p = new HashMap<>(params);
        new Thread(() -> {
            try {
                write(synthesize(text, p), path);
                main.post(() -> listener.onCompleted(null));
            } catch (IOException e) {
                main.post(() -> listener.onCompleted(new SpeechError(e)));
            }
        }).start();
        return 0;
    }

    /** Holds back the rest of the audio; what the track has buffered still plays out. */
    public void pauseSpeaking() {
        paused = true;
    }

    public void resumeSpeaking() {
        paused = false;
    }

    public void stopSpeaking() {
        session++;
    }

    public boolean destroy() {
        stopSpeaking();
        return true;
    }

    /** Runs espeak-ng on text with the given parameters; returns 16 kHz mono 16-bit little-endian PCM. */
    static byte[] synthesize(String text, Map<String, String> p) throws IOException {
        String voice = VOICES.getOrDefault(p.get("voice_name"), "cmn");
        int speed = 80 + 2 * number(p, "speed"), volume = 2 * number(p, "volume"), pitch = Math.min(99, number(p, "pitch"));
        Process process = new ProcessBuilder("sh", "-c", "espeak-ng -v " + voice + " -s " + speed + " -a " + volume
                + " -p " + pitch + " --stdout | ffmpeg -loglevel error -f wav -i - -ar 16000 -ac 1 -f s16le -")
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] pcm = process.getInputStream().readAllBytes();
        try {
            if (process.waitFor() != 0 || pcm.length == 0) throw new IOException("espeak-ng/ffmpeg failed");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        return pcm;
    }

    private static int number(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? 50 : Integer.parseInt(v);
    }

    private static void write(byte[] pcm, String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(pcm);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException ignored) {
        }
    }
}
