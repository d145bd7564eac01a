package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

//this class is used to normalize search that returns `Cid` and `Cname`
data class IndexCategory(
    @SerializedName("Cid")
    val id: String,
    @SerializedName("Cname")
    val name: String,
    @SerializedName("FullW")
    val fullSize: Int = 0
)
