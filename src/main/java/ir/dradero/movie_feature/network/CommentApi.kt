/*
 * Declares the Retrofit calls on the wp/v2/comments path. A GET lists one post's comments,
 * filtered by order and status, and a form-encoded POST submits a new comment. Both suspend and
 * return the raw Response, so callers must check the status themselves.
 */
package ir.dradero.movie_feature.network

import ir.dradero.movie_feature.model.Comment
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommentApi {
    @GET("wp/v2/comments")
    suspend fun getPostComments(
        @Query("post") postId: String,
        @Query("order") order: String,
        @Query("status") status: String,
        @Query("per_page") perPage: Int = 20
    ): Response<List<Comment>>

    @FormUrlEncoded
    @POST("wp/v2/comments")
    suspend fun submitComment(
        @Field("author") userId: String,
        @Field("author_name") userName: String,
        @Field("author_email") userEmail: String,
        @Field("content") comment: String,
        @Field("post") postId: String
    ): Response<Comment>
}
