/*
 * Fetches a movie's rating state from the api2 endpoint and posts a vote built from that state.
 * read checks the post id, sends a no-cache GET, parses the JSON, validates required fields and
 * ranges, and returns the object unchanged. vote takes that object and builds its form from nonce,
 * action, best, can_vote and the payload's primitive entries. Both run blocking calls on the IO
 * dispatcher through one OkHttp client, whose in-memory cookie jar carries cookies from read to
 * vote. cancel aborts all calls on that client.
 */
package ir.dradero.movie_feature.ui.ratings

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ir.dradero.common.di.Network
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * api2 uzerinden film puan durumunu okur ve oy gonderir. Oy POST'u, okunan state'teki
 * `nonce`, `action` ve `payload[key]` alanlariyla yapilir.
 */
class MovieRatingClient(baseUrl: String = Network().baseUrl) {
    /**
     * Null when baseUrl does not parse, so both requests then throw instead of building a URL.
     */
    private val base: HttpUrl? = baseUrl.toHttpUrlOrNull()

    private val client = OkHttpClient.Builder()
        .retryOnConnectionFailure(false)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .cookieJar(object : CookieJar {
            // Cookies live only in memory for this client's lifetime. A new cookie replaces any
            // stored one with the same name, domain and path.
            private val jar = mutableListOf<Cookie>()
            @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach { c ->
                    jar.removeAll { it.name == c.name && it.domain == c.domain && it.path == c.path }
                    jar.add(c)
                }
            }
            // Expired cookies stay in the list but are never sent.
            @Synchronized override fun loadForRequest(url: HttpUrl): List<Cookie> =
                jar.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
        })
        .build()

    suspend fun read(postId: String): JsonObject = withContext(Dispatchers.IO) {
        // Rejects ids that are not positive Longs, such as "0", "-3" or "12a". The parsed number
        // is discarded and the original string is sent.
        postId.toLongOrNull()?.takeIf { it > 0L }
            ?: error("شناسهٔ فیلم معتبر نیست")
        val url = base?.newBuilder()
            ?.addPathSegment("api2")
            ?.addPathSegment("")
            ?.addQueryParameter("api_rating_state", postId)
            ?.build() ?: error("نشانی API معتبر نیست")
        val req = Request.Builder()
            .url(url)
            .header("Cache-Control", "no-cache")
            .build()
        client.newCall(req).execute().use { resp ->
            val json = runCatching {
                // A parse failure, an empty body or a non-object root all raise the same error.
                JsonParser().parse(resp.body?.string().orEmpty()).asJsonObject
            }.getOrNull() ?: error("پاسخ امتیازدهی API معتبر نیست")
            // A server "error" field fails the call even on HTTP 200, and its text replaces the
            // generic message.
            if (!resp.isSuccessful || json.has("error")) {
                error(json.get("error")?.asString ?: "دریافت امتیازها ممکن نشد")
            }
            for (key in listOf("payload", "nonce", "best", "score", "count", "can_vote")) {
                check(json.has(key) && !json.get(key).isJsonNull) { "اطلاعات امتیازدهی کامل نیست" }
            }
            val best = json.get("best").asInt
            // best must be 1..10, score finite and count non-negative. For example, best 5, score
            // 4.2 and count 0 pass.
            check(best in 1..10 && json.get("score").asFloat.let { !it.isInfinite() && !it.isNaN() } &&
                json.get("count").asInt >= 0) { "اطلاعات امتیازدهی معتبر نیست" }
            json
        }
    }

    suspend fun vote(state: JsonObject, rating: Int) = withContext(Dispatchers.IO) {
        check(state.get("handler_version")?.asString == "api-local-1") {
            "فایل API امتیازدهی نیاز به به‌روزرسانی دارد"
        }
        // rating must be between 1 and the state's best, so with best 5 a rating of 6 fails.
        check(state.get("can_vote")?.asBoolean == true && rating in 1..state.get("best").asInt) {
            "ثبت رأی مجاز نیست"
        }
        val url = base?.newBuilder()
            ?.addPathSegment("api2")
            ?.addPathSegment("")
            ?.addQueryParameter("api_rating_vote", "1")
            ?.build() ?: error("نشانی API معتبر نیست")
        val form = FormBody.Builder()
            .add("nonce", state.get("nonce").asString)
            .add("action", state.get("action").asString)
            .add("rating", rating.toString())
        // Only primitive payload entries are sent, as payload[key]. Nested objects and arrays are
        // dropped.
        state.getAsJsonObject("payload").entrySet().forEach { (key, value) ->
            if (value.isJsonPrimitive) form.add("payload[$key]", value.asString)
        }
        val req = Request.Builder().url(url).post(form.build()).build()
        client.newCall(req).execute().use { resp ->
            val body = resp.body?.string().orEmpty()
            val error = runCatching { JsonParser().parse(body).asJsonObject.get("error")?.asString }.getOrNull()
            // A vote is accepted only when the body contains both marker strings and no error
            // field.
            if (!resp.isSuccessful || error != null || !body.contains("kk-star-ratings") ||
                !body.contains("data-payload")) {
                error(error ?: "ثبت رأی تأیید نشد؛ امتیازها را دوباره دریافت کن")
            }
        }
    }

    fun cancel() {
        // Cancels every queued and running call on this shared client, from read and vote alike.
        client.dispatcher.cancelAll()
    }
}
