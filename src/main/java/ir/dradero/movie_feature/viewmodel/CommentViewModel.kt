/*
 * Loads a post's approved comments and submits new ones through CommentRepo, publishing results
 * through read-only LiveData views of private mutable holders. Each call launches a coroutine in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. A failed repository result
 * posts nothing, and observers keep the last value.
 */
package ir.dradero.movie_feature.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import ir.dradero.movie_feature.model.Comment
import ir.dradero.movie_feature.repository.comment.CommentRepo

import javax.inject.Inject

import kotlinx.coroutines.launch

class CommentViewModel @Inject constructor(private val commentRepo: CommentRepo) : ViewModel() {

    private val _commentsLiveData: MutableLiveData<List<Comment>> = MutableLiveData()
    val commentsLiveData: LiveData<List<Comment>>
        get() = _commentsLiveData

    private val _submitCommentLiveData: MutableLiveData<Comment> = MutableLiveData()
    val submitCommentLiveData: LiveData<Comment>
        get() = _submitCommentLiveData

    fun getPostComments(postId: String, perPage: Int = 20) {
        viewModelScope.launch {
            val comments = commentRepo.getPostComments(
                postId,
                order = "desc",
                status = "approve",
                perPage = perPage
            )

            // On failure the old list stays in place and no error is exposed.
            if (comments.isSuccess) {
                comments.getOrNull()?.let { commentsResult ->
                    // attach each comment's newest reply and drop every comment that replies to one
                    // on this page, so a second reply is no comment of its own
                    val res = commentsResult.map { comment ->
                        val answer = commentsResult.firstOrNull { it.parent == comment.id }
                        comment.copy(answer = answer)
                    }
                        .filter { it.parent !in commentsResult.map { r -> r.id } }

                    _commentsLiveData.value = res
                }
            }
        }
    }

    fun submitComment(userId: String, userName: String, comment: String, postId: String) {
        viewModelScope.launch {
            val submitComment = commentRepo.submitComment(
                userId,
                userName,
                "user@mail.example",
                comment,
                postId = postId
            )
            if (submitComment.isSuccess) {
                submitComment.getOrNull()?.let {
                    // Only a successful result reaches observers.
                    _submitCommentLiveData.value = it
                }
            }
        }
    }
}
