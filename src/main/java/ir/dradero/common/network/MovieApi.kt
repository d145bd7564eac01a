/*
 * Declares Retrofit suspend calls to the movie backend. Most share the api2 path and select the
 * action by which query key is present, such as C, CH, S, L, Seen, pagerow or setseen. A few
 * instead fix a bare key like ?index or ?addbookmark in the path itself. Bookmark changes and
 * setMovieAsWatched return an unparsed ResponseBody, while lookups parse into MovieSearch or other
 * models.
 */
package ir.dradero.common.network

import ir.dradero.common.models.IPCheck
import ir.dradero.common.models.Index
import ir.dradero.common.models.MovieLink
import ir.dradero.common.models.MovieSearch
import ir.dradero.common.models.Post
import ir.dradero.common.models.RowPost
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface MovieApi {
    @GET("api2")
    suspend fun getMovies(
        @Query("C") id: Int
    ): Response<MovieSearch>

    @GET("api2")
    suspend fun getMovies100(
        @Query("CH") id: Int
    ): Response<MovieSearch>

    /**
     * id is inserted with encoded = true, so it must already be URL-safe; the path also fixes
     * _fields=acf.
     */
    @GET("wp-json/wp/v2/posts/{id}?_fields=acf")
    suspend fun getPostDetails(
        @Path(value = "id", encoded = true) id: String
    ): Response<Post>

    /**
     * checkiran defaults to "1", so callers can invoke this without arguments.
     */
    @GET("api2")
    suspend fun checkIP(
        @Query("checkiran") checkIran: String = "1"
    ): Response<IPCheck>

    @GET("api2/?index")
    suspend fun getIndex(): Response<Index>

    @GET("api2")
    suspend fun getMovieLinks(
        @Query("L") postId: String
    ): Response<MovieLink>

    @GET("api2")
    suspend fun getRecentWatchedMovies(
        @Query("Seen") seen: String,
    ): Response<MovieSearch>

    @GET("api2")
    suspend fun getRow(@Query("pagerow") row: Int): Response<RowPost>

    @GET("api2/?showbookmark")
    suspend fun getBookmarks(@Query("uid") userId: String): Response<MovieSearch>

    /**
     * The addbookmark key has no value; Retrofit appends uid and post_id after it, for example
     * api2/?addbookmark&uid=7&post_id=42.
     */
    @GET("api2/?addbookmark")
    suspend fun addBookmark(
        @Query("uid") userId: String,
        @Query("post_id") postId: String
    ): Response<ResponseBody>

    @GET("api2/?removebookmark")
    suspend fun removeBookmark(
        @Query("uid") userId: String,
        @Query("post_id") postId: String
    ): Response<ResponseBody>

    /**
     * f defaults to 1, but every other filter is a required String, so a value must be passed even
     * for filters that are not used.
     */
    @GET("api2")
    suspend fun searchMovies(
        @Query("F") f: Int = 1,
        @Query("Title") title: String,
        @Query("Genre") genre: String,
        @Query("country") country: String,
        @Query("Rated") rated: String,
        @Query("Imdb_g") imdb_g: String,
        @Query("syearr") startYear: String,
        @Query("eyearr") endYear: String,
        @Query("search-series") series: String,
        @Query("search-movie") movies: String,
        @Query("search-dubbed") dubbed: String
    ): Response<MovieSearch>

    @GET("api2")
    suspend fun getMovieDetails(
        @Query("S") id: String
    ): Response<MovieSearch>

    /**
     * The parameter named phone is sent as uid, while time and fileId go out as dltime and dlid.
     */
    @GET("api2")
    suspend fun setMovieAsWatched(
        @Query("setseen") setSeen: String,
        @Query("pid") postId: String,
        @Query("dltime") time: String,
        @Query("dlid") fileId: String,
        @Query("uid") phone: String,
    ): Response<ResponseBody>

}
