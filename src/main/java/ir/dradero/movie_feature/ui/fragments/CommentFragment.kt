/*
 * Shows the comments of one post: it reads the post id from the fragment arguments, asks
 * CommentViewModel to load that post's comments, and renders each list the view model publishes.
 * Loading starts before the observer is attached, and every emission hides the progress indicator
 * and rebuilds the list adapter.
 */
package ir.dradero.movie_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.movie_feature.R
import ir.dradero.movie_feature.databinding.CommentRecyclerBinding
import ir.dradero.movie_feature.databinding.FragmentCommentBinding
import ir.dradero.movie_feature.model.Comment
import ir.dradero.movie_feature.viewmodel.CommentViewModel

@AndroidEntryPoint
class CommentFragment : Hilt_CommentFragment() {

    lateinit var binding: FragmentCommentBinding
    private val commentViewModel by viewModels<CommentViewModel>()
    lateinit var postId : String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater , R.layout.fragment_comment,container , false)
        // A missing "id" argument yields an empty string rather than a crash.
        postId = requireArguments().getString("id","")!!
        // Runs on every view creation, so returning to this fragment from the back stack requests
        // the comments again.
        commentViewModel.getPostComments(postId , 100)
        observeComments()
        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun observeComments(){
        // Bound to the view lifecycle, so the observer is dropped with each destroyed binding and
        // never touches a stale one.
        commentViewModel.commentsLiveData.observe(viewLifecycleOwner){ comments ->
            binding.commentsProgress.visibility = View.GONE
            // Each emission builds a new adapter, so the whole list is replaced rather than
            // updated item by item.
            binding.recyclerComments.adapter = EasyAdapter<Comment , CommentRecyclerBinding>(comments , R.layout.comment_recycler, onBind = CommentItemBinder)
        }
    }

}
