package ir.dradero.common.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The platform returns one shared instance per file name, so every call sees the same in-memory
 * values.
 */
fun Context.getShared(): SharedPreferences{
    // Every caller gets the same "main" file, which is private to this app.
    return this.getSharedPreferences("main", Context.MODE_PRIVATE)
}

// The same "main" file as getShared, as the property SupportApiToken reads (JVM name apart from getShared).
val Context.shared: SharedPreferences @JvmName("shared") get() = getShared()
