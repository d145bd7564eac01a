package com.zalrodor.provider.core.repository

import android.content.Context
import com.zalrodor.provider.core.network.HttpClient
import com.zalrodor.provider.core.network.HttpClientCallback
import com.zalrodor.provider.core.network.methods.Get
import com.zalrodor.provider.core.network.methods.Method
import com.zalrodor.provider.core.network.methods.Post
import org.json.JSONObject

/**
 * This is the base repository class to inherit from it
 */
@Deprecated("Repository class is Deprecated")
abstract class Repository<T>(var context: Context, var URL: String) :
    HttpClientCallback {
    lateinit var callback: RepositoryCallback<T>
    private lateinit var httpClient: HttpClient

    /**
     * This method called when the request Success
     */
    abstract fun getDeserialize(body: String): T

    /**
     * set the request body
     */
    open val body: String?
        get() {
            return null
        }

    /**
     * set the authorization that add to request's header in key "Authorization"
     */
    open val authorization: String?
        get() {
            return null
        }

    /**
     * You can change this method to add extra header to request
     * You can override this for add extra header
     */
    open fun getHeader(): HashMap<String, String> {
        return HashMap()
    }

    /**
     * if request failed you can get String from server inside the [body]
     */
    override fun onFailure(code: Int, body: String?) {
        // The status code is ignored, and only the body is parsed for the error.
        callback.onFailure(ZException.buildThrowable(body = body))
    }

    /**
     * if the request has success you get the result from server inside [body] and
     * it is deserialize to [T] and return it to caller
     */
    override fun onSuccess(code: Int, body: String?) {
        // A null or non-JSON body makes JSONObject throw; a "data" wrapper is removed first, so
        // {"data":{"a":1}} passes {"a":1}.
        var obj = JSONObject(body)
        if (obj.has("data"))
            obj = obj.getJSONObject("data")

        val json = obj.toString()
        val deserialized = getDeserialize(json)
        callback.onResponse(deserialized)
    }

    /**
     * Prints the stack trace of the exception and reports the failure to the callback
     */
    override fun onException(ex: Exception) {
        ex.printStackTrace()
        callback.onFailure(ZException())
    }

    /**
     * Call server to get response and deserialize response by override that [getDeserialize]
     */
    open fun enqueue(callback: RepositoryCallback<T>) {
        // A non-null body selects POST, otherwise GET; body is read twice, so it must return the
        // same value each time.
        val method: Method = if (body != null)
            Post(URL, body!!)
        else
            Get(URL)
        method.header = getHeader()
        val authorization = authorization
        if (authorization != null) {
            // This replaces any "Authorization" entry that getHeader returned.
            method.header?.put("Authorization", authorization)
        }
        // This must be set before the request starts, because onSuccess and onFailure read it.
        this.callback = callback
        httpClient = HttpClient(context, method)
        httpClient.get(this)
    }
}
