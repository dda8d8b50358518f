// Stand-in for the Tencent AAI recognition settings. AAIClient uses the volume callback interval;
// silence detection is not rebuilt, so its settings are accepted and not used.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {

    private final int minVolumeCallbackTime;

    private AudioRecognizeConfiguration(int minVolumeCallbackTime) {
        this.minVolumeCallbackTime = minVolumeCallbackTime;
    }

    public int getMinVolumeCallbackTime() {
        return minVolumeCallbackTime;
    }

    public static class Builder {

        private int minVolumeCallbackTime;

        public Builder setSilentDetectTimeOut(boolean detect) {
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean autoStop) {
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int millis) {
            return this;
        }

        public Builder minVolumeCallbackTime(int millis) {
            minVolumeCallbackTime = millis;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return new AudioRecognizeConfiguration(minVolumeCallbackTime);
        }
    }
}
