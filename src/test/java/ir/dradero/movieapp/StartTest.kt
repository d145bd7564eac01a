package ir.dradero.movieapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start, as the launcher runs it: SplashActivity, then MainActivity on the home destination.
 * It prints what the screen shows (README: the start command).
 */
class StartTest : StubTest() {
    /**
     * Nothing here starts the Robolectric clock by hand, so the splash's delayed work runs only
     * when the looper is idled below.
     */
    @Test
    fun splashOpensMainActivityWithHome() {
        val splash = launch(SplashActivity::class.java)
        println("== SplashActivity\n" + screen(splash))
        // Moves the main looper's clock on 3 s, so work the splash posted with a delay runs before
        // the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertTrue(splash.isFinishing)

        // Passing the splash's intent makes MainActivity start with the same extras the launcher
        // path gives it.
        val main = launch(MainActivity::class.java, next)
        assertEquals(R.id.home_fragment, main.navController.currentDestination?.id)
        // Lets delayed home work run, so the printed screen holds the loaded content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        println("== MainActivity\n" + screen(main))
    }

    /** The visible texts and labels of the window, one view a line, indented by depth. */
    private fun screen(activity: Activity): String {
        val lines = mutableListOf<String>()
        fun walk(view: View, depth: Int) {
            // A hidden group returns here, so nothing below it is printed.
            if (view.visibility != View.VISIBLE) return
            // TextView text comes first; blank text or a non-text view falls back to the content
            // description, as for icons.
            val label = (view as? TextView)?.text?.takeIf { it.isNotBlank() } ?: view.contentDescription
            if (!label.isNullOrBlank()) lines += "  ".repeat(depth) + "${view.javaClass.simpleName}: $label"
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), depth + 1)
        }
        walk(activity.window.decorView, 0)
        return lines.joinToString("\n")
    }
}
