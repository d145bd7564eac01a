/*
 * Gives subclasses Gson JSON round-tripping; the one-argument toDeserialize parses into this
 * instance's runtime class and casts to the caller's T.
 */
package com.zalrodor.provider.core.model

import com.google.gson.GsonBuilder

open class Model {

    open fun toSerialize(): String {
        return GsonBuilder().create().toJson(this)
    }

    open fun <T> toDeserialize(json: String, clazz: Class<T>): T {
        return GsonBuilder().create().fromJson(json, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> toDeserialize(json: String): T {
        return toDeserialize(json, javaClass) as T
    }

}
