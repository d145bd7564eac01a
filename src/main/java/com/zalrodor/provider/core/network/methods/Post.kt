package com.zalrodor.provider.core.network.methods

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

class Post(URL: String, val body: String) : Method(URL) {
    override fun build(): Request {
        val request = super.build()
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body)
        
        // The base request supplies the URL and headers; only the verb and the JSON body change
        // here.
        return request.newBuilder().method(method, requestBody).build()
    }
}
