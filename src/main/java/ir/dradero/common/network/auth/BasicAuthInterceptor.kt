package ir.dradero.common.network.auth

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the API user's Basic credentials with every request of the "wp" client.
 */
class BasicAuthInterceptor(user: String, password: String) : Interceptor {
    private val credentials = Credentials.basic(user, password)

    /**
     * header() replaces any Authorization the request already carries, so exactly one is sent.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Authorization", credentials).build())
}
