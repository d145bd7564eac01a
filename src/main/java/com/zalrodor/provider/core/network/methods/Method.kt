/*
 * Base for HTTP request descriptions: holds a URL and optional headers, and build turns them into
 * an OkHttp Request.
 */
package com.zalrodor.provider.core.network.methods

import okhttp3.Request
import java.util.Locale

abstract class Method(var URL: String) {
    /**
     * Derived from the runtime class name, so the subclass Post yields "POST".
     */
    open val method: String get() = javaClass.simpleName.uppercase(Locale.getDefault())

    var header: HashMap<String, String>? = null
    open fun build(): Request {
        val builder = Request.Builder()
        builder.url(URL)
        if (header != null) {
            header!!.forEach { (key, value) ->
                builder.addHeader(key, value)
            }
        }
        return builder.build()
    }
}
