/*
 * Holds process-wide app state in companion fields shared by every caller. LiveData fields let
 * observers react to changes, and plain fields are read and written directly.
 */
package ir.dradero.common.utils

import androidx.lifecycle.MutableLiveData
import ir.dradero.common.models.Link
import ir.dradero.common.models.Movie

class SaveInApp {
    companion object{
        var homeData = listOf<HomeData>()
        var timeStamp = MutableLiveData<Long?>(null)
        var userIsVip = MutableLiveData(false)
        var inIran = MutableLiveData<Boolean?>(null)
        var maxRows = Int.MAX_VALUE
        var homeResultsPerRow = 3
        var actionBarMore = MutableLiveData<String?>(null)
        var refresh = false
        /**
         * movie is lateinit, so reading it before assignment throws. currentMovieOrNull checks
         * initialization and returns null instead.
         */
        lateinit var movie:  Movie
        fun currentMovieOrNull(): Movie? =
            if (::movie.isInitialized) movie else null

        var suggestionList= listOf<Movie>()
        var movieId: String? = null
        var recentOwner: String? = null
        var movieFree: String? = null
        var linkList = listOf<Link>()
        var linkPosition = 0
        var homePagesLoaded = 0
    }
}
