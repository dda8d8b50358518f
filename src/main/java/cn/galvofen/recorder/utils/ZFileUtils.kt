/*
 * Saves a file chosen in the picker as a RecodeFile record. The audio duration is read from the
 * file path, and the same name is passed for two fields.
 */
package cn.galvofen.recorder.utils

import cn.galvofen.recorder.db.RecodeFileUtil
import cn.galvofen.recorder.entity.RecodeFile
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.ZFileHelp

object ZFileUtils {


    fun insertZFile(fileData: ZFileBean): RecodeFile {
        val fileName = fileData.fileName
        val fileSuffix = ZFileHelp.getFileTypeBySuffix(fileData.filePath)
        // A null duration is stored as 0, and the display time is formatted from that same value.
        val duration = FileTools.getInstance().getAudieDuration(null, fileData.filePath) ?: 0L
        return RecodeFileUtil.getInstance().insert(
            null,
            fileName,
            fileName,
            fileData.filePath,
            "",
            duration,
            FileTools.getInstance().formatTime(duration),
            fileData.originaSize,
            fileData.size,
            fileSuffix,
            false,
            "",
            false
        )
    }
}
