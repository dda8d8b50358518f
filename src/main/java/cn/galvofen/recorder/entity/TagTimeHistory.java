package cn.galvofen.recorder.entity;

/**
 * A tag set while recording: its number and the time in milliseconds.
 */
public class TagTimeHistory {
    private int index;
    private long time;

    public TagTimeHistory(int index, long time) {
        this.index = index;
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
