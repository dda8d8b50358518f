/*
 * Keeps one shared, lazily created holder that resolves two "system_log" folder paths, one under
 * the external storage root and one under the app's internal cache. It also writes a string to a
 * file after making sure the file exists. Both paths are built on first access only, so the
 * storage lookups run once.
 */
package com.daldero.library.net.encrypt

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SDCardUtils

/**
 * 使用单例模式
 *
 */

class ZuidManagerHolder {

    companion object {
        fun getInstance(): ZuidManagerHolder {
            return instance.value
        }

        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to getInstance
         * receive the same object.
         */
        private val instance: Lazy<ZuidManagerHolder> = lazy {
            ZuidManagerHolder()
        }
    }

    /**
     * 外部存储卡路径
     *
     */
    private val mSdPath: String by lazy {
        """${SDCardUtils.getSDCardPathByEnvironment()}/system_log"""
    }

    /**
     * 获取APP内部缓存路径
     */

    private val mAppCachePath: String by lazy {
        """${PathUtils.getInternalAppCachePath()}/system_log"""
    }

    /**
     * 写入内容
     *
     * @param filePath 文件路径
     * @param content  内容
     * @return 是否写入成功
     */

    fun writeStringToFile(filePath: String, content: String): Boolean {
        // When the file can be neither found nor created, nothing is written and false is
        // returned.
        if (FileUtils.createOrExistsFile(filePath)) {
            LogUtils.d("${filePath}写入成功")
            return FileIOUtils.writeFileFromString(filePath, content)
        }
        return false
    }


    fun getAppCachePath(): String {
        return mAppCachePath
    }

    fun getSdPath(): String {
        return mSdPath
    }

}
