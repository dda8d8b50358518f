// Stand-in for ZFile's content package: the file record (ZFileBean), the picker settings (zFileConfig) and the
// helper the app hands its image loader (getZFileHelp().init).
package com.zp.z_file.content

import com.zp.z_file.listener.ZFileImageListener

data class ZFileBean(
    var fileName: String = "",
    var filePath: String = "",
    var date: String = "",
    var size: String = "",
    var originaSize: Long = 0L
)

/**
 * The picker lists files whose suffix is in fileFilterArray (null: all) and at most maxSize MB; it returns on the
 * first tap when maxLength is 1 and isNeedTwiceClick is off, else lets up to maxLength be ticked (maxLengthStr when
 * more are). boxStyle, clickAndAutoSelected, titleGravity and authority style the library's own screen and are kept
 * only as settings here.
 */
class ZFileConfiguration {
    var boxStyle = 1
    var maxLength = 9
    var maxSize = 10
    var clickAndAutoSelected = false
    var isNeedTwiceClick = true
    var fileFilterArray: Array<String>? = null
    var titleGravity = 0
    var maxLengthStr = "您最多可以选取9个文件"
    var authority = ""
}

val zFileConfig: ZFileConfiguration
    get() = ZFileConfiguration()

/** Keeps the app's image loader; the stand-in's picker lists names only, so it never loads a picture. */
object ZFileManageHelp {
    var imageLoadListener: ZFileImageListener? = null

    fun init(listener: ZFileImageListener) = apply { imageLoadListener = listener }
}

fun getZFileHelp() = ZFileManageHelp
