/*
 * Sends one support action with a bearer token on the IO dispatcher and returns the JSON object
 * reply. A non-JSON or error reply becomes a SupportFailure. Retries and redirects are off, and
 * cancel aborts every call on the shared client.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class SupportClient(
    private val token: () -> String,
    baseUrl: String = System.getProperty("dradero.support.url", "https://support.example/"),
) {
    /**
     * Null when baseUrl can't be parsed; every call then fails before any network use.
     */
    private val base = baseUrl.toHttpUrlOrNull()
    private val http = OkHttpClient.Builder()
        .retryOnConnectionFailure(false)
        .followRedirects(false)
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build()

    suspend fun call(
        action: String,
        id: Long = 0L,
        page: Int = 1,
        fields: Map<String, String>? = null,
    ): JsonObject = withContext(Dispatchers.IO) {
        // The token is read on each call; a blank one fails as status 401 without contacting the
        // server.
        val bearer = token().trim()
        if (bearer.isBlank()) throw SupportFailure(401, "برای پشتیبانی وارد حساب خودت شو")
        // The empty segment leaves a trailing slash after api2. ticket_id is added only for a
        // positive id, and support_page only for the list action.
        val url = base?.newBuilder()
            ?.addPathSegment("api2")
            ?.addPathSegment("")
            ?.addQueryParameter("support_action", action)
            ?.also { builder ->
                if (id > 0) builder.addQueryParameter("ticket_id", id.toString())
                if (action == "list") builder.addQueryParameter("support_page", page.toString())
            }
            ?.build()
            ?: error("نشانی پشتیبانی معتبر نیست")
        // Plain HTTP is only allowed for local testing.
        check(url.isHttps || listOf("localhost", "127.0.0.1").contains(url.host)) {
            "اتصال پشتیبانی باید امن باشد"
        }
        val request = Request.Builder().url(url)
            .header("Authorization", "Bearer $bearer")
            .header("Cache-Control", "no-store")
            .apply {
                // A null map keeps the request a GET; any map, even an empty one, makes it a form
                // POST.
                fields?.let { encoded ->
                    post(FormBody.Builder().apply { encoded.forEach { add(it.key, it.value) } }.build())
                }
            }
            .build()
        http.newCall(request).execute().use { response ->
            val rawBody = response.body?.string().orEmpty().removePrefix("\uFEFF").trim()
            // The body has a leading byte-order mark removed and is trimmed before parsing. A body
            // that is not a JSON object fails with a message picked by status code, plus host and
            // path.
            val payload = runCatching { JsonParser().parse(rawBody).asJsonObject }.getOrNull()
                ?: run {
                    val category = when (response.code) {
                        in 300..399 -> "مسیر پشتیبانی تغییر آدرس می‌دهد"
                        401 -> "سرور درخواست ورود فرستاد"
                        403 -> "سرور یا فایروال درخواست را رد کرد"
                        in 500..599 -> "سرور هنگام اجرای پشتیبانی خطا داد"
                        else -> "پاسخ پشتیبانی JSON نیست"
                    }
                    throw SupportFailure(
                        response.code,
                        "$category (HTTP ${response.code}؛ ${url.host}${url.encodedPath})",
                    )
                }
            // Parsed JSON still fails on a non-2xx status or an error key; its error or message
            // text has tags replaced by spaces and is cut to 300 characters.
            if (!response.isSuccessful || payload.has("error")) {
                val raw = runCatching {
                    (payload.get("error") ?: payload.get("message"))?.asString
                }.getOrNull()
                val text = raw?.replace(Regex("<[^>]*>"), " ")
                    ?.trim()
                    ?.take(300)
                    ?: "درخواست پشتیبانی انجام نشد"
                throw SupportFailure(response.code, "$text (HTTP ${response.code})")
            }
            payload
        }
    }

    /**
     * Cancels all queued and running calls made through this client.
     */
    fun cancel() = http.dispatcher.cancelAll()
}
