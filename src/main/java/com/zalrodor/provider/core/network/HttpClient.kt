/*
 * Performs one pinned HTTPS request through OkHttp as a suspending call, passes a successful body
 * through the deserializer and optional interceptor, and returns the rebuilt response. asGet and
 * asPost store a Get or Post in the shared method field before calling get(). A callback set by
 * get(callback) stays stored, so later suspending calls on the same instance notify it too.
 */
package com.zalrodor.provider.core.network

import android.content.Context

import com.zalrodor.provider.core.ZalroDorCoreProvider
import com.zalrodor.provider.core.bases.DefaultDeserializer
import com.zalrodor.provider.core.model.toSerialize
import com.zalrodor.provider.core.network.methods.Get
import com.zalrodor.provider.core.network.methods.Method
import com.zalrodor.provider.core.network.methods.Post
import com.zalrodor.provider.core.network.responses.HttpException

import java.io.IOException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Callback
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody

class HttpClient(
    private val context: Context? = ZalroDorCoreProvider.weakReference?.get(),
    private var method: Method? = null
) : ISSLCertificatePinning, HttpMethod {

    private val client = OkHttpClient()

    var deserializer: Deserializer = DefaultDeserializer()

    private var interceptor: Interceptor? = null

    private var callback: HttpClientCallback? = null

    fun withDeserializer(deserializer: Deserializer): HttpClient = apply {
        this.deserializer = deserializer
    }

    fun withInterceptor(interceptor: Interceptor?): HttpClient = apply {
        this.interceptor = interceptor
    }

    fun get(callback: HttpClientCallback) {
        this.callback = callback
        // Fire-and-forget: results reach only the callback, and the Response is discarded; a
        // failure, already reported to the callback, is dropped here.
        GlobalScope.launch { runCatching { get() } }
    }

    /**
     * Three pins for the same wildcard host; OkHttp accepts the connection when any certificate in
     * the chain matches one listed pin.
     */
    override fun getX509certificaterRemoteEndpoint(): CertificatePinner {
        return CertificatePinner.Builder()
            .add("*.provider.example", "sha256/wSos11wUfwKnbBBbm/lGRRAoJ4tmDEurPxAjj5NGTtI=")
            .add("*.provider.example", "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=")
            .add("*.provider.example", "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=")
            .build()
    }

    @Throws
    suspend fun get(): Response {
        // Uses the stored method, so asGet, asPost or the constructor must have set it; otherwise
        // this throws before any network work.
        return get(method ?: throw IllegalArgumentException("Method is Null"))
    }

    suspend fun get(method: Method): Response {
        val client = client.newBuilder()
            .certificatePinner(getX509certificaterRemoteEndpoint())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        val request = method.build()
        val call = client.newCall(request)
        return call.await()
    }

    /**
     * The original body can be read only once and asRaw has already consumed it, so the response
     * is rebuilt around the processed string, keeping the original content type.
     */
    private fun Response.body(content: String): Response {
        val newBody = ResponseBody.create(body?.contentType(), content)
        return newBuilder().body(newBody).build()
    }

    private suspend fun Call.await(): Response =
        suspendCancellableCoroutine { continuation ->
            enqueue(object : Callback {
                // Runs on an OkHttp callback thread; the body is read once here, as "{}" when
                // absent, and reused by both branches.
                override fun onResponse(call: Call, response: Response) {
                    val result = response.asRaw()
                    val code: Int = response.code
                    // isSuccessful covers codes 200 to 299; anything else, such as 404, takes the
                    // error branch with the raw body.
                    when (response.isSuccessful) {
                        true -> {
                            val deserializedResponse: String
                            var clonedResponse: Response
                            try {
                                deserializedResponse = deserializer.deserialize(result)
                                clonedResponse = response.body(deserializedResponse)
                                // A null from execute keeps the deserialized response unchanged.
                                if (interceptor != null) {
                                    val intercept = interceptor?.execute(clonedResponse)
                                    if (intercept != null) {
                                        clonedResponse = intercept
                                    }
                                }
                            } catch (e: Exception) {
                                // A deserializer or interceptor failure still ends the call.
                                continuation.resumeWithException(e)
                                callback?.onException(e)
                                return
                            }
                            continuation.resumeWith(Result.success(clonedResponse))
                            // The callback is told 200 for any successful code, so a 201 still
                            // reports 200, and it receives the deserialized string rather than the
                            // raw body.
                            callback?.onSuccess(200, deserializedResponse)
                        }
                        else -> {
                            // Here the callback runs before the caller resumes, the reverse of the
                            // success order; the interceptor may replace the HttpException with
                            // its own throwable.
                            callback?.onFailure(code, result)
                            val throwable = HttpException(code, result)
                            val exception = interceptor?.throwable(throwable) ?: throwable
                            continuation.resumeWithException(exception)
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Transport failures such as timeouts or pin mismatches land here; the
                    // callback always sees code 400 and the original IOException message, not the
                    // mapped throwable.
                    val throwable = interceptor?.throwable(e) ?: e
                    continuation.resumeWithException(throwable)
                    callback?.onFailure(400, e.message)
                }
            })
        }

    override suspend fun asPost(
        url: String,
        body: String,
        header: HashMap<String, String>
    ): Response {
        // Overwrites the stored method, so a later argument-less get() repeats this POST.
        method = Post(URL = url, body = body).also { post -> post.header = header }
        return get()
    }

    override suspend fun asGet(url: String, header: HashMap<String, String>): Response {
        method = Get(Url = url).also { get -> get.header = header }
        return get()
    }

    override suspend fun asPost(
        url: String,
        body: Map<String, Any>,
        header: HashMap<String, String>
    ): Response {
        // Gson turns the map into a JSON string before the string overload builds the request.
        return asPost(url, body.toSerialize(), header)
    }

}
