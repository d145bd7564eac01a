@file:JvmName("HttpMethodKt")

package com.zalrodor.provider.core.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import okhttp3.Response

/**
 * Deserialize the response body
 *
 * @param T generic type to deserialize response body inside [T]
 */
inline fun <reified T : Any> Response.deserialize(): T {
    val gson: Gson = GsonBuilder().create()
    val typeToken = object : TypeToken<T>() {}.type
    // asRaw consumes the body, so the response cannot be deserialized twice.
    return gson.fromJson(asRaw(), typeToken)
}

/**
 * Convert to [JsonElement]
 */
fun Response.serialize(): JsonElement = JsonParser.parseString(asRaw())

/**
 * Extend to convert the internal data of a response to a JSON string
 *
 * returns a serialized json string of the response's internal data
 */
fun Response.asRaw(): String = body?.string() ?: "{}"
