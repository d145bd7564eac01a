/*
 * Holds one search result page: Movie entries under "Search", totalResults, the "Response" string,
 * a category name and an optional timestamp.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class MovieSearch constructor(
    @SerializedName("Search") val search: List<Movie> = emptyList(),
    val totalResults: Int = 0,
    @SerializedName("Response") val response: String = "",
    @SerializedName("CatName") val catName: String = "",
    @SerializedName("TimeSamp") val timeStamp: Long? = null
)
