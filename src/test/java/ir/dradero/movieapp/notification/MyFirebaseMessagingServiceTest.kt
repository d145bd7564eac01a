/*
 * Sends a push message through Firebase's own FcmBroadcastProcessor, runs the
 * MyFirebaseMessagingService it starts, then checks what reached the NotificationManager. deliver
 * builds the RECEIVE intent with the given extras, checks which service was started, drives it
 * through create and startCommand, and waits until it stops itself. One test checks the posted
 * notification's channel and that its content intent opens MainActivity carrying the message keys;
 * the other checks that nothing is posted without a title or without the POST_NOTIFICATIONS
 * permission.
 */
package ir.dradero.movieapp.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Hands [extras] to Firebase's broadcast processor as its receiver does for a high-priority
     * message, then runs the service that Firebase started for it; returns the started service. */
    private fun deliver(vararg extras: Pair<String, String>): MyFirebaseMessagingService {
        // FLAG_RECEIVER_FOREGROUND marks the broadcast as high priority, the case in which the
        // processor starts the service.
        val message = Intent("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        extras.forEach { (key, value) -> message.putExtra(key, value) }
        FcmBroadcastProcessor(app).process(message)
        val started = shadowOf(app).nextStartedService
        assertEquals(MyFirebaseMessagingService::class.java.name, started.component?.className)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, started).create().startCommand(0, 1).get()
        // The service handles the message off the main thread, so the test waits until it stops
        // itself.
        waitUntil { shadowOf(service).isStoppedBySelf }
        return service
    }

    @Test
    fun messagePostsNotificationOnChannel101ThatOpensMainActivityWithItsKeys() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("gcm.notification.title" to "فیلم تازه", "gcm.notification.body" to "ببینید", "movie_id" to "7")

        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(CHANNEL_ID, notification.channelId)
        assertNotNull(manager.getNotificationChannel(CHANNEL_ID))
        // send() fires the PendingIntent, and Robolectric records the activity it starts.
        notification.contentIntent.send()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("7", opened.getStringExtra("movie_id"))
        assertEquals("فیلم تازه", opened.getStringExtra("gcm.notification.title"))
    }

    @Test
    fun messageWithoutTitleOrWithoutPermissionPostsNothing() {
        // First a title without the permission, then the permission without a title.
        deliver("gcm.notification.title" to "فیلم تازه")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        deliver("gcm.notification.body" to "ببینید")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
