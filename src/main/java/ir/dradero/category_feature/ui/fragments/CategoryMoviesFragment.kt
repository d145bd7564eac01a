/*
 * Shows a three-column grid of movies for one category, taken from the fragment arguments "id" and
 * "title". onCreateView publishes the title, asks MovieViewModel for that category's movies and
 * attaches a MovieAdapter. When moviesLiveData emits, the results go to the adapter and a
 * scrollable grid manager replaces the locked one. A scroll listener then asks the adapter for
 * more pages near the end.
 */
package ir.dradero.category_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.category_feature.R
import ir.dradero.category_feature.databinding.FragmentCategoryMoviesBinding
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.viewmodels.MovieViewModel

@AndroidEntryPoint
class CategoryMoviesFragment : Hilt_CategoryMoviesFragment() {

    lateinit var binding: FragmentCategoryMoviesBinding
    private val viewModel by viewModels<MovieViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        SaveInApp.actionBarMore.value = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_category_movies, container, false)

        // id is null only when arguments is null, and then no movies are requested.
        val id = arguments?.getString("id", "")?.toInt()
        val categoryTitle = arguments?.getString("title", "")
        // MainActivity shows this as the action bar's title; onDestroy clears it again.
        SaveInApp.actionBarMore.value = categoryTitle


        id?.let {
            viewModel.getMovies100(id)
        }
        val adapterMovie= MovieAdapter(12, fragment = this, initialPageSize = 24)
        binding.recycler.adapter= adapterMovie
        // Vertical scrolling stays off until the first page has loaded
        binding.recycler.layoutManager=object : GridLayoutManager(requireContext(), 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        viewModel.moviesLiveData.observe(viewLifecycleOwner) {
            adapterMovie.onLoaded(it.search)
            // Each emission installs a new three-column manager with the default
            // canScrollVertically, so the grid can scroll.
            binding.recycler.layoutManager = GridLayoutManager(requireContext(), 3)
        }

        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only downward scrolls count, and hasMore stops further requests once the adapter
                // reports no more pages.
                if (dy > 0 && adapterMovie.hasMore) {
                    val layoutManager =
                        recyclerView.layoutManager as? GridLayoutManager ?: return
                    // With 24 items, the next page is requested once position 18 or later is
                    // visible, which is the last two rows of three.
                    if (layoutManager.findLastVisibleItemPosition() >= adapterMovie.itemCount - 6) {
                        adapterMovie.loadNextPage()
                    }
                }
            }
        })


        return binding.root
    }
}
