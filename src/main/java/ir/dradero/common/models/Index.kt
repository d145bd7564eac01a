package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

//list of categories returned under `Search`
data class Index(
    @SerializedName("Search")
    val search: List<IndexCategory>
)
