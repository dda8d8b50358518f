/*
 * Formats a count of seconds as hours, minutes and seconds, joined by the given separator and each
 * padded to two digits.
 */
package cn.galvofen.recorder.utils

fun formatDownTime(second: Long, str: String): String {
    var h: Long
    var m: Long
    var s: Long
    // For example 3725 with ":" gives h = 1, temp = 125, m = 2, s = 5, so "01:02:05"; 59 gives
    // "00:00:59".
    var temp = second % 3600
    if (second >= 3600) {
        h = second / 3600
        if (temp != 0L) {
            if (temp >= 60) {
                m = temp / 60
                temp %= 60
                if (temp != 0L) {
                    s = temp
                } else {
                    s = 0
                }
            } else {
                s = temp
                m = 0
            }
        } else {
            s = 0
            m = 0
        }
    } else {
        m = second / 60
        temp = second % 60
        if (temp != 0L) {
            s = temp
        } else {
            s = 0
        }
        h = 0
    }
    return formatSecond(h) + str + formatSecond(m) + str + formatSecond(s)
}

/**
 * 时分秒显示
 */
fun formatSecond(second: Long): String {
    // Values of 100 or more, such as long hour counts, print all their digits.
    return if (second >= 10) {
        "$second"
    } else {
        "0$second"
    }
}
