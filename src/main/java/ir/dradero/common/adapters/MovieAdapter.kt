/*
 * Shows movie cards in a RecyclerView, first as placeholder rows and then as real data. Until
 * onLoaded runs, the item count is fakeItemCount and every row is bound with null, so the shimmer
 * layout stays on screen. onLoaded stores the full list and shows either all of it or its first
 * initialPageSize items. loadNextPage then widens that visible prefix. Each bound card stores its
 * movie in SaveInApp when clicked, then either navigates through the given fragment or calls
 * onMovieClick.
 */
package ir.dradero.common.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ir.dradero.common.models.Movie
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.load
import ir.dradero.common.utils.show
import ir.dradero.common.utils.toMovie
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.RecyclerMovieBinding

class MovieAdapter(
    private val fakeItemCount: Int = 5,
    private val fullSizeMovies: Boolean = false,
    private val fragment: Fragment? = null,
    private val clearBackstack: Boolean = false,
    private val onMovieClick: ((Movie) -> Unit)? = null,
    /** When > 0, only this many movies are shown initially; call [loadNextPage] for more. */
    private val initialPageSize: Int = 0
) : RecyclerView.Adapter<MovieAdapter.Holder>() {

    /**
     * The visible prefix of allMovies; getItemCount and onBindViewHolder index into this list, not
     * into allMovies.
     */
    var movies: List<Movie> = listOf()
        private set
    /**
     * Starts true so placeholders show; only onLoaded sets it false, and nothing here sets it back
     * to true.
     */
    var loading: Boolean = true
    private var allMovies: List<Movie> = listOf()

    /**
     * Stays false while loading, so loadNextPage does nothing before onLoaded has supplied data.
     */
    val hasMore: Boolean get() = !loading && movies.size < allMovies.size

    /**
     * Example: with 50 movies and initialPageSize 24, onLoaded shows 24; the first call inserts
     * items 24 to 47, the next inserts the last 2, and after that hasMore is false.
     */
    fun loadNextPage(pageSize: Int = if (initialPageSize > 0) initialPageSize else 24) {
        if (!hasMore || pageSize <= 0) return
        val startIndex = movies.size
        val endIndex = minOf(startIndex + pageSize, allMovies.size)
        // Slicing from 0 keeps movies a prefix of allMovies, so indices already bound stay valid
        // and only the tail is announced as inserted.
        movies = allMovies.subList(0, endIndex)
        notifyItemRangeInserted(startIndex, endIndex - startIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.recycler_movie,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // A null movie makes the holder leave the placeholder untouched.
        holder.bind(if (loading) null else movies[position])
    }

    override fun getItemCount(): Int = if (loading) fakeItemCount else movies.size

    @Suppress("NotifyDataSetChanged")
    fun onLoaded(data: List<Movie>) {
        loading = false
        allMovies = data
        // initialPageSize of 0 or less disables paging and exposes the whole list at once.
        movies = if (initialPageSize > 0) data.take(initialPageSize) else data
        // A full refresh is needed because the count jumps from fakeItemCount to the real size,
        // which may be larger or smaller.
        notifyDataSetChanged()
    }

    inner class Holder(
        val binding: RecyclerMovieBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(movie: Movie?) {
            // Placeholder rows return here, so the shimmer keeps running and no click listener is
            // set.
            if (movie == null) return

            binding.shimmer.hideShimmer()
            binding.shimmer.stopShimmer()

            binding.imgShimmerCardNormal.hide()
            binding.txtShimmerNormal.hide()

            binding.txtMovieTitleNormal.text = movie.title
            binding.imgMoviePoster.load(
                movie.poster,
                centerCrop = true,
                fadeDuration = 400
            )

            // The accessibility label joins the display title, the year and a score label with a
            // Persian comma.
            binding.root.contentDescription = listOf(
                movie.persianTitle?.takeIf { it.isNotBlank() } ?: movie.title,
                movie.year,
                "امتیاز ${movie.imdbPoint}"
            ).joinToString("، ")

            binding.txtMovieTitlePersian.text = movie.persianTitle?.takeIf { it.isNotBlank() } ?: movie.title

            binding.txtDoble.isVisible = movie.isDoub == "1"
            if (movie.isDoub != "1") {
                binding.txtDoble.hide()
            }

            // A blank or null tag hides the badge, so a recycled row does not show the previous
            // movie's tag.
            if (!movie.tag.isNullOrBlank()) {
                binding.txtTag.text = movie.tag
                binding.txtTag.show()
            } else {
                binding.txtTag.hide()
            }

            binding.txtPoint.text = movie.imdbPoint
            binding.txtMovieTitlePersian.text = movie.persianTitle?.takeIf { it.isNotBlank() } ?: movie.title

            // SaveInApp is written before navigating; a non-null fragment takes precedence over
            // onMovieClick, and if both are null the click only stores the movie.
            binding.root.setOnClickListener {
                SaveInApp.movie = movie
                if (fragment == null) {
                    onMovieClick?.invoke(movie)
                } else {
                    fragment.toMovie(clearBackstack, movie.postId, movie.isFree)
                }
            }
        }
    }
}
