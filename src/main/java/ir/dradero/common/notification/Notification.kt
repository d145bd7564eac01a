/*
 * Subscribes to the Firebase messaging topic "user." plus the receiver string and, on success,
 * stores a flag in private preferences before running onSuccess.
 */
package ir.dradero.common.notification

import android.content.Context
import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging

fun String.subscribeToTopic(context: Context,onSuccess:()->Unit = {}) {
    FirebaseMessaging.getInstance()
        .subscribeToTopic("user.$this")
        .addOnSuccessListener {
            Log.e("log","subscribed")
            val prefs =
                context.getSharedPreferences("main", Context.MODE_PRIVATE)
            prefs.edit().putBoolean("subscribed_to_topic", true).apply()
            onSuccess()
        }
        .addOnFailureListener {
            // On failure it only logs, so the flag and onSuccess are skipped.
            Log.e("log", "failed: ${it.message}")
        }
}
