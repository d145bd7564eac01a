package ir.belbetro.subscription_feature.payment_utils

import android.util.Log
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Thin client for the app payment bridge.
 *
 * Every call is a plain GET. The actions used on the same endpoint:
 *   - request : create a pending order, returns its gateway URL + token
 *   - status  : poll current state of an order
 */
object DraderoPayApi {

    private val SITE_URL = System.getProperty("dradero.pay.url", "https://pay.example/payment/")
    const val TAG = "DraderoPay"

    /** Server-assigned order created by [createOrder], ready for the gateway. */
    data class CreatedOrder(val orderId: Long, val token: String, val paymentUrl: String)

    /** Snapshot of an order returned by [fetchStatus]. */
    data class OrderStatus(
        val status: String,
        val activated: Boolean,
        val levelId: Int,
        val message: String
    )

    class PayException(message: String) : Exception(message)

    /**
     * @param discountCode optional discount code; sent only when not empty.
     */
    fun createOrder(
        levelId: String,
        userId: String,
        phone: String,
        discountCode: String?
    ): CreatedOrder {
        val params = linkedMapOf(
            "level_id" to levelId,
            "user_id" to userId,
            "phone" to phone
        )
        /**
         * Null and "" are treated alike: the key is left out of the query entirely.
         */
        if (!discountCode.isNullOrEmpty()) params["discount_code"] = discountCode

        val json = call("request", params)
        /**
         * Missing fields fall back to 0 or "", which the check below rejects as a bad response.
         */
        val orderId = json.optLong("order_id", 0)
        val token = json.optString("token", "")
        val paymentUrl = json.optString("payment_url", "")

        /**
         * An order is usable only with a positive id, a token and an https gateway URL.
         */
        if (orderId <= 0 || token.isEmpty() || !paymentUrl.startsWith("https://")) {
            Log.e(TAG, "createOrder: unexpected response shape: $json")
            throw PayException("پاسخ نامعتبر از سرور پرداخت")
        }
        Log.i(TAG, "createOrder ok: orderId=$orderId")
        return CreatedOrder(orderId, token, paymentUrl)
    }

    fun fetchStatus(orderId: Long, token: String): OrderStatus {
        val json = call("status", linkedMapOf(
            "order" to orderId.toString(),
            "token" to token
        ))
        val result = OrderStatus(
            status = json.optString("status", "unknown"),
            activated = json.optBoolean("activated", false),
            levelId = json.optInt("level_id", 0),
            message = json.optString("message", "")
        )
        Log.i(TAG, "fetchStatus: orderId=$orderId status=${result.status} " +
            "activated=${result.activated}")
        return result
    }

    /**
     * Issues one GET to the bridge and returns the parsed JSON when its `ok` flag is set.
     * Otherwise logs the failure and throws [PayException] with a user-presentable message.
     */
    private fun call(action: String, params: Map<String, String>): JSONObject {
        val raw = execute(action, params)

        val json = try {
            JSONObject(raw.body)
        } catch (e: Exception) {
            // Tags are stripped and whitespace collapsed so an HTML error page becomes a one-line
            // message of at most 160 chars.
            val snippet = raw.body.replace(Regex("<[^>]*>"), " ")
                .replace(Regex("\\s+"), " ").trim().take(160)
            Log.e(TAG, "$action: non-JSON response, http=${raw.code}, " +
                "body=${raw.body.take(400)}")
            throw PayException(
                if (snippet.isNotEmpty()) "پاسخ سرور: $snippet (کد ${raw.code})"
                else "پاسخ نامعتبر از سرور پرداخت (کد ${raw.code})"
            )
        }

        // A missing `ok` counts as failure, even on HTTP 200.
        if (!json.optBoolean("ok", false)) {
            // Falls back to a generic message with the HTTP code when the server sends none.
            val msg = json.optString("message", "").ifEmpty { "خطای نامشخص (کد ${raw.code})" }
            Log.e(TAG, "$action: server error http=${raw.code} message=$msg")
            throw PayException(msg)
        }
        return json
    }

    /** Raw HTTP result: status code and unparsed body. */
    private class RawResponse(val code: Int, val body: String)

    /**
     * Fires the GET and reads the full response body.
     */
    private fun execute(action: String, params: Map<String, String>): RawResponse {
        /**
         * Keys and values are form-encoded as UTF-8; map order is kept, so parameters go out in
         * insertion order.
         */
        val query = params.entries.joinToString("&") { (k, v) ->
            "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
        }
        /**
         * The action selector always comes first, ahead of the caller's parameters.
         */
        val url = "$SITE_URL?dradero_app_pay=$action&$query"

        var conn: HttpURLConnection? = null
        /**
         * Only IOException is mapped to PayException; other exceptions reach the caller unchanged.
         */
        return try {
            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                connectTimeout = 20_000   // TCP connect
                readTimeout = 30_000      // worst-case idle gap between packets
                instanceFollowRedirects = true
                useCaches = false
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "FilmzilaApp")
            }

            val code = conn.responseCode
            // Error responses (4xx/5xx) carry their body on errorStream.
            val stream = if (code >= 400) conn.errorStream else conn.inputStream
            // A null stream gives an empty body, which later fails JSON parsing and surfaces as an
            // invalid-response error.
            val body = stream?.let { s ->
                s.bufferedReader().use { it.readText() }
            } ?: ""

            Log.d(TAG, "GET $action -> http=$code (${body.length} bytes)")
            RawResponse(code, body)
        } catch (e: IOException) {
            // connect/read timeout, DNS failure, socket reset — not HTTP-level
            Log.e(TAG, "GET $action failed: ${e.javaClass.simpleName}: ${e.message}", e)
            throw PayException("اتصال به سرور پرداخت برقرار نشد؛ اینترنت را بررسی کنید")
        } finally {
            // Runs on success and failure alike, releasing the connection after the body is fully
            // read.
            conn?.disconnect()
        }
    }
}
