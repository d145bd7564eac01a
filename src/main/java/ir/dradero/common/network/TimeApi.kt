/*
 * Retrofit endpoint that fetches the current time for Europe/London.
 */
package ir.dradero.common.network

import ir.dradero.common.models.Time
import retrofit2.Response
import retrofit2.http.GET

interface TimeApi {
    @GET("api/timezone/Europe/London")
    suspend fun getTime(): Response<Time>
}
