/*
 * Interceptor whose hooks pass values through unchanged, so implementers override only the hooks
 * they need.
 */
package com.zalrodor.provider.core.repository

import com.zalrodor.provider.core.network.Interceptor
import com.zalrodor.provider.core.threading.newScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.Response

/**
 * Repository interface to inherit from it
 */
interface IRepository : Interceptor {
    override fun throwable(oldThrowable: Throwable): Throwable {
        return oldThrowable
    }

    override fun execute(oldResponse: Response): Response {
        return oldResponse
    }

    /**
     * Each call returns a new scope on Dispatchers.IO, so no scope is shared between calls.
     */
    fun getRepositoryScope(): CoroutineScope {
        return newScope(Dispatchers.IO)
    }
}
