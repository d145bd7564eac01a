/*
 * Turns each incoming push message into a notification that opens MainActivity.
 */
package ir.dradero.movieapp.notification

import android.content.Intent
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService

import ir.dradero.movieapp.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Overriding handleIntent makes this service build the notification for every message it
     * receives, creating the channel first.
     */
    override fun handleIntent(intent: Intent) {
        Log.e("notif", "received")
        createNotificationChannel()
        newNotification(intent.extras, MainActivity::class.java)
    }

    override fun onNewToken(token: String) {
        // The new token is not stored or sent anywhere here.
        super.onNewToken(token)
    }
}
