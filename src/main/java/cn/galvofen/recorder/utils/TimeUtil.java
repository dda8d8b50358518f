package cn.galvofen.recorder.utils;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * Elapsed-time text as the recorder screens show it ("HH:mm:ss", or "mm:ss" before the first
 * tick) and back to milliseconds.
 */
public class TimeUtil {
    private static final TimeUtil instance = new TimeUtil();

    public static TimeUtil getInstance() {
        return instance;
    }

    /**
     * Milliseconds to "HH:mm:ss"; e.g. 3725000 gives "01:02:05".
     */
    public String long2StringTime(long millis) {
        return TimeExtKt.formatDownTime(millis / 1000, ":");
    }

    /**
     * "01:02:05" or "02:05" to milliseconds elapsed.
     */
    public long stringFormatMillis(String time) {
        long seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Long.parseLong(part.trim());
        }
        return seconds * 1000;
    }

    /**
     * A Chronometer base that makes it go on from the time it shows.
     */
    public long convertStrTimeToLong(String time) {
        return SystemClock.elapsedRealtime() - stringFormatMillis(time);
    }

    /**
     * A lifetime membership carries an end date in the year 2099 or later ("yyyy-MM-dd ...").
     */
    public boolean isForeverVip(String vipTime) {
        return !TextUtils.isEmpty(vipTime) && vipTime.compareTo("2099") >= 0;
    }
}
