/*
 * Keeps a user duration parcel and two filing strings in the MMKV store "recorduser"; both strings
 * read as empty until set.
 */
package cn.galvofen.recorder.utils

import cn.galvofen.recorder.entity.UserDurationEntity
import com.dylanc.mmkv.MMKVOwner
import com.dylanc.mmkv.mmkvParcelable
import com.dylanc.mmkv.mmkvString

object MMKVHelp : MMKVOwner(id = "recorduser") {

    var userDurationEntity: UserDurationEntity? by mmkvParcelable()

    var filingName: String by mmkvString(defaultValue = "")
    var filingNumber: String by mmkvString(defaultValue = "")


}
