package cn.galvofen.recorder.utils.recode;

import android.media.AudioFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Wraps raw PCM in a 44-byte WAV header. Takes the AudioRecord settings: sample rate, channel
 * mask (CHANNEL_IN_MONO is one channel) and encoding (16-bit unless ENCODING_PCM_8BIT).
 */
public class PcmToWavUtil {
    private final int sampleRate;
    private final int channels;
    private final int bits;

    public PcmToWavUtil(int sampleRate, int channelConfig, int encoding) {
        this.sampleRate = sampleRate;
        this.channels = Integer.bitCount(channelConfig);
        this.bits = encoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
    }

    /**
     * Writes outFilename; an unreadable input leaves it unwritten and is only printed.
     */
    public void pcmToWav(String inFilename, String outFilename) {
        try (FileInputStream in = new FileInputStream(inFilename);
             FileOutputStream out = new FileOutputStream(outFilename)) {
            int dataLen = (int) in.getChannel().size();
            int byteRate = sampleRate * channels * bits / 8;
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt(36 + dataLen).put("WAVEfmt ".getBytes())
                    .putInt(16).putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                    .putInt(byteRate).putShort((short) (channels * bits / 8)).putShort((short) bits)
                    .put("data".getBytes()).putInt(dataLen);
            out.write(header.array());
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
