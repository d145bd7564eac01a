/*
 * Sets up the main screen after setContentView: it takes the NavController from the navigation
 * host and ties the bottom bar to it. On a television the bar is hidden, the tvNavigation views
 * take its place and installTvFocus is called on the root. A destination listener shows or hides
 * the action bar, and SaveInApp.actionBarMore sets its title. Typed queries and the filter
 * screen's answer both end in movieViewModel.searchMovies, and one observer of searchLiveData
 * hides the progress, toggles the retry panel and replaces the list.
 */
package ir.dradero.movieapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.bases.DradeRoActivity
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.models.Movie
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.load
import ir.dradero.common.utils.onTypingFinished
import ir.dradero.common.utils.show
import ir.dradero.common.utils.toMovie
import ir.dradero.common.viewmodels.MovieViewModel
import ir.dradero.common_resource.databinding.RecyclerSearchMovieBinding
import ir.dradero.movieapp.databinding.ActivityMainBinding

/**
 * Hosts the navigation graph: the bottom bar (or the rail on TV) switches between home, category,
 * bookmark and profile, and the action bar shows the title of a "see all" list. Its search panel
 * searches the catalogue by title, or by the filters that FilterActivity returns.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Set in onCreate; a tapped search result opens its movie through it.
     */
    lateinit var navController: NavController
    /**
     * Scoped to this activity, so the last search results outlive a rotation.
     */
    private val movieViewModel: MovieViewModel by viewModels()

    // FilterActivity answers with code 101 and its nine filters as strings ("" for unset).
    private val filter = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // Any other code, such as a back press giving RESULT_CANCELED (0), leaves the current
        // results and panels as they are.
        if (result.resultCode != 101 || data == null) return@registerForActivityResult
        // Shows progress before the request; the searchLiveData observer hides it.
        searching()
        movieViewModel.searchMovies(
            query = data.getStringExtra("search").orEmpty(),
            genre = data.getStringExtra("genre").orEmpty(),
            country = data.getStringExtra("country").orEmpty(),
            imdb_g = data.getStringExtra("imdb").orEmpty(),
            startYear = data.getStringExtra("year").orEmpty(),
            endYear = data.getStringExtra("year_end").orEmpty(),
            series = data.getStringExtra("series").orEmpty(),
            movies = data.getStringExtra("movie").orEmpty(),
            dubbed = data.getStringExtra("dubbed").orEmpty(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The cast throws unless R.id.navigation holds a NavHostFragment.
        navController = (supportFragmentManager.findFragmentById(R.id.navigation) as NavHostFragment).navController
        binding.bottomBar.setupWithNavController(navController)

        val tabs = mapOf(
            binding.tvHome to R.id.home_fragment,
            binding.tvCategory to R.id.category_fragment,
            binding.tvBookmark to R.id.bookmark_fragment,
            binding.tvAccount to R.id.profile_fragment,
        )
        if (isTelevision()) {
            binding.bottomBar.hide()
            binding.tvNavigation.show()
            // Rail items set the bottom bar's selected item instead of navigating themselves, so
            // both paths go through the bar.
            tabs.forEach { (view, destination) -> view.setOnClickListener { binding.bottomBar.selectedItemId = destination } }
            binding.root.installTvFocus()
        }
        // The profile button takes the same route through the bar's selection.
        binding.btnProfile.setOnClickListener { binding.bottomBar.selectedItemId = R.id.profile_fragment }

        // Only the four top-level screens show the action bar; the others bring their own header.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val topLevel = destination.id in tabs.values || destination.id == R.id.category_movies_fragment
            if (topLevel) binding.actionBar.show() else binding.actionBar.hide()
        }
        SaveInApp.actionBarMore.observe(this) { title ->
            binding.txtTitle.text = title ?: getString(R.string.app_name)
        }
        setUpSearch()
    }

    private fun setUpSearch() {
        // Starts empty; the searchLiveData observer replaces its items.
        val results = EasyAdapter<Movie, RecyclerSearchMovieBinding>(
            emptyList(),
            ir.dradero.common_resource.R.layout.recycler_search_movie
        ) { movie, item, _, _ ->
            item.imgMoviePoster.load(movie.poster, lowQuality = true)
            item.txtMovieTitlePersian.text = movie.persianTitle.ifBlank { movie.title }
            item.txtMovieTitle.text = movie.title
            item.txtPoint.text = movie.imdbPoint
            item.root.setOnClickListener {
                // The movie is kept in SaveInApp and the search panel hidden before the movie
                // screen opens.
                SaveInApp.movie = movie
                binding.searchLayout.hide()
                navController.toMovie(movie.postId, movie.isFree, null)
            }
        }
        binding.recyclerSearchMovie.adapter = results
        binding.btnSearch.setOnClickListener { binding.searchLayout.show() }
        binding.tvSearch.setOnClickListener { binding.searchLayout.show() }
        binding.btnBackFromSearch.setOnClickListener { binding.searchLayout.hide() }
        binding.btnFilterSearch.setOnClickListener { filter.launch(Intent(this, FilterActivity::class.java)) }
        binding.edtSearchMovie.onTypingFinished {
            // Trimmed, so a query of only spaces counts as empty and shows no progress.
            val query = binding.edtSearchMovie.text.toString().trim()
            if (query.isEmpty()) {
                movieViewModel.emptySearch()
            } else {
                searching()
                movieViewModel.searchMovies(query)
            }
        }
        binding.searchRetry.setOnClickListener {
            searching()
            movieViewModel.retrySearch()
        }
        // A null result is a failed search: the retry panel shows and the last results are cleared.
        movieViewModel.searchLiveData.observe(this) {
            binding.searchProgress.hide()
            if (it == null) binding.searchStatusPanel.show() else binding.searchStatusPanel.hide()
            // A result whose search list is null also gives an empty list, but keeps the retry
            // panel hidden.
            results.changeData(it?.search.orEmpty())
        }
    }

    private fun searching() {
        binding.searchStatusPanel.hide()
        binding.searchProgress.show()
    }

    /**
     * Returns true when the nav controller moved up; otherwise the activity's own up handling
     * decides.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp() || super.onSupportNavigateUp()
}
