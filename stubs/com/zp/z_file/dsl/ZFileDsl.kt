// Stand-in for ZFile's DSL: zfile(activity) { config { zFileConfig.apply { ... } }; result { list -> } } scans
// storage as the settings say and lets the user pick files in a dialog; the picks go to result.
package com.zp.z_file.dsl

import android.app.Activity
import android.app.AlertDialog
import android.widget.Toast
import com.zp.z_file.async.ZFileStipulateAsync
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration

class ZFileDsl {
    internal var configuration = ZFileConfiguration()
    internal var resultBlock: (MutableList<ZFileBean>?) -> Unit = {}
}

fun ZFileDsl.config(block: () -> ZFileConfiguration) {
    configuration = block()
}

fun ZFileDsl.result(block: (MutableList<ZFileBean>?) -> Unit) {
    resultBlock = block
}

fun zfile(activity: Activity, block: ZFileDsl.() -> Unit) {
    val dsl = ZFileDsl().apply(block)
    val cfg = dsl.configuration
    // Unlike ZFile, which opens its own screen for browsing folders, this stub lists all matching
    // files under external storage in one dialog.
    ZFileStipulateAsync(activity) { found ->
        val files = found.orEmpty().filter { it.originaSize <= cfg.maxSize * 1024L * 1024L }
        val names = files.map { it.fileName }.toTypedArray()
        val dialog = AlertDialog.Builder(activity).setTitle("选择文件").setNegativeButton("取消", null)
        if (cfg.maxLength == 1 && !cfg.isNeedTwiceClick) {
            dialog.setItems(names) { _, i -> dsl.resultBlock(mutableListOf(files[i])) }
        } else {
            val picked = BooleanArray(files.size)
            dialog.setMultiChoiceItems(names, picked) { d, i, checked ->
                if (checked && picked.count { it } > cfg.maxLength) {
                    picked[i] = false
                    (d as AlertDialog).listView.setItemChecked(i, false)
                    Toast.makeText(activity, cfg.maxLengthStr, Toast.LENGTH_SHORT).show()
                }
            }.setPositiveButton("确定") { _, _ ->
                dsl.resultBlock(files.filterIndexed { i, _ -> picked[i] }.toMutableList())
            }
        }
        dialog.show()
    }.start(cfg.fileFilterArray)
}
