/*
 * Describes one pay coupon parsed by Gson, with a check that treats the coupon as lasting 30
 * minutes from createTime. Its parcel layout nests ConfigJson between the enabled flag and id, and
 * createFromParcel reads the fields by position in exactly the write order.
 */
package cn.galvofen.recorder.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PayCoupon(
    var createTime: Long,
    var enabled: Boolean,
    @SerializedName("configJson")
    var configJson: ConfigJson,
    @SerializedName("id")
    var id: Int,
    @SerializedName("money")
    var money: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("remark")
    var remark: String
) : Parcelable {

    /**
     * 检测优惠券是否过期，
     * 返回 -1 已过期
     * 剩余毫秒 可使用
     */
    fun isCouponValid(): Long {
        // createTime is in milliseconds; for example, a coupon created 29 minutes ago leaves 60000
        // ms.
        val remainTime = createTime + 30 * 60 * 1000 - System.currentTimeMillis()
        // Under one second left counts as expired, so callers never get a remaining time between 0
        // and 999 ms.
        return if (remainTime < 1000) -1
        else remainTime
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        // The flag is stored as the int 1 or 0 and read back as true when non-zero.
        parcel.writeInt(if (enabled) 1 else 0)
        configJson.writeToParcel(parcel, flags)
        parcel.writeInt(id)
        parcel.writeInt(money)
        parcel.writeString(name)
        parcel.writeString(remark)
    }

    companion object CREATOR : Parcelable.Creator<PayCoupon> {
        override fun createFromParcel(parcel: Parcel): PayCoupon {
            return PayCoupon(
                parcel.readLong(), parcel.readInt() != 0,
                ConfigJson.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PayCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
