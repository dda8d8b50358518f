/*
 * Wraps the Gson-parsed payCoupons list and parcels it as a count followed by each PayCoupon's own
 * fields, with nothing marking where one item ends.
 */
package cn.galvofen.recorder.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponsData(@SerializedName("payCoupons") var payCoupons: List<PayCoupon>) :
    Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count written first tells createFromParcel how many PayCoupon records to read back;
        // for example, two coupons write 2 and then both coupons' fields in list order.
        parcel.writeInt(payCoupons.size)
        payCoupons.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CouponsData> {
        override fun createFromParcel(parcel: Parcel): CouponsData {
            val size = parcel.readInt()
            val payCoupons = ArrayList<PayCoupon>(size)
            for (i in 0 until size) {
                payCoupons.add(PayCoupon.createFromParcel(parcel))
            }
            return CouponsData(payCoupons)
        }

        override fun newArray(size: Int): Array<CouponsData?> {
            return arrayOfNulls(size)
        }
    }
}
