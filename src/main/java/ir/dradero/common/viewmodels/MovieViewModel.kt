/*
 * Serves movie catalogue data from MovieRepo to the UI through LiveData. Each public loader
 * launches a coroutine in viewModelScope, calls the repository and publishes the Result's value.
 * Most failures feed one shared connectionError flag, and retryHomeRequests clears it and
 * re-requests only the home data still missing. Home rows are paged through the shared SaveInApp
 * state, so paging resumes where an earlier instance stopped. Searches keep their filters and job,
 * so a retry replays the last search and a new search cancels the previous one. Bookmarked post
 * ids are mirrored in SharedPreferences under "bookmarks" so isMovieBookmarked can answer without
 * a request.
 */
package ir.dradero.common.viewmodels

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dradero.common.models.IPCheck
import ir.dradero.common.models.MovieLink
import ir.dradero.common.models.MovieSearch
import ir.dradero.common.models.Post
import ir.dradero.common.repository.movie.MovieRepo
import ir.dradero.common.utils.HomeData
import ir.dradero.common.utils.SaveInApp
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MovieViewModel @Inject constructor(
    private val movieRepo: MovieRepo,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val _sliderMovieLiveData = MutableLiveData<MovieSearch>()
    val sliderMovieLiveData: LiveData<MovieSearch> get() = _sliderMovieLiveData
    private val _moviesLiveData = MutableLiveData<MovieSearch>()
    val moviesLiveData: LiveData<MovieSearch> get() = _moviesLiveData
    private val _searchLiveData = MutableLiveData<MovieSearch>()
    val searchLiveData: LiveData<MovieSearch> get() = _searchLiveData
    private val _recentWatched = MutableLiveData<MovieSearch>()
    val recentWatched: LiveData<MovieSearch> get() = _recentWatched
    private val _checkIP = MutableLiveData<IPCheck>()
    val checkIP: LiveData<IPCheck> get() = _checkIP
    /**
     * Guard for getDownloadLinks: while true, further calls return at once, so only one link
     * request is in flight.
     */
    private var gettingDownloadLinks = false
    private val _bookmarkedMovies = MutableLiveData<MovieSearch>()
    /**
     * Set by every searchMovies call before its request starts, so retrySearch can replay a search
     * that failed.
     */
    private var lastSearchFilters: SearchFilters? = null

    /**
     * Latest search coroutine; a new search or emptySearch cancels it so a slow earlier response
     * cannot overwrite newer results.
     */
    private var searchJob: Job? = null

    // Continues from the home pages already loaded in this app session
    var lastRowLoaded = SaveInApp.homePagesLoaded

    /**
     * Snapshot of the searchMovies arguments; rating holds imdb_g, and start and end hold the year
     * range.
     */
    private data class SearchFilters(
        val query: String,
        val genre: String,
        val country: String,
        val rated: String,
        val rating: String,
        val start: String,
        val end: String,
        val series: String,
        val movies: String,
        val dubbed: String,
    )

    /**
     * True while a getNewHomeRow request runs; the finally block resets it on success, failure and
     * cancellation.
     */
    var loadingRow = false

    /**
     * Does nothing until a search has run; the replay passes no onJob, so the new job is only kept
     * in searchJob.
     */
    fun retrySearch() {
        val filters = lastSearchFilters ?: return
        searchMovies(
            filters.query,
            filters.genre,
            filters.country,
            filters.rated,
            filters.rating,
            filters.start,
            filters.end,
            filters.series,
            filters.movies,
            dubbed = filters.dubbed,
        )
    }

    fun emptySearch() {
        searchJob?.cancel()
        // Posts an empty MovieSearch rather than null, so observers can tell a cleared search from
        // a failed one, which searchMovies reports as null.
        _searchLiveData.value = MovieSearch(emptyList(), 0, "", "")
    }

    fun checkIP() {
        viewModelScope.launch {
            // Once an IPCheck is stored, later calls skip the request; a failure stores nothing,
            // so the next call tries again.
            if (_checkIP.value != null) return@launch
            movieRepo.checkIP().getOrNull()?.let {
                _checkIP.value = it
            }
        }
    }

    fun getRecentWatchedMovies(phone: String) {
        viewModelScope.launch {
            val result = movieRepo.getRecentWatchedMovies(phone)
            result.getOrNull()?.let {
                _recentWatched.value = it
            }
            // Flags the error only when it is not already true, so observers are not sent true
            // twice.
            if (result.exceptionOrNull() != null && _connectionError.value != true) {
                _connectionError.postValue(true)
            }
        }
    }

    fun setMovieAsWatched(
        postId: String,
        time: String,
        fileId: String,
        phone: String,
    ) {
        viewModelScope.launch {
            // The result is ignored, so a failed update is neither retried nor reported.
            movieRepo.setMovieAsWatched(postId = postId, time = time, fileId = fileId, phone = phone)
        }
    }

    /**
     * Pages home rows one at a time: with lastRowLoaded at 2 it requests row 3, and only on
     * success do lastRowLoaded and SaveInApp.homePagesLoaded become 3; on failure they stay at 2,
     * so the next call asks for row 3 again. Calls made while loadingRow is true are dropped.
     */
    fun getNewHomeRow(onReceive: () -> Unit) {
        if (loadingRow) return
        val nextRowLoaded = lastRowLoaded + 1
        loadingRow = true
        viewModelScope.launch {
            try {
                // A null body is turned into an IOException so it takes the same failure path as a
                // network error.
                val rowPost = movieRepo.getRow(nextRowLoaded).getOrThrow()
                    ?: throw IOException("Empty home response")
                SaveInApp.homeResultsPerRow = rowPost.totalResults
                SaveInApp.maxRows = rowPost.totalPage
                SaveInApp.homeData += rowPost.data.map {
                    // The vip entry is kept only when its postId is not blank and not "0";
                    // otherwise the row gets a null vip.
                    val vip = it.vip?.takeIf { !it.postId.isNullOrBlank() && it.postId != "0" }
                    HomeData(it.normal, vip)
                }
                // The counters move only after the row's data has been appended.
                lastRowLoaded = nextRowLoaded
                SaveInApp.homePagesLoaded = nextRowLoaded
                // Unlike the other loaders, a successful row also clears the connection error.
                _connectionError.value = false
                onReceive()
            } catch (e: CancellationException) {
                // Rethrown so that clearing viewModelScope stops the coroutine instead of being
                // reported as a connection error.
                throw e
            } catch (_: Exception) {
                _connectionError.value = true
            } finally {
                loadingRow = false
            }
        }
    }

    fun getSliderMovies() {
        viewModelScope.launch {
            movieRepo.getMovies(4885).let {
                val result = it.getOrNull()
                if (result != null) {
                    _sliderMovieLiveData.value = result
                }
                if (it.exceptionOrNull() != null && _connectionError.value != true) {
                    _connectionError.postValue(true)
                }
            }
        }
    }

    /**
     * Same request as getMovies(id) but hands the result to the caller instead of moviesLiveData;
     * onReceive is not called on failure.
     */
    fun getMovies(id: Int, onReceive: (MovieSearch) -> Unit) {
        viewModelScope.launch {
            movieRepo.getMovies(id).let {
                val result = it.getOrNull()
                if (result != null) {
                    onReceive(result)
                }
                if (it.exceptionOrNull() != null && _connectionError.value != true) {
                    _connectionError.postValue(true)
                }
            }
        }
    }

    fun getMovies(id: Int) {
        viewModelScope.launch {
            movieRepo.getMovies(id).let {
                val result = it.getOrNull()
                if (result != null) {
                    _moviesLiveData.value = result
                }
                if (it.exceptionOrNull() != null && _connectionError.value != true) {
                    _connectionError.postValue(true)
                }
            }
        }
    }

    /**
     * Publishes into the same moviesLiveData as getMovies, so observers cannot tell which call
     * produced a value.
     */
    fun getMovies100(id: Int) {
        viewModelScope.launch {
            movieRepo.getMovies100(id).let {
                val result = it.getOrNull()
                if (result != null) {
                    _moviesLiveData.value = it.getOrNull()
                }
                if (it.exceptionOrNull() != null && _connectionError.value != true) {
                    _connectionError.postValue(true)
                }
            }
        }
    }

    /**
     * Publishes into moviesLiveData; failures are dropped without touching connectionError.
     */
    fun getMovieDetails(movieId: String) {
        viewModelScope.launch {
            movieRepo.getMovieDetails(movieId).let {
                val result = it.getOrNull()
                if (result != null) {
                    _moviesLiveData.value = result
                }
            }
        }
    }

    private val _postLiveData = MutableLiveData<Post>()
    val postLiveData: LiveData<Post> get() = _postLiveData

    fun getPostDetails(movieId: String) {
        viewModelScope.launch {
            val result = movieRepo.getPostDetails(movieId)
            result.getOrNull()?.let {
                _postLiveData.value = it
            }
            if (result.exceptionOrNull() != null && _connectionError.value != true) {
                _connectionError.postValue(true)
            }
        }
    }

    fun searchMovies(
        query: String = "",
        genre: String = "",
        country: String = "",
        rated: String = "",
        imdb_g: String = "",
        startYear: String = "",
        endYear: String = "",
        series: String = "",
        movies: String = "",
        dubbed: String = "",
        onJob: (Job) -> Unit = {},
    ) {
        lastSearchFilters = SearchFilters(
            query = query,
            genre = genre,
            country = country,
            rated = rated,
            rating = imdb_g,
            start = startYear,
            end = endYear,
            series = series,
            movies = movies,
            dubbed = dubbed,
        )
        // Cancelling before launching keeps at most one search running.
        searchJob?.cancel()
        val job = viewModelScope.launch {
            movieRepo.searchMovies(
                query,
                genre,
                country,
                rated,
                imdb_g,
                startYear,
                endYear,
                series,
                movies,
                dubbed,
            ).let {
                val result = it.getOrNull()
                if (result != null) {
                    _searchLiveData.value = result
                }
                // A failed search publishes null instead of setting connectionError, so search
                // errors stay separate from the home error flag.
                if (it.exceptionOrNull() != null) {
                    _searchLiveData.value = null
                }
            }
        }
        searchJob = job
        // Gives the caller the job so it can cancel or await this particular search.
        onJob(job)
    }

    private val _downloadLinksLiveData = MutableLiveData<MovieLink?>()
    val downloadLinksLiveData: LiveData<MovieLink?> get() = _downloadLinksLiveData

    fun getDownloadLinks(postId: String) {
        if (gettingDownloadLinks) return
        gettingDownloadLinks = true
        viewModelScope.launch {
            movieRepo.getMovieLinks(postId).let {
                // The guard flag is cleared on success, even when the value is null, and on
                // failure below; either way a later call can request again.
                if (it.isSuccess) {
                    val result = it.getOrNull()
                    if (result != null) {
                        _downloadLinksLiveData.value = result
                    }
                    gettingDownloadLinks = false
                }
                if (it.exceptionOrNull() != null) {
                    if (_connectionError.value != true)
                        _connectionError.postValue(true)
                    gettingDownloadLinks = false
                }
            }
        }
    }

    private val _connectionError = MutableLiveData(false)
    val connectionError: LiveData<Boolean> get() = _connectionError

    fun retryHomeRequests(phone: String) {
        // Cleared first so any new failure emits true again; only the slider and recently watched
        // lists are reloaded, and only if they never loaded. The recently watched list also needs
        // a non-blank phone.
        _connectionError.value = false
        if (_sliderMovieLiveData.value == null) {
            getSliderMovies()
        }
        if (phone.isNotBlank() && _recentWatched.value == null) {
            getRecentWatchedMovies(phone)
        }
    }

    /**
     * Replaces the stored bookmark set with the ids from the server, dropping any ids that exist
     * only locally.
     */
    fun getBookmarkedMovies(userId: String) {
        viewModelScope.launch {
            movieRepo.getBookmarks(userId).let { result ->
                result.getOrNull()?.let {
                    _bookmarkedMovies.value = it
                    sharedPreferences.edit().putStringSet(
                        "bookmarks",
                        _bookmarkedMovies.value?.search?.map { it.postId }?.toSet()
                    ).apply()
                }
                result.exceptionOrNull()?.let {
                    // Failures are only logged; connectionError and the stored set are left as
                    // they were.
                    println("Bookmarks Failed: ${it.message}")
                }
            }
        }
    }

    val bookmarkedMovies: LiveData<MovieSearch> get() = _bookmarkedMovies

    fun bookmarkMovie(
        userId: String,
        postId: String,
        onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            movieRepo.bookmarkMovie(userId, postId).let { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val oldBookmarks =
                        sharedPreferences.getStringSet("bookmarks", emptySet()) ?: emptySet()
                    sharedPreferences.edit().putStringSet(
                        "bookmarks",
                        oldBookmarks + postId
                    ).apply()
                    onDone()
                }
            }
        }
    }

    fun unBookmarkMovie(
        userId: String,
        postId: String,
        onDone: () -> Unit,
    ) {
        viewModelScope.launch {
            movieRepo.removeBookmark(userId, postId).let { result ->
                if (result.isSuccess && result.getOrNull() != null) {
                    val oldBookmarks =
                        sharedPreferences.getStringSet("bookmarks", emptySet()) ?: emptySet()
                    sharedPreferences.edit().putStringSet(
                        "bookmarks",
                        oldBookmarks - postId
                    ).apply()
                    onDone()
                }
            }
        }

    }

    /**
     * Reads only the local set, with no request; it returns false for every post until bookmarks
     * have been fetched or added.
     */
    fun isMovieBookmarked(postId: String): Boolean {
        val bookmarks = sharedPreferences.getStringSet("bookmarks", emptySet()) ?: emptySet()
        return postId in bookmarks
    }
}
