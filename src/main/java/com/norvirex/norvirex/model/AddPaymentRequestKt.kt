/*
 * Carries the fields of a payment request as nullable values. Gson maps them to snake_case JSON
 * keys, and Parcel copies them between Android components. Callers build it empty or through one
 * of the two shorter constructors, then set any remaining fields. The Parcel constructor and
 * writeToParcel must walk the nine fields in the same order, because Parcel stores values by
 * position, not by name. The CREATOR companion is what Android calls to rebuild an instance from a
 * Parcel.
 */
package com.norvirex.norvirex.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddPaymentRequestKt() : Parcelable {
    // add payment request model
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    @SerializedName("payment_id")
    @Expose
    var paymentId: Int? = null

    @SerializedName("amount")
    @Expose
    var amount: String? = null

    @SerializedName("match_id")
    @Expose
    var matchId: Int? = null

    /**
     * The -1 and 0 defaults below survive Gson parsing when their keys are missing, because Gson
     * builds the object through the no-arg constructor. A Parcel read replaces them, with null if
     * null was written.
     */
    @SerializedName("coupon_master_id")
    @Expose
    var couponMasterId: Int? = -1

    @SerializedName("user_coupon_mapping_id")
    @Expose
    var userCouponMappingId: Int? = -1

    @SerializedName("is_upgrade")
    @Expose
    var isUpgrade: Int? = 0

    @SerializedName("to_user_id")
    @Expose
    var toUserId: Int? = -1

    @SerializedName("is_gift_pro")
    @Expose
    var isGiftPro: Int? = 0

    constructor(parcel: Parcel) : this() {
        // readValue returns Any?, so each cast both restores the type and lets a stored null pass
        // through.
        planId = parcel.readValue(Int::class.java.classLoader) as Int?
        paymentId = parcel.readValue(Int::class.java.classLoader) as Int?
        amount = parcel.readValue(String::class.java.classLoader) as String?
        matchId = parcel.readValue(Int::class.java.classLoader) as Int?
        couponMasterId = parcel.readValue(Int::class.java.classLoader) as Int?
        userCouponMappingId = parcel.readValue(Int::class.java.classLoader) as Int?
        isUpgrade = parcel.readValue(Int::class.java.classLoader) as Int?
        toUserId = parcel.readValue(Int::class.java.classLoader) as Int?
        isGiftPro = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Leaves isUpgrade at 0, and toUserId and isGiftPro at their defaults of -1 and 0.
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?
    ) : this()  {
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
    }

    /**
     * Same as the six-argument form plus isUpgrade, while toUserId and isGiftPro still keep their
     * defaults of -1 and 0.
     */
    constructor(
        planId: Int?,
        paymentId: Int?,
        amount: String?,
        matchId: Int?,
        couponMasterId: Int?,
        userCouponMappingId: Int?,
        isUpgrade: Int?
    ) : this() {
        this.planId = planId
        this.paymentId = paymentId
        this.amount = amount
        this.matchId = matchId
        this.couponMasterId = couponMasterId
        this.userCouponMappingId = userCouponMappingId
        this.isUpgrade = isUpgrade
    }

    /**
     * Adding a field means adding a write here and a read at the same position in the Parcel
     * constructor, or every later field shifts by one.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(planId)
        dest.writeValue(paymentId)
        dest.writeValue(amount)
        dest.writeValue(matchId)
        dest.writeValue(couponMasterId)
        dest.writeValue(userCouponMappingId)
        dest.writeValue(isUpgrade)
        dest.writeValue(toUserId)
        dest.writeValue(isGiftPro)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddPaymentRequestKt> {
        override fun createFromParcel(parcel: Parcel): AddPaymentRequestKt {
            return AddPaymentRequestKt(parcel)
        }

        override fun newArray(size: Int): Array<AddPaymentRequestKt?> {
            return arrayOfNulls(size)
        }
    }
}
