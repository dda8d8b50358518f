/*
 * Serializable record for one duration card: an id, a raw duration, its preformatted text and how
 * many ad unlocks remain. Values are stored exactly as given, and formatTime is never derived from
 * longTime.
 */
package cn.galvofen.recorder.entity;

import java.io.Serializable;

public class DurationCard implements Serializable {
    /**
     * The fixed serial version lets earlier serialized instances read back, as long as the field
     * layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and longTime are boxed, so both are null after the no-arg constructor. Unboxing either
     * into a long would then throw a NullPointerException.
     */
    private Long id;

    /**
     * 时长
     */
    private Long longTime;
    /**
     * 格式化的时长
     */
    private String formatTime;
    /**
     * 广告解锁剩余次数
     */
    private int remainAdCount;

    public DurationCard(Long id, Long longTime, String formatTime,
                        int remainAdCount) {
        this.id = id;
        this.longTime = longTime;
        this.formatTime = formatTime;
        this.remainAdCount = remainAdCount;
    }

    public DurationCard() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLongTime() {
        return this.longTime;
    }

    public void setLongTime(Long longTime) {
        this.longTime = longTime;
    }

    public String getFormatTime() {
        return this.formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public int getRemainAdCount() {
        return this.remainAdCount;
    }

    public void setRemainAdCount(int remainAdCount) {
        this.remainAdCount = remainAdCount;
    }
}
