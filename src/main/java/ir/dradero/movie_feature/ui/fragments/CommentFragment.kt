package ir.dradero.movie_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.utils.removeHTML
import ir.dradero.common.utils.startAnimation
import ir.dradero.movie_feature.R
import ir.dradero.movie_feature.databinding.CommentRecyclerBinding
import ir.dradero.movie_feature.databinding.FragmentCommentBinding
import ir.dradero.movie_feature.model.Comment
import ir.dradero.movie_feature.viewmodel.CommentViewModel

@AndroidEntryPoint
class CommentFragment : Fragment() {

    lateinit var binding: FragmentCommentBinding
    private val commentViewModel by viewModels<CommentViewModel>()
    lateinit var postId : String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater , R.layout.fragment_comment,container , false)
        // A missing "id" argument falls back to an empty id rather than null, so the request still
        // runs; a missing arguments bundle throws here.
        postId = requireArguments().getString("id","")!!
        commentViewModel.getPostComments(postId , 100)
        observeComments()
        binding.icBack.setOnClickListener {
            findNavController().popBackStack()
        }
        return binding.root
    }

    private fun observeComments(){
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission replaces the whole adapter.
        commentViewModel.commentsLiveData.observe(viewLifecycleOwner){ comments ->
            binding.commentsProgress.visibility = View.GONE
            binding.recyclerComments.adapter = EasyAdapter<Comment , CommentRecyclerBinding>(comments , R.layout.comment_recycler){ data , binding , _ , _ ->
                binding.txtCommentSender.text = data.sender
                // Keeps only the part after the last "T", e.g. "2023-01-02T10:15:00" gives
                // "10:15:00"; a date without "T" is shown whole.
                binding.txtCommentTime.text = data.date.split("T").last()
                binding.txtCommentContent.text = data.content.rendered?.removeHTML()

                // Each row sets the answer card's visibility only on the no-answer path, so a
                // recycled view hidden here stays hidden when later bound to a comment with an
                // answer.
                if (data.answer != null){
                    binding.txtAnswerSender.text = data.answer.sender + ":"
                    binding.txtAnswer.text = data.answer.content.rendered?.removeHTML()
                }
                else {
                    binding.cardAnswer.visibility = View.GONE
                }
                binding.root.startAnimation(ir.dradero.common_resource.R.anim.slide_in_down_long)
            }
        }
    }

}
