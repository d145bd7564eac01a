/*
 * Response carrying an authority, an endpoint and nested Param values; Param's harim is read from
 * the JSON key "otp".
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model

class ShetabResponse : Model() {
    var authority: String? = null
    /**
     * Reading endpoint before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var endpoint: String
    var params: Param? = null
        private set

    class Param : Model() {
        var token: String? = null
            private set
        @SerializedName("otp")
        var harim: String? = null
            private set
        var params: String? = null
            private set
    }
}
