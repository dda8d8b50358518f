// Stand-in for the iFlytek MSC log switch; the local synthesizer writes no log of its own.
package com.iflytek.cloud.msc.util.log;

public class DebugLog {

    public static void setShowLog(boolean show) {
    }
}
