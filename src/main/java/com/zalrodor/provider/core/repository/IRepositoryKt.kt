@file:JvmName("IRepositoryKt")

package com.zalrodor.provider.core.repository

import com.zalrodor.provider.core.network.HttpClient

/**
 * Run the [action] on a new [HttpClient] that uses this repository as its interceptor
 *
 * @param action the calls to run on the client
 * @receiver [IRepository]
 */
infix fun <T> IRepository.call(action: HttpClient.() -> T): T {
    // Each call gets its own client with this repository as the interceptor.
    val client = HttpClient()
    client.withInterceptor(this)
    return client.action()
}
