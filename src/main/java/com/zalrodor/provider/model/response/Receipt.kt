/*
 * Payment receipt fields read from JSON, with the snake_case keys redirect_url and ref_id mapped
 * by Gson's SerializedName.
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model

class Receipt : Model() {
    var amount: Long = 0
        private set
    val status: String = "NOK"
    /**
     * Status defaults to "NOK", so a receipt without a status reads as unsuccessful.
     */
    val isSuccess: Boolean
        get() = status == "OK"
    val provider: String = ""
    val description: String = ""
    val date: String = ""
    @SerializedName("redirect_url")
    val redirectURL: String = ""
    @SerializedName("ref_id")
    val transactionID: String = ""
    private val message: String = ""
}
