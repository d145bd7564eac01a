@file:JvmName("ModelKt")

package com.zalrodor.provider.core.model

import android.os.Bundle

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Intent key to bundle an object
 */
const val EXTRA_SERIALIZED_OBJECT = "EXTRA_SERIALIZED_OBJECT"

/**
 * Convert to [Bundle]
 */
fun <T> T.toBundle(key: String = EXTRA_SERIALIZED_OBJECT): Bundle {
    // The object is stored as a JSON string under the key, so readers must deserialize it with the
    // same key.
    val bundle = Bundle()
    bundle.putString(key, toSerialize())
    return bundle
}

/**
 * Convert [T] to json format
 */
fun <T> T.toSerialize(): String {
    return GsonBuilder().create().toJson(this)
}

/**
 * Convert [String] to [T] with a typed [Class]
 */
fun <T : Any> String.toDeserialize(clazz: Class<T>): T {
    return GsonBuilder().create().fromJson(this, clazz)
}

/**
 * Wraps this throwable in a new [Throwable] whose message is the result of calling [map]
 */
fun Throwable.mapCatching(map: () -> String): Throwable {
    // Keeps this throwable as the cause, so the original stack trace survives the new message.
    return Throwable(map(), this)
}

/**
 * Convert [String] to [T]
 */
inline fun <reified T : Any> String.toDeserialize(): T {
    val gson: Gson = GsonBuilder().create()
    // The anonymous TypeToken subclass captures the full reified type, so generic types such as
    // List<Foo> keep their element type.
    val typeToken = object : TypeToken<T>() {}.type
    return gson.fromJson(this, typeToken)
}
