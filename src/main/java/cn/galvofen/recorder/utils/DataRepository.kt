/*
 * Keeps app settings in the MMKV store "recorderhc": coupon flags, a coupon parcel, a feedback
 * flag and a JSON list of picked audio files. Each delegated property reads or writes the store
 * whenever it is used, while the channel name is cached only in memory.
 */
package cn.galvofen.recorder.utils

import cn.galvofen.recorder.App
import cn.galvofen.recorder.entity.PayCoupon
import com.blankj.utilcode.util.GsonUtils
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvBool
import com.dylanc.mmkv.mmkvParcelable
import com.dylanc.mmkv.mmkvString
import com.google.gson.reflect.TypeToken
import com.meituan.android.walle.WalleChannelReader
import com.zp.z_file.content.ZFileBean

object DataRepository : MMKVOwner(id = "recorderhc") {


    private var zFileAudioData: String? by mmkvString()


    /**
     * A null list leaves the stored JSON unchanged, and an empty list is stored as "[]".
     */
    fun setZFileAudioData(data: List<ZFileBean>?) {
        data?.let {
            zFileAudioData = GsonUtils.toJson(it)
        }
    }

    var isCoupon1 by mmkvBool(defaultValue = true)
    var isCoupon2 by mmkvBool(defaultValue = true)

    var payCoupon1: PayCoupon? by mmkvParcelable()

    var isShowAudio2TextFeedback by mmkvBool(defaultValue = true)

    /**
     * Empty means not read yet, so each process asks Walle for the channel once.
     */
    private var mChannel: String = ""
    /**
     * Any exception while reading the channel falls back to the cached value, or "Other" when
     * none is cached, so this never throws.
     */
    fun getChannelStr(): String {
        return try {
            if (mChannel.isEmpty()) {
                mChannel = WalleChannelReader.getChannel(App.getInstance(), "Other")
                    ?: "Other"
            }
            mChannel
        } catch (e: Exception) {
            mChannel.ifEmpty { "Other" }
        }
    }

    /**
     * Decodes the stored JSON into a new list on every read, so changes to the result are not
     * saved; returns an empty list when nothing is stored.
     */
    val zFileAudioData_2: MutableList<ZFileBean> get() {
        return if (zFileAudioData == null) {
            ArrayList()
        } else {
            GsonUtils.fromJson(
                zFileAudioData,
                object : TypeToken<MutableList<ZFileBean>>() {}.type
            )
        }
    }
}
