/*
 * Builds timestamped audio file names and the path of the app's external music directory.
 */
package cn.galvofen.recorder.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Environment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object AudioRecoderUtils {

    // 用当前时间给取得的音频命名
    // 返回文件名
    fun fileNameTimes(nameType: String): String {
        // The timestamp has second resolution, so two calls within one second with the same
        // nameType give the same name.
        return nameType + "_" + getTime()
    }

    // 当前时间给取得的音频命名
    @SuppressLint("SimpleDateFormat")
    private fun getTime(): String {
        val date = Date()
        val timeFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
        return timeFormat.format(date)
    }

    // 应用外部音乐目录的路径
    fun filePathRoot(context: Activity): String {
        // Throws at the !! when getExternalFilesDir returns null, as it does when shared storage
        // is unavailable.
        return context.getExternalFilesDir(
            Environment.DIRECTORY_MUSIC
        )!!.absolutePath
    }
}
