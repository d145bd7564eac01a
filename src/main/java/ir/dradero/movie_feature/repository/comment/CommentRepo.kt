/*
 * Defines the comment repository contract: each call suspends and returns a Result, and even a
 * success may carry null data.
 */
package ir.dradero.movie_feature.repository.comment

import ir.dradero.movie_feature.model.Comment

interface CommentRepo {
    /**
     * Overrides cannot redeclare defaults, so this default of 20 also applies through
     * implementations.
     */
    suspend fun getPostComments(
        postId: String,
        order: String,
        status: String,
        perPage: Int = 20
    ): Result<List<Comment>?>

    suspend fun submitComment(
        userId: String,
        userName: String,
        userEmail: String,
        comment: String,
        postId: String
    ): Result<Comment?>
}
