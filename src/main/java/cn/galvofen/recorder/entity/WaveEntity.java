/*
 * One waveform sample: a volume level and whether the sample carries a tag. The one-argument
 * constructor leaves the tag false.
 */
package cn.galvofen.recorder.entity;

public class WaveEntity {
    private int volume;
    private boolean isTag = false;//是否打标

    public WaveEntity(int volume) {
        this.volume = volume;
    }

    public WaveEntity(int volume, boolean isTag) {
        this.volume = volume;
        this.isTag = isTag;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isTag() {
        return isTag;
    }

    public void setTag(boolean tag) {
        isTag = tag;
    }
}
