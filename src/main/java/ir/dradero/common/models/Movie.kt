/*
 * Holds one movie entry decoded from JSON by Gson, where @SerializedName maps the service's key
 * names, such as "farsititle" or "Imdb_g", onto Kotlin properties.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; keys
 * missing from the JSON keep these defaults, and sum and isFree are read from keys matching their
 * own names.
 */
data class Movie constructor(
    @SerializedName("Title") val title: String = "",
    @SerializedName("farsititle") val persianTitle: String = "",
    @SerializedName("Year") val year: String = "",
    @SerializedName("imdbID") val imdbId: String = "",
    @SerializedName("Imdb_g") val imdbPoint: String = "",
    @SerializedName("Type") val type: String = "",
    @SerializedName("Poster") val poster: String = "",
    @SerializedName("IMG") val img: String? = null,
    @SerializedName("postid") val postId: String = "",
    @SerializedName("IsDoub") val isDoub: String = "",
    @SerializedName("Tag") val tag: String = "",
    val sum: String = "",
    @SerializedName("firstlink") val firstLink: String = "",
    val isFree: String = "",
    @SerializedName("link") val link: String? = null,
    @SerializedName("time") val time: String? = null
)
