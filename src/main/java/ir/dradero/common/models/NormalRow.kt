/*
 * Describes one named row of Movie entries, keyed by "RowId", with totalResults and Total counts
 * read from separate JSON keys.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class NormalRow(
    @SerializedName("data") val data: List<Movie>,
    @SerializedName("totalResults") val totalResults: Int,
    @SerializedName("Rowname") val rowName: String,
    @SerializedName("RowId") val rowId: String,
    @SerializedName("Total") val total: Int
)
