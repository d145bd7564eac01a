/*
 * Holds one comment as Gson reads it; the JSON key author_name fills sender, and answer nests
 * another comment.
 */
package ir.dradero.movie_feature.model

import com.google.gson.annotations.SerializedName

data class Comment(
    val id: String,
    val parent: String,
    @SerializedName("author_name")
    val sender: String,
    val content: CommentContent,
    val answer: Comment?,
    val date: String
)
