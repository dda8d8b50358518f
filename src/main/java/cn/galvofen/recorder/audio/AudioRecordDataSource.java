/*
 * Captures 16 kHz mono 16-bit microphone PCM for the Tencent AAI speech SDK, which calls start,
 * then read repeatedly, then stop. Each read hands the samples to the SDK, reports a loudness
 * value to an optional callback and appends the same samples as raw native-order bytes to the file
 * named in the constructor. A static flag shared by every instance blocks a second start until
 * stop runs, and close ends the file stream independently of stop.
 */
package cn.galvofen.recorder.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ClientExceptionType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteOrder;
import java.util.Arrays;

public class AudioRecordDataSource implements PcmAudioDataSource {

    private AudioRecord audioRecord;//录音对象
    private static boolean recording;//正在录音
    int audioSource;//声音来源
    int sampleRate;//录音的采样频率
    int channel;//录音的声道，单声道，双声道
    int audioFormat;//量化的精度
    int bufferSize;//缓存的大小
    private FileOutputStream fos = null;
    private AudioRecordDataCallback mCallback;
    private String mRecordFile;

    private AudioRecordDataSource(int audioSource, int sampleRate, int channel, int audioFormat) {
        this.audioSource = audioSource;
        this.sampleRate = sampleRate;
        this.channel = channel;
        this.audioFormat = audioFormat;
        // getMinBufferSize gives the smallest buffer, in bytes, that AudioRecord accepts for these
        // settings; start passes it unchanged to the AudioRecord it builds.
        bufferSize = AudioRecord.getMinBufferSize(sampleRate, channel, audioFormat);
    }

    public static boolean isRecording() {
        return recording;
    }

    public AudioRecordDataSource(String RecordFile) {
        this(MediaRecorder.AudioSource.MIC, 16000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        sampleRate=16000;
        // With an empty path, or one that can't be opened, fos stays null and the user is told;
        // recording still runs but nothing is written to disk.
        if (RecordFile.isEmpty()) {
            ToastUtils.showLong("初始化路径错误！");
            return;
        }
        mRecordFile = RecordFile;
        Log.e("tag", "----------------------------------->>" + mRecordFile);

        //创建存储文件
        try {
            File file = new File(mRecordFile);
            //是否允许追加写文件
            fos = new FileOutputStream(file, true);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            throw new IllegalStateException(e.getMessage());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.showLong("初始化路径错误！");
        }
    }

    /**
     * 重载AAI SDK的方法，会循环调用该方法
     */
    @Override
    public int read(short[] data, int size) {
        // The volume uses only the len samples read.
        int len = audioRecord.read(data, 0, size);
        if (null != mCallback && len > 0) mCallback.dpVolume(calculateVolume(Arrays.copyOf(data, len)));
        onPcmtoMp3(data, len);
        return len;
    }

    //计算音量大小
    private int calculateVolume(short[] samples) {
        long sumVolume = 0;
        for (int i = 0; i < samples.length; i++) {
            sumVolume += samples[i] * samples[i];
        }
        return (int) (Math.log10((double) sumVolume / samples.length) * 10);
    }

    /**
     * 也可以用这个方法来计算实时分贝值。
     */
    private double getDecibelForPcm(short[] buf, int readSize) {
        long sumOfSquares = 0;
        for (int i = 0; i < buf.length; i += 2) {
            long temp = buf[i + 1] * 128 + buf[i];
            sumOfSquares += temp * temp;
        }
        return 10 * Math.log10((double) sumOfSquares / readSize * 2);
    }

    /**
     * Writes raw PCM with no encoding step: the whole array is converted, then only the first
     * size*2 bytes, the samples actually read, go to the file.
     */
    private void onPcmtoMp3(short[] data, int size) {

        // Only the samples read are written; an error count skips the file write.
        if (size > 0) {
            //保存到文件中
            if (fos != null) {
                try {
                    fos.write(Shorts2Bytes(data), 0, size * 2);
                    fos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Sample i lands at bytes 2i and 2i+1 in native order, so the output is twice the input
     * length.
     */
    public byte[] Shorts2Bytes(short[] data) {
        byte[] bytes = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            byte[] bs = getBytes(data[i]);
            for (int j = 0; j < 2; j++) {
                bytes[i * 2 + j] = bs[j];
            }
        }
        return bytes;
    }

    public byte[] getBytes(short var) {
        return getBytes(var, testCPU());
    }

    /**
     * 检测当前系统的存储方式是大端还是小段模式
     *
     * @return 如果是大端true,否则false
     */
    public boolean testCPU() {
        return ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    }

    /**
     * When endian is true the high byte comes first, so 0x0102 gives {0x01, 0x02}; when it is
     * false the low byte comes first, giving {0x02, 0x01}.
     */
    public byte[] getBytes(short var, boolean endian) {
        byte[] b = new byte[2];
        int offset;
        int temp = var;
        if (endian) {
            for (offset = b.length - 1; offset >= 0; --offset) {
                b[offset] = (byte) (temp & 255);
                temp >>= 8;
            }
        } else {
            for (offset = 0; offset < b.length; ++offset) {
                b[offset] = (byte) (temp & 255);
                temp >>= 8;
            }
        }

        return b;
    }

    @Override
    public void start() throws ClientException {
        if (recording) {
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_MULTIPLE_START);
        }
        //android 10 上改用 VOICE_COMMUNICATION 音源
        int audiosource = audioSource;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            audiosource = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
        }
        audioRecord = new AudioRecord(audiosource, sampleRate, channel, audioFormat, bufferSize);
        Log.e("tag", "------AudioRecord-------->" + "sampleRate=" + sampleRate + ",channel=" + channel + ",audioFormat=" + audioFormat);
        // A failed construction leaves the object uninitialized instead of throwing, so its state
        // is checked and it is released before the exception; recording stays false, so start can
        // be tried again.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_INIT_FAILED);
        }
        if (!recording && null != audioRecord && AudioRecord.STATE_INITIALIZED == audioRecord.getState()) {
            recording = true;
            try {
                audioRecord.startRecording();
            } catch (IllegalStateException e) {
                throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED);
            }
        } else {
            throw new ClientException(ClientExceptionType.AUDIO_RECORD_START_FAILED);
        }
    }

    @Override
    public void stop() {
        //释放录音对象，下次start时重新创建
        audioRecord.stop();
        audioRecord.release();
        audioRecord = null;
        recording = false;
    }

    /**
     * Closes only the file stream; reads after this still try to write, and the resulting
     * IOException is caught and printed.
     */
    public void close() {
        if (fos == null) {
            return;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void setAudioRecordDataCallback(AudioRecordDataCallback callback) {
        mCallback = callback;
    }

    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return false;
    }

    //录音音量
    public interface AudioRecordDataCallback {
        void dpVolume(int volume);//db
    }
}
