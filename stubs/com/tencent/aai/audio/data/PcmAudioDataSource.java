// Stand-in for the Tencent AAI PCM source interface: AAIClient calls start(), then read() until it
// returns a negative count or recognition is stopped, then stop(). 16 kHz mono 16-bit samples.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {

    void start() throws ClientException;

    void stop();

    /** Fills data with up to size samples; returns how many, or a negative number at the end. */
    int read(short[] data, int size);

    boolean isSetSaveAudioRecordFiles();
}
