/*
 * Records 16 kHz mono 16-bit PCM from the microphone into a raw file and can wrap that file as
 * WAV. One shared instance holds the AudioRecord, the volatile status flag and the listener.
 * startRecord sets status to recording, starts a 100 ms Handler timer that reports elapsed time,
 * and hands capture to a pool thread that loops while status stays recording. pauseRecord,
 * stopRecord and canel change status or release the AudioRecord, and the writer thread sees this
 * at its next read and leaves the loop. Both sides touch the AudioRecord only while synchronized
 * on the instance, so a release cannot pull it away in the middle of a read.
 */
package cn.galvofen.recorder.utils.recode;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 声音录制
 *
 */
public class AudioRecoderTools {
 //音频输入-麦克风
    private static final int AUDIO_INPUT = MediaRecorder.AudioSource.MIC;
    //采样频率
    private final static int AUDIO_SAMPLE_RATE = 16000;
    //声道 单声道
    private final static int AUDIO_CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    //编码
    private final static int AUDIO_ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    //录音对象
    private AudioRecord audioRecord;
    //录音状态
    private volatile int status = recodEnd;
    //录音文件
    private String fileName;
    //录音监听
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    //录音时间
    private long startTime;
    //录音Buffer的总大小
    private int bufferSizeInBytes = 0;

    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that first
     * creates the instance, and timer callbacks run on that thread.
     */
    private final Handler mHandler = new Handler();
    private static Context mContext;
    public static AudioRecoderTools instance;
    private static int recoding = 0x01;//录音中
    private static int recodPasue = 0x02; //录音暂停
    private static int recodEnd; //录音结束
    private static int recodCancel = 0x03; //录音取消

    /***
     * 本类变单例
     * @param context
     * @return
     */
    public static AudioRecoderTools getInstance(Context context) {
        // The context is overwritten on every call, even when the instance already exists, and
        // filePathRoot reads the latest one.
        mContext = context;
        if (instance == null) {
            instance = new AudioRecoderTools();
        }
        return instance;
    }




    //录制时间更新ui线程
    private Runnable mUpdateMicStatusTimer = new Runnable() {
        public void run() {
            // Rescheduling stops as soon as status leaves recording, so a pause, stop or cancel
            // ends the timer within one interval.
            if (status == recoding) {
                updateMicStatus();
            }

        }
    };

    /**
     * 缓存区大小
     * 计算开辟数据区大小，使用最小缓冲区大小
     */
    private void initAudio() {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        audioRecord = new AudioRecord(AUDIO_INPUT, AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING, bufferSizeInBytes);
    }

    /**
     * 定时回调录制时长
     */
    private int SPACE = 100;//间隔取样时间

    /**
     * Reports the time since startTime with db 0, then reschedules itself SPACE (100) ms later,
     * which gives about ten updates a second. After a pause and resume, the elapsed time restarts
     * from zero because startRecord resets startTime.
     */
    private void updateMicStatus() {
        if (audioRecord != null) {
            // 录音时间

            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            }
            mHandler.postDelayed(mUpdateMicStatusTimer, SPACE);
        }
    }

    /**
     * 线程池
     */
    private ExecutorService mExecutorService = Executors.newCachedThreadPool();//创建一个线程池

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * The timer starts on the calling thread. Capture and file writes run on a pool thread. A
     * repeated call while recording is only logged and ignored.
     */
    public void startRecord(final String fileName) {

        // Only an active recording blocks a new start. After a pause the same AudioRecord is
        // reused, and if the same fileName is passed, the new audio is appended to the earlier
        // part.
        if (status == recoding) {
            LogUtils.e("recode-------正在录音~");
            return;
        }
        this.fileName = fileName;
        if (audioRecord == null)
            initAudio();
        // Status must be recording before the task is queued, because the writer loop exits at
        // once on any other value.
        status = recoding;
        LogUtils.d("recode-------AudioRecorder===startRecord===" + audioRecord.getState());
        startTime = System.currentTimeMillis();
        updateMicStatus();

        //---------子线程处理存储-----------------
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                writeDataTOFile(fileName);
            }
        });
    }


    /***
     * 暂停录音
     */
    public void pauseRecord() {
        // Only the flag changes here. The writer thread then leaves its loop, stops the
        // AudioRecord and closes the file, but keeps the AudioRecord because status is not end.
        // onStop fires even though recording can resume.
        status = recodPasue;
        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            audioStatusUpdateListener.onStop(fileName);
        }
    }

    /***
     * 停止录音
     */
    public synchronized void stopRecord() {
        LogUtils.d("recode-------AudioRecorder===stopRecord===");
        if (status == recodEnd) {
            LogUtils.e("recode-------录音尚未开始");
        } else if (status == recodPasue) {
            // After a pause the writer has already left its loop, so stopping and releasing happen
            // here on the calling thread.
            if (audioRecord != null) {
                //用于停止audioRecord
                audioRecord.stop();
                status = recodEnd;
            }

            release();
        } else {
            // While recording, only the flag changes here. The writer thread then stops the
            // AudioRecord, closes the file and, seeing end, calls release, so the listener
            // callbacks arrive on the pool thread.
            status = recodEnd;
        }
    }


    /**
     * 释放录音对象
     */
    public synchronized void release() {
        LogUtils.d("recode-------AudioRecorder===release===");
        try {
            if (null != audioRecord) {
                audioRecord.release();
                audioRecord = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            audioRecord = null;
        }


        if (audioStatusUpdateListener != null) {
            audioStatusUpdateListener.onUpdate(0, System.currentTimeMillis() - startTime);
            audioStatusUpdateListener.onStop(fileName);
        }
        status = recodEnd;
    }

    /**
     * Drops the file name and the AudioRecord without calling the listener. Data already written
     * stays in the file, and the writer thread exits when it finds audioRecord null.
     */
    public synchronized void canel() {
        fileName = null;
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        status = recodEnd;

    }


    /**
     * 获取白噪音的分贝
     *
     * @param data
     * @return
     */
    private int getDb(byte[] data) {
        int iRawDataSize = Math.min(data.length, 128);
        double filledLevel = 0;
        for (int i = 0; i < iRawDataSize; i++) {
            filledLevel += data[i] * data[i];
        }
        return (int) (20.0 * Math.log10(filledLevel / (iRawDataSize - 0)));
    }


    private AudioRecoderTools() {

    }

    /**
     * 此方法里面是真正录音数据保存
     */
    private void writeDataTOFile(String fileName) {
        //pcm格式裸音频是没有文件头的，采用RandomAccessFile写数据
        RandomAccessFile randomAccessFile = null;
        LogUtils.i("recode-------当前状态录音-->" + audioRecord.getState());
        try {
            randomAccessFile = new RandomAccessFile(new File(fileName), "rw");
            //每次读入的数据
            int bufferReads = bufferSizeInBytes / 4;
            byte[] data = new byte[bufferReads];
            synchronized (this) {
                // release and canel set audioRecord to null under this same lock, so every access
                // here rechecks it.
                if (audioRecord == null) return;
                audioRecord.startRecording();
            }
            while (status == recoding) {
                int read;
                synchronized (this) {
                    if (audioRecord == null) break;
                    read = audioRecord.read(data, 0, data.length);
                }
                if (read > 0) {
                    // The file is opened without truncation, and seeking to its end makes each
                    // write an append.
                    randomAccessFile.seek(randomAccessFile.length());
                    randomAccessFile.write(data, 0, read);
                }
                LogUtils.e("recode-------buff大小:" + data.length);
            }
            synchronized (this) {
                if (audioRecord == null) return;
                audioRecord.stop();
            }
            randomAccessFile.close();
            // 停止录音就停止状态改变release，否则再次录音时会不成功
            if (status == recodEnd) {
                release();
            }
            LogUtils.e("recode-------保存成功");
        } catch (FileNotFoundException e) {
            LogUtils.e("recode-------录音文件未找到异常:" + e.getMessage());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.e("recode-------录音文件IO异常:" + e.getMessage());
            e.printStackTrace();
        } finally {
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /***
     * 文件夹
     */
    public String filePathRoot() {
        // Requires getInstance to have run with a non-null context, and returns the app-specific
        // external Music folder.
        return mContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath();
    }

    /***
     * 音频文件转换wav格式
     */
    public String convert(String PCMfileName, String WavfileName) {
        // PcmToWavUtil gets the same rate, channel and encoding constants that initAudio uses for
        // capture.
        PcmToWavUtil pcmToWavUtil = new PcmToWavUtil(AUDIO_SAMPLE_RATE, AUDIO_CHANNEL, AUDIO_ENCODING);
        LogUtils.e("--tag 录音后格式转换，保存文件名称为：" + WavfileName);
        File wavFile = new File(filePathRoot(), WavfileName);
        pcmToWavUtil.pcmToWav(PCMfileName, wavFile.getAbsolutePath());
        return wavFile.getAbsolutePath();
    }
    public String fileNameTimes(String fileName) {
        return fileNameTimes(fileName, true);
    }
    /**
     * With isShowTime, the name gets _yyyyMMdd_HHmmss appended, so rec becomes rec_ followed by
     * the timestamp. Without it the name comes back unchanged, except that null becomes the text
     * null.
     */
    public String fileNameTimes(String fileName,boolean isShowTime) {
        if (isShowTime) {
            fileName = fileName + "_" + getTime();
        }else{
            fileName = "" + fileName;
        }
        return fileName;
    }


    /***
     * 获取日期和时间（yyyyMMdd_HHmmss）
     *
     * @return
     */
    public String getTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        return sdf.format(date);
    }
    /**
     * Every onUpdate call in this class passes 0 for db, so only the elapsed time carries data.
     */
    public interface OnAudioStatusUpdateListener {
        /**
         * 录音中.
         *
         * @param db   当前声音分贝.
         * @param time 录音时长.
         */
        public void onUpdate(double db, long time);

        /**
         * 录音停止
         *
         * @param filePath
         */
        public void onStop(String filePath);
    }



}
