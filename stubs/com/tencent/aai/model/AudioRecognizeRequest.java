// Stand-in for the Tencent AAI recognition request. Only the audio source is used by the local
// Sphinx4 recogniser (AAIClient); engine model and filter options are accepted and not used.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.PcmAudioDataSource;

public class AudioRecognizeRequest {

    private final PcmAudioDataSource source;

    private AudioRecognizeRequest(PcmAudioDataSource source) {
        this.source = source;
    }

    public PcmAudioDataSource getPcmAudioDataSource() {
        return source;
    }

    public static class Builder {

        private PcmAudioDataSource source;

        public Builder pcmAudioDataSource(PcmAudioDataSource source) {
            this.source = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            return this;
        }

        public Builder setFilterDirty(int filter) {
            return this;
        }

        public Builder setFilterModal(int filter) {
            return this;
        }

        public Builder setFilterPunc(int filter) {
            return this;
        }

        public Builder setConvert_num_mode(int mode) {
            return this;
        }

        public Builder setNeedvad(int vad) {
            return this;
        }

        public Builder setWordInfo(int wordInfo) {
            return this;
        }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(source);
        }
    }
}
