/*
 * Fills one comment row from a Comment: the sender, the time part of the date, the content with
 * its HTML stripped, and an optional answer card, then plays a slide-in animation on the row.
 */
package ir.dradero.movie_feature.ui.fragments

import android.view.View
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.utils.removeHTML
import ir.dradero.common.utils.startAnimation
import ir.dradero.common_resource.R
import ir.dradero.movie_feature.databinding.CommentRecyclerBinding
import ir.dradero.movie_feature.model.Comment

/**
 * Binds one Comment row and shows the answer card only when the comment has an answer.
 */
object CommentItemBinder : (Comment, CommentRecyclerBinding, Int, EasyAdapter<Comment, CommentRecyclerBinding>) -> Unit {
    override fun invoke(
        item: Comment,
        binding: CommentRecyclerBinding,
        position: Int,
        adapter: EasyAdapter<Comment, CommentRecyclerBinding>
    ) {
        binding.txtCommentSender.text = item.sender
        // Keeps the text after the last "T", so "xxxxTyy" shows "yy". A date with no "T" is shown
        // whole.
        binding.txtCommentTime.text = item.date.split("T").last()
        // A null rendered value sets the text to null, which clears any text a recycled row still
        // holds.
        binding.txtCommentContent.text = item.content.rendered?.removeHTML()
        // Both branches set the card's visibility, so a recycled row never keeps the answer card
        // of an earlier item.
        if (item.answer != null) {
            binding.cardAnswer.visibility = View.VISIBLE
            binding.txtAnswerSender.text = "${item.answer.sender}:"
            binding.txtAnswer.text = item.answer.content.rendered?.removeHTML()
        } else
            binding.cardAnswer.visibility = View.GONE
        binding.root.startAnimation(R.anim.slide_in_down_long)
    }
}
