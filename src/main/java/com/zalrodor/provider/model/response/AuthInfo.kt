/*
 * Gson-mapped response holding the access_token value, empty until deserialized.
 */
package com.zalrodor.provider.model.response

import com.google.gson.annotations.SerializedName
import com.zalrodor.provider.core.model.Model

internal class AuthInfo : Model() {
    @SerializedName("access_token")
    val accessToken = ""
}
