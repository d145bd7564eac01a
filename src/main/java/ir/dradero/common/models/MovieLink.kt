/*
 * Wraps the JSON "Search" array as a list of Link entries.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class MovieLink(
    @SerializedName("Search") val search: List<Link>
)
