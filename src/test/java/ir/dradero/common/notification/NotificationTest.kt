/*
 * Checks that saving a login through AuthViewModel queues a Firebase topic subscription for the
 * user and still stores the session when Google Play services are absent. Firebase is started by
 * hand from its provider entry in the manifest, and the ViewModel is built from the Shared and
 * Network providers. The queued operation is read from Firebase's own shared preferences.
 */
package ir.dradero.common.notification

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import ir.dradero.common.di.Network
import ir.dradero.common.di.Shared
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun deleteFirebase() = FirebaseApp.getApps(app).forEach { it.delete() }

    @Test
    fun signInAsksFirebaseForUserTopicAndCompletesWithoutGoogle() {
        // Robolectric installs no content providers: start Firebase's as the manifest declares it.
        val provider = app.packageManager.resolveContentProvider("${app.packageName}.firebaseinitprovider", 0)
        // create(provider) passes the resolved ProviderInfo, so the provider starts with the
        // authority the manifest gives it.
        Robolectric.buildContentProvider(FirebaseInitProvider::class.java).create(provider)
        val prefs = Shared().provideShared(app)
        val network = Network()
        AuthViewModel(network.provideAuthRepo(network.provideAuthApi(network.provideClient(prefs))), prefs, app)
            .saveLogin("42", "09121234567", "token", "Ali")

        // Firebase queues the subscription; with no Play services it never syncs, so it fails quietly.
        val firebaseQueue = app.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        // The queued topic carries the phone in the same ten-digit form that is saved under
        // user_phone.
        waitUntil { firebaseQueue.getString("topic_operation_queue", "")!!.contains("S!user.9121234567") }
        assertTrue(prefs.getBoolean("user_logged_in", false))
        assertEquals("9121234567", prefs.getString("user_phone", null))
        // subscribed_to_topic stays unset because the queued subscription never completes here.
        assertFalse(prefs.contains("subscribed_to_topic"))
    }
}
