/*
 * Gson maps a checkout level's snake_case JSON keys onto these properties, with amounts as Double
 * and expiration as Int.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class CheckoutLevel(
    val name: String,
    @SerializedName("billing_amount")
    val billingAmount: Double,
    @SerializedName("initial_payment")
    val initialPayment: Double,
    @SerializedName("expiration_number")
    val expirationNumber: Int,
)
