/*
 * Declares the movie backend operations: filtered search, listings by id or page, post and movie
 * details, links, watch history, and bookmarks. Each is a suspend function that returns a Result.
 * Most payloads are parsed models, while setMovieAsWatched yields a String and the two bookmark
 * changes hand back the raw ResponseBody.
 */
package ir.dradero.common.repository.movie

import ir.dradero.common.models.IPCheck
import ir.dradero.common.models.Index
import ir.dradero.common.models.MovieLink
import ir.dradero.common.models.MovieSearch
import ir.dradero.common.models.Post
import ir.dradero.common.models.RowPost
import okhttp3.ResponseBody

interface MovieRepo {

    suspend fun checkIP(): Result<IPCheck>

    suspend fun searchMovies(
        query: String,
        genre: String,
        country: String,
        rated: String,
        imdb_g: String,
        startYear: String,
        endYear: String,
        series: String,
        movies: String,
        dubbed: String,
    ): Result<MovieSearch>

    suspend fun getMovies(
        id: Int
    ): Result<MovieSearch>

    suspend fun getMovies100(
        id: Int
    ): Result<MovieSearch>

    suspend fun getPostDetails(id: String): Result<Post>

    suspend fun getMovieDetails(id: String): Result<MovieSearch>

    suspend fun getIndex(): Result<Index>

    suspend fun getMovieLinks(postId: String): Result<MovieLink>

    suspend fun getRecentWatchedMovies(phone: String): Result<MovieSearch>

    suspend fun getRow(page: Int): Result<RowPost>

    /**
     * The default of "1" is set here. Kotlin overrides cannot redeclare default values, so any
     * call that omits setSeen sends "1" through whichever implementation runs.
     */
    suspend fun setMovieAsWatched(
        setSeen: String = "1",
        postId: String,
        time: String,
        fileId: String,
        phone: String
    ): Result<String>

    suspend fun getBookmarks(userId: String): Result<MovieSearch>

    suspend fun bookmarkMovie(
        userId: String,
        postId: String
    ): Result<ResponseBody>

    suspend fun removeBookmark(
        userId: String,
        postId: String
    ): Result<ResponseBody>

}
