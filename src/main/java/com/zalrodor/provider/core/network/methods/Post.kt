/*
 * POST request whose string body is sent as JSON; the base build supplies URL and headers first.
 */
package com.zalrodor.provider.core.network.methods

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class Post(URL: String, val body: String) : Method(URL) {
    override fun build(): Request {
        val request = super.build()
        val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        
        // newBuilder keeps URL and headers while the method and body are replaced.
        return request.newBuilder().method(method, requestBody).build()
    }
}
