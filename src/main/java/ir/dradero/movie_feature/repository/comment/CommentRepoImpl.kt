/*
 * Implements CommentRepo by forwarding each call unchanged to CommentApi and wrapping the response
 * body in a Result.
 */
package ir.dradero.movie_feature.repository.comment

import ir.dradero.movie_feature.model.Comment
import ir.dradero.movie_feature.network.CommentApi

class CommentRepoImpl(private val commentApi: CommentApi) : CommentRepo {
    override suspend fun getPostComments(
        postId: String,
        order: String,
        status: String,
        perPage: Int
    ): Result<List<Comment>?> {
        // runCatching turns a thrown network or parsing exception into a failed Result, but an
        // HTTP error status does not throw, so it becomes a success holding null.
        return kotlin.runCatching {
            commentApi.getPostComments(postId, order, status, perPage).body()
        }
    }

    override suspend fun submitComment(
        userId: String,
        userName: String,
        userEmail: String,
        comment: String,
        postId: String
    ): Result<Comment?> {
        // A rejected submission likewise yields a success with null, so callers must check for
        // null as well as failure.
        return kotlin.runCatching {
            commentApi.submitComment(userId, userName, userEmail, comment, postId).body()
        }
    }
}
