/*
 * GET request using Method.build unchanged; OkHttp's Request.Builder defaults to GET.
 */
package com.zalrodor.provider.core.network.methods

class Get(Url: String) : Method(Url)
