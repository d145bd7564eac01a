/*
 * Builds and shows a system notification from a push message's extras and registers the channel it
 * posts to. createNotificationChannel has to run before newNotification so the channel exists on
 * Android O and later. Every notification uses the same channel and the same notification id.
 */
package ir.dradero.movieapp.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import ir.dradero.common_resource.R

/**
 * Used both by the builder and by the registered channel, so the two must stay equal.
 */
const val CHANNEL_ID = "101"

fun Context.newNotification(notificationData: Bundle?, activityToOpen: Class<out Any>) {
    // A message with no title key produces no notification at all.
    if (notificationData?.get("gcm.notification.title") == null) return
    val title = notificationData.get("gcm.notification.title")!!.toString()
    val body = notificationData.get("gcm.notification.body")?.toString() ?: ""

    val openApp = Intent(this, activityToOpen).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // All message keys are copied as strings, so MainActivity can read them. A null value
        // becomes the text "null".
        for (key in notificationData.keySet()) {
            putExtra(key, notificationData[key].toString())
        }
    }

    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, whose extras are replaced
    // by the latest message.
    val pendingIntent: PendingIntent = PendingIntent.getActivity(
        this, 0, openApp,
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
    val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher_round)
        .setContentTitle(title)
        .setContentText(body)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setVibrate(longArrayOf(500, 500))
        .setAutoCancel(true)

    val notificationManager = NotificationManagerCompat.from(this)

    // From Android 13 on, posting needs POST_NOTIFICATIONS. Without it, the notification is
    // silently skipped.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The fixed id 1 makes each new notification replace the previous one.
            notificationManager.notify(1, notificationBuilder.build())
        }
    } else {
        notificationManager.notify(1, notificationBuilder.build())
    }
}

/**
 * It must call first
 * */
fun Context.createNotificationChannel() {
    // Channels exist only from Android O. Below that, the channel id passed to the builder has no
    // effect.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val name = "dradero notification"
        val descriptionText = "for receive any messages from server"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val mChannel = NotificationChannel(CHANNEL_ID, name, importance).apply {
            description = descriptionText
            vibrationPattern = longArrayOf(500, 500)
            enableVibration(true)
        }
        // Register the channel with the system
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling this again with the same id does not create a second channel.
        notificationManager.createNotificationChannel(mChannel)
    }
}
