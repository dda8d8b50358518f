/*
 * Tracks a user's remaining time in two pools, month VIP and general available. Both are stored in
 * seconds and turned into milliseconds for comparison and ms2HMS formatting. subDuration spends
 * one unit from the month pool first, falls back to the available pool, and saves the updated
 * object through MMKVHelp. The parcel holds the three longs in field order.
 */
package cn.galvofen.recorder.entity

import android.os.Parcel
import android.os.Parcelable

import cn.galvofen.recorder.utils.MMKVHelp
import cn.galvofen.recorder.utils.ms2HMS

import com.google.gson.annotations.SerializedName

data class UserDurationEntity(
    @SerializedName("available")
    var available: Long,
    @SerializedName("monthVip")
    var monthVip: Long,
    @SerializedName("recharge")
    var recharge: Long
) : Parcelable {

    val mothVipTimeFormat: String
        get() = ms2HMS(getMonthVipToLong())

    val availableTimeFormat: String
        get() = ms2HMS(getAvailableToLong())

    /**
     * needTime is compared in milliseconds; for example, monthVip 90 gives 90000, which is enough
     * for a needTime of 60000.
     */
    fun isMonthVip(needTime: Long) = monthVip != 0L && getMonthVipToLong() >= needTime

    fun isAvailable(needTime: Long) = available != 0L && getAvailableToLong() >= needTime

    fun getMonthVipToLong(): Long {
        return monthVip * 1000
    }

    fun getAvailableToLong(): Long {
        return available * 1000
    }

    /**
     * 时长-1
     * 月卡 -> 可用
     */
    fun subDuration(duration: Long): Boolean {
        // Each call removes one unit from a single pool, month VIP before available. A false
        // result means both pools are at zero or below.
        if (monthVip > 0) {
            monthVip -= 1
            MMKVHelp.userDurationEntity = this
            return true
        }
        if (available > 0) {
            available -= 1
            MMKVHelp.userDurationEntity = this
            return true
        }
        return false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(available)
        parcel.writeLong(monthVip)
        parcel.writeLong(recharge)
    }

    companion object CREATOR : Parcelable.Creator<UserDurationEntity> {
        override fun createFromParcel(parcel: Parcel): UserDurationEntity {
            return UserDurationEntity(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserDurationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
