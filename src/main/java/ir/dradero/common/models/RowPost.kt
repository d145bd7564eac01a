/*
 * Holds one page of row items parsed by Gson, with total result and page counts.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class RowPost(
    @SerializedName("data")
    val data: List<RowItem>,
    @SerializedName("totalResults")
    val totalResults: Int,
    @SerializedName("totalpage")
    val totalPage: Int
)
