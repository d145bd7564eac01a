/*
 * Pairs a regular NormalRow under "Normal" with one Movie under "VIP".
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class RowItem(
    @SerializedName("Normal") val normal: NormalRow,
    @SerializedName("VIP") val vip: Movie
)
