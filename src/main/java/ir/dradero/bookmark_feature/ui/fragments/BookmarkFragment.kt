/*
 * Shows the signed-in user's bookmarked movies in a three-column grid, or a sign-in prompt for
 * guests. For a signed-in user, onCreateView shows a loading dialog, builds the adapter and a grid
 * that cannot scroll, then asks MovieViewModel for that user's bookmarks. observeBookmarks reacts
 * to each result: it hides the dialog, shows either the empty text or the list, and turns on
 * scrolling. It also installs a scroll listener that asks the adapter for the next page near the
 * end of the list.
 */
package ir.dradero.bookmark_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.bookmark_feature.R
import ir.dradero.bookmark_feature.databinding.FragmentBookmarkBinding
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.common.dialogs.LoadingDialog
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.show
import ir.dradero.common.utils.showLoading
import ir.dradero.common.utils.toSignIn
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MovieViewModel

@AndroidEntryPoint
class BookmarkFragment : Hilt_BookmarkFragment() {

    lateinit var binding: FragmentBookmarkBinding
    private val authViewModel: AuthViewModel by viewModels()
    private val movieViewModel: MovieViewModel by viewModels()
    private var loadingDialog: LoadingDialog? = null
    lateinit var movieAdapter: MovieAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookmark, container, false)
        // Guests only see the auth layout and trigger no request, so loadingDialog stays null and
        // movieAdapter is never assigned on this path.
        if (!authViewModel.isUserAuthenticated) {
            binding.layoutAuth.show()
            binding.btnAuth.setOnClickListener {
                toSignIn()
            }
        }else{
            // The dialog is kept in a field so the observer can dismiss it when the first result
            // arrives.
            loadingDialog = showLoading()
            movieAdapter = MovieAdapter(12, fragment = this, initialPageSize = 24)

            // Scrolling stays off until the bookmarks have loaded
            val gridLayoutManager = object : GridLayoutManager(requireContext(), 3) {
                override fun canScrollVertically(): Boolean = false
            }

            binding.recycler.apply {
                adapter = movieAdapter
                layoutManager = gridLayoutManager
            }

            // The result arrives later through bookmarkedMovies, which observeBookmarks watches.
            movieViewModel.getBookmarkedMovies(authViewModel.userId)
        }
        observeBookmarks()
        return binding.root
    }

    private fun observeBookmarks() {
        // Tying the observer to viewLifecycleOwner stops updates once this fragment's view is
        // destroyed.
        movieViewModel.bookmarkedMovies.observe(viewLifecycleOwner) { result ->
            loadingDialog?.dismiss()
            // An empty list swaps the recycler for the empty-bookmark message.
            if (result.search.isEmpty()) {
                binding.txtEmptyBookmark.show()
                binding.recycler.hide()
            }else{
                binding.txtEmptyBookmark.hide()
                binding.recycler.show()
                movieAdapter.onLoaded(result.search)
                // Swapping in a plain GridLayoutManager replaces the non-scrolling one, so
                // scrolling only becomes possible after bookmarks arrive; a later list keeps the
                // scrolling one and its position, and replaces the paging listener.
                val gridLayout = GridLayoutManager(requireContext(), 3)
                if (binding.recycler.layoutManager?.canScrollVertically() != true) binding.recycler.layoutManager = gridLayout
                binding.recycler.clearOnScrollListeners()
                binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Only downward scrolls count, and nothing happens once the adapter
                        // reports no more pages.
                        if (dy > 0 && movieAdapter.hasMore) {

                            // If the layout manager is not a GridLayoutManager, the listener
                            // returns without paging.
                            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return

                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            val totalItemCount = movieAdapter.itemCount

                            // Six items are two rows of three, so with 24 items a page load starts
                            // once position 18 is visible.
                            if (lastVisibleItem >= totalItemCount - 6) {
                                movieAdapter.loadNextPage()
                            }
                        }
                    }
                })
            }

        }
    }

}
