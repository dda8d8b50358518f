/*
 * Holds a coupon's configuration, read from JSON by Gson field names, and makes it Parcelable.
 * writeToParcel writes minPrice and then remark as strings, and createFromParcel reads them back
 * in that same order, so the two methods must change together.
 */
package cn.galvofen.recorder.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigJson(
    @SerializedName("minPrice")
    var minPrice: String,
    @SerializedName("remark")
    var remark: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(minPrice)
        parcel.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<ConfigJson> {
        override fun createFromParcel(parcel: Parcel): ConfigJson {
            return ConfigJson(
                minPrice = parcel.readString()!!,
                remark = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ConfigJson?> {
            return arrayOfNulls(size)
        }
    }
}
