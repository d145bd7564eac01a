/*
 * Describes a membership subscription; Gson's SerializedName binds lowercase or snake_case JSON
 * keys such as startdate and cycle_period to camelCase properties, while unannotated fields use
 * their own names.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class MemberShipLevel(
    val hasSubscription: Boolean = false,
    val name: String? = null,
    @SerializedName("startdate")
    val startDate: String? = null,
    @SerializedName("expiration_number")
    val expirationNumber: Int = 0,
    @SerializedName("cycle_period")
    val cyclePeriod: String = "",
    @SerializedName("cycle_number")
    val cycleNumber: Int = 0,
    @SerializedName("enddate")
    val endDate: String? ="",
    val subscriptionRemaining: Int = 0,
    val totalSubscription: Int = 0,
) {
    companion object {
        /**
         * Shared all-default instance: hasSubscription false and every count zero.
         */
        val noSubscription: MemberShipLevel = MemberShipLevel()
    }
}
