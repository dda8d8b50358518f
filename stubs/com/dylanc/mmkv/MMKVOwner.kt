// Stand-in for MMKV-KTX: property delegates of an MMKVOwner, kept in the SharedPreferences file named by the owner's
// id (MMKV itself needs native code), so values survive a restart.
package com.dylanc.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import com.blankj.utilcode.util.Utils
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class MMKVOwner(id: String) {
    val kv: SharedPreferences by lazy { Utils.getApp().getSharedPreferences(id, Context.MODE_PRIVATE) }
}

class MMKVProperty<V>(
    private val read: SharedPreferences.(String) -> V,
    private val write: SharedPreferences.Editor.(String, V) -> Unit
) : ReadWriteProperty<MMKVOwner, V> {
    override fun getValue(thisRef: MMKVOwner, property: KProperty<*>): V = thisRef.kv.read(property.name)

    /**
     * Each set goes through SharedPreferences apply(), which changes memory at once but writes the
     * file later on a background thread, unlike MMKV, which writes into its memory-mapped file as
     * set.
     */
    override fun setValue(thisRef: MMKVOwner, property: KProperty<*>, value: V) =
        thisRef.kv.edit().apply { write(property.name, value) }.apply()
}

fun MMKVOwner.mmkvBool(defaultValue: Boolean = false) =
    MMKVProperty({ getBoolean(it, defaultValue) }, { k, v -> putBoolean(k, v) })

fun MMKVOwner.mmkvString() = MMKVProperty<String?>({ getString(it, null) }, { k, v -> putString(k, v) })

fun MMKVOwner.mmkvString(defaultValue: String) =
    MMKVProperty({ getString(it, defaultValue)!! }, { k, v -> putString(k, v) })

/** A parcelable is kept as its marshalled bytes in Base64. */
fun <T : Parcelable> MMKVOwner.mmkvParcelable() = MMKVProperty<T?>({ key ->
    getString(key, null)?.let {
        val bytes = Base64.decode(it, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        parcel.unmarshall(bytes, 0, bytes.size)
        parcel.setDataPosition(0)
        @Suppress("DEPRECATION")
        parcel.readParcelable<T>(MMKVOwner::class.java.classLoader).also { parcel.recycle() }
    }
}, { k, v ->
    putString(k, v?.let {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(it, 0)
        Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP).also { parcel.recycle() }
    })
})
