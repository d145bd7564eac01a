/*
 * Implements the movie repository over MovieApi: every method makes one Retrofit call inside
 * movieCall and passes the Response to requiredBody. requiredBody turns a non-success status into
 * HttpException and a null body into IOException. movieCall converts those, and any other
 * Exception, into Result.failure while rethrowing cancellation. A caller therefore gets either the
 * parsed body or a failure, and coroutine cancellation still stops the caller. Only
 * setMovieAsWatched reads its body into a String and closes it; the bookmark calls return the open
 * ResponseBody.
 */
package ir.dradero.common.repository.movie

import ir.dradero.common.models.IPCheck
import ir.dradero.common.models.Index
import ir.dradero.common.models.MovieLink
import ir.dradero.common.models.MovieSearch
import ir.dradero.common.models.Post
import ir.dradero.common.models.RowPost
import ir.dradero.common.network.MovieApi
import java.io.IOException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

/**
 * All backend calls funnel through [movieCall], which wraps the outcome in a [Result];
 * [requiredBody] extracts the response body.
 */
class MovieRepoImpl(val movieApi: MovieApi) : MovieRepo {

    override suspend fun getIndex(): Result<Index> = movieCall { requiredBody(movieApi.getIndex()) }

    override suspend fun getMovies(id: Int): Result<MovieSearch> = movieCall { requiredBody(movieApi.getMovies(id)) }
    override suspend fun getMovies100(id: Int): Result<MovieSearch> = movieCall { requiredBody(movieApi.getMovies100(id)) }

    override suspend fun getMovieDetails(id: String): Result<MovieSearch> = movieCall { requiredBody(movieApi.getMovieDetails(id)) }

    override suspend fun getPostDetails(id: String): Result<Post> = movieCall { requiredBody(movieApi.getPostDetails(id)) }

    /**
     * Every filter is passed through by name; the query goes to the API's title.
     */
    override suspend fun searchMovies(
        query: String, genre: String, country: String, rated: String, imdb_g: String,
        startYear: String, endYear: String, series: String, movies: String, dubbed: String
    ): Result<MovieSearch> = movieCall {
        // The API's first parameter keeps its default value
        requiredBody(
            movieApi.searchMovies(
                title = query, genre = genre, country = country, rated = rated, imdb_g = imdb_g,
                startYear = startYear, endYear = endYear, series = series, movies = movies, dubbed = dubbed
            )
        )
    }

    override suspend fun getMovieLinks(postId: String): Result<MovieLink> =
        movieCall { requiredBody(movieApi.getMovieLinks(postId)) }

    override suspend fun getRow(page: Int): Result<RowPost> = movieCall { requiredBody(movieApi.getRow(page)) }

    override suspend fun getRecentWatchedMovies(phone: String): Result<MovieSearch> =
        movieCall { requiredBody(movieApi.getRecentWatchedMovies(phone)) }

    override suspend fun setMovieAsWatched(
        setSeen: String, postId: String, time: String, fileId: String, phone: String
    ): Result<String> = movieCall {
        // use closes the body even if string() throws. string() reads the whole body into memory,
        // so the Result holds text rather than an open stream.
        requiredBody(movieApi.setMovieAsWatched(setSeen, postId, time, fileId, phone)).use { body -> body.string() }
    }

    override suspend fun checkIP(): Result<IPCheck> = movieCall { requiredBody(movieApi.checkIP()) }

    override suspend fun bookmarkMovie(userId: String, postId: String): Result<ResponseBody> =
        movieCall { requiredBody(movieApi.addBookmark(userId, postId)) }

    override suspend fun getBookmarks(userId: String): Result<MovieSearch> =
        movieCall { requiredBody(movieApi.getBookmarks(userId)) }

    override suspend fun removeBookmark(userId: String, postId: String): Result<ResponseBody> =
        movieCall { requiredBody(movieApi.removeBookmark(userId, postId)) }
}

// Returns the body of a successful response, failing on HTTP errors or a missing body.
private fun <T> requiredBody(response: Response<T>): T {
    // The status is checked before the body because Retrofit gives an error response a null
    // body(), which would otherwise be reported as empty. HttpException keeps the status code and
    // the response for the caller.
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
    // A successful response can still lack a body, for example a 204 reply, which Retrofit returns
    // as null.
    return response.body()
        ?: throw IOException("Empty API response")
}

// Wraps the outcome of block in a Result; cancellation is still propagated.
private suspend fun <T> movieCall(
    block: suspend () -> T,
): Result<T> = try {
    Result.success(block())
} catch (cause: CancellationException) {
    throw cause
} catch (cause: Exception) {
    // Only Exception is caught, so Errors such as OutOfMemoryError still propagate.
    Result.failure(cause)
}
