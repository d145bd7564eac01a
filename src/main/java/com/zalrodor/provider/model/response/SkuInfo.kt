/*
 * Describes a purchasable item: its price, merchant and description, and whether each buyer field
 * (name, email, mobile, description) is required, optional or hidden, each field with its own
 * placeholder.
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model

class SkuInfo : Model() {

    var description: String? = null
        private set
    var merchant: AuthorityInfo.MerchantInfo? = null
        private set
    var price: Long = 0
        private set
    @SerializedName("required_fields")
    var requireField: RequireField? = null
        private set
    var skuId: String? = null

    class RequireField : Model() {
        var name: Field? = null
            private set
        var email: Field? = null
            private set
        var mobile: Field? = null
            private set
        var description: Field? = null
            private set
    }

    data class Field(val status: Status, val placeholder: String) : Model()

    /**
     * Gson matches enum constants by name, so the JSON values must equal these lowercase names;
     * value plays no part in that matching.
     */
    enum class Status(val value: String) {
        optional("optional"),
        required("required"),
        hidden("hidden")
    }

}
