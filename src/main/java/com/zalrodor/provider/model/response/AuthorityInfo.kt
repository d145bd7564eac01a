/*
 * Gson-mapped payment request: amount, merchant details, coupon flag, remaining time and the
 * offered payment methods. Getters post-process the deserialized data: provider names are
 * lowercased, a missing merchant description falls back to the title, and hasForceProvider is
 * derived from the filtered method list.
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model
import java.io.Serializable

class AuthorityInfo : Model() {
    class PaymentProvider : Model(), Serializable {
        lateinit var description: String
        lateinit var icon: String
        private lateinit var status: String
        lateinit var title: String
        var provider = ""
            get() = field.lowercase()
        var authority = ""

        /**
         * status is lateinit, so calling this before it is set throws.
         */
        fun isAvailable() = status == "available"
    }

    class MerchantInfo : Model() {
        var description: String? = null
            get() = field ?: title
        var avatar: String? = ""
        var url = ""
        var name = ""
        var title = ""
    }

    var authority = "0"
    var description = ""
    var type = ""

    @SerializedName("is_coupon_active")
    var hasCopoun = false
    var amount = 0L

    @SerializedName("merchant_info")
    var merchantInfo: MerchantInfo? = null

    // Unavailable USSD providers are hidden
    @SerializedName("payment_methods")
    var paymentMethods: Array<PaymentProvider>? = null
        get() =
            field?.filterNot {
                (!it.isAvailable() && it.provider == "ussd")
            }?.toTypedArray()

    @SerializedName("remaining_time")
    var remainingTime = 0L

    /**
     * Uses the filtered list, e.g. one available card method plus one unavailable USSD method
     * leaves one entry, giving true.
     */
    val hasForceProvider: Boolean
        get() = paymentMethods?.size == 1 && (paymentMethods?.first()?.isAvailable() == true)

    @SerializedName("tracing_key")
    var tracingKey: String? = null
}
