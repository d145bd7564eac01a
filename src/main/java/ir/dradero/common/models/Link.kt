/*
 * Gson fills one link entry from JSON, where FilePath becomes link and Sub becomes subtitle, while
 * id and CatId stay Strings.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

data class Link(
    @SerializedName("id")
    val id: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("FilePath")
    val link: String,
    @SerializedName("Sub")
    val subtitle: String,
    @SerializedName("CatName")
    val catName: String,
    @SerializedName("CatId")
    val catId: String,
)
