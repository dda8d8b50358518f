/*
 * Turns a local file path into a Uri that other apps can open. On Android Q and later it inserts a
 * MediaStore entry under a Downloads subfolder and copies the file's bytes into it. On N to P it
 * returns a FileProvider Uri, and on older versions a plain file Uri. Each call clears the old
 * temp folder first and names a new subfolder from the current time, so files from earlier shares
 * do not build up.
 */
package cn.galvofen.recorder.utils

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.OutputStream

object SharePathUtils {


    /**
     * Relative to the shared storage root, e.g. "Download/cn.galvofen.recorder/share_uri/temp", as
     * MediaStore RELATIVE_PATH expects.
     */
    val SHARE_URI_PATH =
        Environment.DIRECTORY_DOWNLOADS + "/cn.galvofen.recorder/share_uri/temp"


    /**
     * Clears every file under the absolute temp folder and asks the media scanner to rescan it. It
     * then returns a relative path ending in the current millisecond count, such as
     * ".../share_uri/temp/<millis>", so each share gets its own new folder.
     */
    private fun getShareDir(): String {
        val shareDir = (PathUtils.getExternalDownloadsPath()
                + "/cn.galvofen.recorder/share_uri/temp")
        if (FileUtils.isDir(shareDir)) {
            FileUtils.deleteAllInDir(shareDir)
            FileUtils.notifySystemToScan(shareDir)
        }
        return SHARE_URI_PATH + "/" + System.currentTimeMillis()
    }

    fun getFileShareUri(context: Context, shareFileName: String): Uri? {
        var uri: Uri? = null
        // Below Q no MediaStore row is made; the Uri points into the first external files dir for
        // that type, and when there is none, File(null, name) treats the name as a path on its
        // own.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val externalFilesDirs: Array<File> = ContextCompat.getExternalFilesDirs(context, getShareDir())
            uri = Uri.fromFile(
                File(externalFilesDirs.firstOrNull(), shareFileName)
            )
        } else {
            val contentResolver = context.contentResolver
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, shareFileName)
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, getShareDir())
            val externalContentUri: Uri = MediaStore.Files.getContentUri("external")
            // insert returns null when the resolver cannot create the row, and the caller then
            // returns null too.
            uri = contentResolver.insert(externalContentUri, values)
        }
        return uri
    }


    /**
     * Opens the target Uri for writing and copies the source in 1 KB chunks, flushing after each
     * one. Any exception, including a null Uri failing the !! check, is logged and gives false.
     * Both streams are closed in finally.
     */
    fun copySandFileToExternalUri(context: Context, filePath: String?, externalUri: Uri?): Boolean {
        val contentResolver = context.contentResolver
        var outputStream: OutputStream? = null
        var inputStream: InputStream? = null
        var isSuccessful = false
        try {
            outputStream = contentResolver.openOutputStream(externalUri!!)
            val sourceFile = File(filePath)
            if (sourceFile.exists()) {
                inputStream = FileInputStream(sourceFile)
                val buffer = ByteArray(1024)
                var length: Int
                // read returns -1 at end of file, which ends the loop; length is the number of
                // bytes actually filled.
                while ((inputStream.read(buffer).also { length = it }) != -1) {
                    outputStream!!.write(buffer, 0, length)
                    outputStream.flush()
                }
            }
            isSuccessful = true
        } catch (e: Exception) {
            LogUtils.e("copy SandFile To ExternalUri. e = $e")
        } finally {
            try {
                outputStream?.close()
                inputStream?.close()
                LogUtils.e(" input stream and output stream close successful.")
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtils.e(" input stream and output stream close fail. e = $e")
            }
        }
        return isSuccessful
    }

    /**
     * 源文件路径转共享Uri用于分享，通过源文件路径获取源文件名称
     * @param filePath 源文件路径
     * @return Uri
     */
    fun filePathToShareUri(context: Context, filePath: String): Uri? {
        val shareFileName: String = FileUtils.getFileName(filePath)
        return filePathToShareUri(context, filePath, shareFileName)
    }

    /**
     * 源文件路径转共享Uri用于分享，指定源文件名称
     * @param filePath 源文件路径
     * @param shareFileName  源文件路径名称
     * @return Uri
     */
    fun filePathToShareUri(context: Context, filePath: String, shareFileName: String): Uri? {
        // A null share Uri ends the call with null before any copy is tried.
        val uri = getFileShareUri(context, shareFileName) ?: return null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later the MediaStore Uri is returned only after the bytes have been copied
            // into it.
            if (copySandFileToExternalUri(context, filePath, uri)) {
                return uri
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority must match the FileProvider declared for this package, or
            // getUriForFile throws.
            return FileProvider.getUriForFile(
                context,
                context.packageName + ".myfileprovider",
                File(filePath)
            )
        } else {
            return Uri.fromFile(File(filePath))
        }
        // Reached only when the copy on Q or later fails.
        return null
    }

}
