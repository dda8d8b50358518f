// Stand-in for ZFile's ZFileStipulateAsync: scans external storage on a worker thread for files with the given
// suffixes (null: all files) and hands the list, newest first, to the callback on the main thread.
package com.zp.z_file.async

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import com.zp.z_file.content.ZFileBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ZFileStipulateAsync(
    private val context: Context,
    private val callback: (MutableList<ZFileBean>?) -> Unit
) {
    fun start(suffixes: Array<String>?) {
        Thread {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val list = Environment.getExternalStorageDirectory().walk()
                .filter { it.isFile && (suffixes == null || it.extension.lowercase() in suffixes) }
                .sortedByDescending { it.lastModified() }
                .map {
                    ZFileBean(
                        it.name, it.path, format.format(Date(it.lastModified())),
                        Formatter.formatFileSize(context, it.length()), it.length()
                    )
                }.toMutableList()
            Handler(Looper.getMainLooper()).post { callback(list) }
        }.start()
    }
}
