// Stand-in for the iFlytek MSC init callback; SpeechSynthesizer reports 0 (success) on the main thread.
package com.iflytek.cloud;

public interface InitListener {

    void onInit(int code);
}
