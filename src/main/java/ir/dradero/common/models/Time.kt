/*
 * Wraps a server timestamp that Gson reads from the unixtime key as a Double.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class Time(
    @SerializedName("unixtime")
    val timestamp: Double
)
