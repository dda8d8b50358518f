// Stand-in for the Tencent AAI recognition result: the text of one segment (see AAIClient).
package com.tencent.aai.model;

public class AudioRecognizeResult {

    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
