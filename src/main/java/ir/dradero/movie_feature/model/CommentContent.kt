/*
 * Wraps a comment body's rendered text, which Gson leaves null when that key is absent.
 */
package ir.dradero.movie_feature.model

data class CommentContent(val rendered: String?)
