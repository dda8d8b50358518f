// Stand-in for the iFlytek MSC synthesis callbacks. SpeechSynthesizer (espeak-ng underneath) calls
// them on the main thread; onBufferProgress, onEvent (synthesis is one step) and onSpeakPaused /
// onSpeakResumed are never called.
package com.iflytek.cloud;

import android.os.Bundle;

public interface SynthesizerListener {

    void onSpeakBegin();

    void onSpeakPaused();

    void onSpeakResumed();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakProgress(int percent, int beginPos, int endPos);

    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
