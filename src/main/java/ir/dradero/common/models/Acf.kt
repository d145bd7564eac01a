/*
 * Holds one title's descriptive metadata as Gson reads it from JSON, with @SerializedName mapping
 * each differing JSON key onto a Kotlin property.
 */
package ir.dradero.common.models

import com.google.gson.annotations.SerializedName

/**
 * Every value stays a String, including year, runtime and the rating; poster has no annotation, so
 * it is read from the JSON key poster.
 */
data class Acf(
    @SerializedName("farsititle")
    val persianTitle: String,
    @SerializedName("Title")
    val title: String,
    @SerializedName("Imdb_g")
    val imdbPoint: String,
    @SerializedName("Year")
    val year: String,
    @SerializedName("Runtime")
    val minute: String,
    @SerializedName("Genre")
    val genre: String,
    @SerializedName("Director")
    val director: String,
    @SerializedName("Actors")
    val actors: String,
    @SerializedName("Language")
    val language: String,
    @SerializedName("Country")
    val country: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Writer")
    val writer: String,
    @SerializedName("movie_dis")
    val movieDis: String,
    val poster: String,
)
