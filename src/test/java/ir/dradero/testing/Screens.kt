package ir.dradero.testing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import ir.dradero.common.utils.SaveInApp
import ir.dradero.movieapp.MainActivity
import ir.dradero.movieapp.R
import java.net.ServerSocket
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The app reads the catalogue address when Robolectric creates it, before a test or its @Before
 * runs, so the stand-in is started once a class begins. The activities a test starts are
 * destroyed after it, so that none outlives its test (a later theme change would recreate it).
 */
@RunWith(RobolectricTestRunner::class)
abstract class StubTest {
    @After
    fun destroyActivities() {
        // Goes through pause and stop, so each activity leaves in lifecycle order.
        started.forEach { it.pause().stop().destroy() }
        started.clear()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStub() {
            StubServer.use()
        }
    }
}

/**
 * Shared by launch and rotate and emptied after each test.
 */
private val started = mutableListOf<ActivityController<*>>()

/**
 * setup() runs create, start, resume and makes the window visible before the activity is returned.
 */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

/** Makes a started activity anew, with its fragments, as a rotation does; returns the new one. */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> T.rotate(): T = (started.first { it.get() === this } as ActivityController<T>).recreate().get()

/** Starts MainActivity with a fresh home cache (SaveInApp outlives a test). */
fun startMain(): MainActivity {
    SaveInApp.homeData = emptyList()
    SaveInApp.homePagesLoaded = 0
    // The largest value undoes any lower limit an earlier test left.
    SaveInApp.maxRows = Int.MAX_VALUE
    return launch(MainActivity::class.java)
}

/** Opens the deep link movie-app://[link] and runs what it queued on the main thread. */
fun MainActivity.open(link: String) = apply {
    navController.navigate(Uri.parse("movie-app://$link"))
    // Idling runs the fragment transaction that navigate queued.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Taps the bottom bar's [id] tab and runs what it queued on the main thread. */
fun MainActivity.tab(id: Int) = apply {
    binding.bottomBar.selectedItemId = id
    shadowOf(Looper.getMainLooper()).idle()
}

/** The fragment the nav host shows now. */
val MainActivity.screen: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.navigation)!!.childFragmentManager.primaryNavigationFragment!!

/** A view of the shown screen, once pending work on the main thread is done. */
fun <T : View> MainActivity.view(id: Int): T {
    shadowOf(Looper.getMainLooper()).idle()
    // requireViewById throws if the id is not in the shown screen.
    return screen.requireView().requireViewById(id)
}

fun MainActivity.click(id: Int) = view<View>(id).performClick()

/** [view] and every view below it. */
fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

/** Stores a signed-in user as the sign-in screen does. */
fun signIn(userId: String, phone: String = "9120000000") {
    RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).edit()
        .putBoolean("user_logged_in", true).putString("user_id", userId).putString("user_phone", phone).commit()
}

/** Points the catalogue at a port where nothing answers until [revive] starts a stand-in there. */
class DownServer : AutoCloseable {
    /**
     * Takes a free port and closes the socket at once, so connections there are refused.
     */
    private val port = ServerSocket(0).use { it.localPort }
    private var process: Process? = null

    init {
        // Set before the app builds its clients, which read it then.
        System.setProperty("dradero.catalog.url", "http://127.0.0.1:$port/")
    }

    fun revive() {
        process = runStub(port).first
    }

    override fun close() {
        process?.destroy()
        System.setProperty("dradero.catalog.url", StubServer.url)
    }
}
