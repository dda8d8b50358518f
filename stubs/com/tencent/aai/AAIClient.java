// Stand-in for the Tencent AAI real-time speech recognition client: recognises the request's
// 16 kHz mono PCM locally with Sphinx4 (US-English model of sphinx4-data) instead of the cloud
// service; credentials are not checked. Callbacks come on worker threads. The engine model type
// and the request's filters are not used (there is only the one model).
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import edu.cmu.sphinx.api.AbstractSpeechRecognizer;
import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.SpeechResult;
import edu.cmu.sphinx.frontend.DataProcessor;
import edu.cmu.sphinx.frontend.FrontEnd;
import edu.cmu.sphinx.frontend.feature.LiveCMN;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.List;

public class AAIClient {

    private static Recognizer recognizer; // loaded once, shared by all clients
    private volatile Task task;

    public AAIClient(Context context, int appid, int projectId, String secretId, AbsCredentialProvider provider) {
    }

    /** Starts reading and recognising on worker threads and returns at once. */
    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        task = new Task(request, resultListener, stateListener, configuration.getMinVolumeCallbackTime());
        task.start();
    }

    /** Stops reading; what was read is still recognised and reported. False when nothing runs. */
    public boolean stopAudioRecognize() {
        return end(false);
    }

    /** Stops reading and drops any further results. False when nothing runs. */
    public boolean cancelAudioRecognize() {
        return end(true);
    }

    public void release() {
        end(true);
    }

    private boolean end(boolean cancel) {
        Task t = task;
        if (t == null || !t.reader.isAlive()) return false;
        if (cancel) t.cancelled = true;
        t.running = false;
        try {
            t.reader.join();
        } catch (InterruptedException ignored) {
        }
        return true;
    }

    static Recognizer recognizer() throws IOException { // called holding the AAIClient.class lock
        if (recognizer == null) {
            Configuration c = new Configuration();
            c.setAcousticModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us");
            c.setDictionaryPath("resource:/edu/cmu/sphinx/models/en-us/cmudict-en-us.dict");
            c.setLanguageModelPath("resource:/edu/cmu/sphinx/models/en-us/en-us.lm.bin");
            recognizer = new Recognizer(c);
        }
        return recognizer;
    }

    /**
     * Sphinx4's StreamSpeechRecognizer, but with narrower beams (several times faster) and kept
     * allocated, so the model loads only once.
     */
    static class Recognizer extends AbstractSpeechRecognizer {

        Recognizer(Configuration c) throws IOException {
            super(narrow(new edu.cmu.sphinx.api.Context(c)));
            recognizer.allocate();
        }

        static edu.cmu.sphinx.api.Context narrow(edu.cmu.sphinx.api.Context context) {
            context.setLocalProperty("standardActiveListFactory->absoluteBeamWidth", 3000);
            context.setLocalProperty("wordActiveListFactory->absoluteBeamWidth", 30);
            return context;
        }

        void start(InputStream in) {
            newCmn();
            context.setSpeechSource(in);
        }

        /**
         * A new LiveCMN (default windows) in the front end for each stream: the old one keeps its
         * state, and once a stream without speech has passed, it ends every later stream at once.
         */
        private void newCmn() {
            List<DataProcessor> pipeline = context.getInstance(FrontEnd.class).getElements();
            for (int i = 1; i < pipeline.size() - 1; i++) {
                if (pipeline.get(i) instanceof LiveCMN) {
                    LiveCMN cmn = new LiveCMN(0, 300, 400, 200);
                    cmn.setPredecessor(pipeline.get(i - 1));
                    pipeline.get(i + 1).setPredecessor(cmn);
                    pipeline.set(i, cmn);
                }
            }
        }
    }

    private static class Task {
        final AudioRecognizeRequest request;
        final AudioRecognizeResultListener results;
        final AudioRecognizeStateListener states;
        final int volumeInterval;
        volatile boolean running = true, cancelled;
        final Thread reader = new Thread(this::read), decoder = new Thread(this::recognize);
        final PipedOutputStream out = new PipedOutputStream();
        PipedInputStream in;

        Task(AudioRecognizeRequest request, AudioRecognizeResultListener results,
             AudioRecognizeStateListener states, int volumeInterval) {
            this.request = request;
            this.results = results;
            this.states = states;
            this.volumeInterval = volumeInterval;
        }

        void start() {
            try {
                in = new PipedInputStream(out, 16000 * 2 * 10);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            reader.start();
            decoder.start();
        }

        /** Reads the data source until stopped or it ends, handing on the audio as little-endian bytes. */
        void read() {
            PcmAudioDataSource source = request.getPcmAudioDataSource();
            try {
                source.start();
            } catch (ClientException e) {
                cancelled = true;
                close();
                results.onFailure(request, e, null, null);
                return;
            }
            states.onStartRecord(request);
            short[] buf = new short[1280];
            long lastVolume = 0;
            try {
                while (running) {
                    int n = source.read(buf, buf.length);
                    if (n < 0) break;
                    states.onNextAudioData(buf, n);
                    long now = System.currentTimeMillis();
                    if (n > 0 && now - lastVolume >= volumeInterval) {
                        lastVolume = now;
                        states.onVoiceVolume(request, volume(buf, n));
                    }
                    byte[] bytes = new byte[n * 2];
                    for (int i = 0; i < n; i++) {
                        bytes[2 * i] = (byte) buf[i];
                        bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                    }
                    out.write(bytes);
                }
            } catch (IOException ignored) {
                // the recognising side has gone
            }
            source.stop();
            close();
            states.onStopRecord(request);
        }

        void close() {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }

        /** Each utterance Sphinx4 finds (split at pauses) is one segment; onSuccess gets them all. */
        void recognize() {
            StringBuilder all = new StringBuilder();
            try {
                synchronized (AAIClient.class) {
                    Recognizer r = recognizer();
                    r.start(in);
                    SpeechResult res;
                    int order = 0;
                    while ((res = r.getResult()) != null) {
                        String text = res.getHypothesis();
                        if (cancelled || text.isEmpty()) continue;
                        all.append(text).append(' ');
                        results.onSegmentSuccess(request, new AudioRecognizeResult(text + " "), order++);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            } finally {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (!cancelled) results.onSuccess(request, all.toString().trim());
        }

        /** Mean square of the samples in decibels, 0 for silence. */
        static int volume(short[] buf, int n) {
            long sum = 0;
            for (int i = 0; i < n; i++) sum += buf[i] * buf[i];
            return Math.max(0, (int) (10 * Math.log10((double) sum / n)));
        }
    }
}
