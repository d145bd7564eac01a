/*
 * Runs MainActivity's home screen against StubServer. It covers the hero slider, the rows list
 * that grows when scrolled, see-all and category navigation, the continue-watching row for a
 * signed-in user, the outside-Iran notice and the chat button. Tests wait with waitUntil for the
 * hero text or the adapter count to reflect loaded data. Navigation is checked through
 * navController's current destination and arguments.
 */
package ir.dradero.home_feature

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import im.crisp.client.ChatActivity
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.toCategoryMovies
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.click
import ir.dradero.testing.open
import ir.dradero.testing.signIn
import ir.dradero.testing.startMain
import ir.dradero.testing.view
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ir.dradero.movieapp.R as AppR

class HomeTest : StubTest() {
    private fun MainActivity.heroTitle() = view<TextView>(R.id.hero_title).text.toString()
    private fun MainActivity.rows() = view<RecyclerView>(R.id.recycler_rows)
    /**
     * Throws when no holder is laid out at position yet.
     */
    private fun <T : View> RecyclerView.rowView(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<T>(id)

    @Test
    fun sliderRowsAndSeeAllOpenTheirDestinations() {
        val main = startMain()
        waitUntil { main.heroTitle() == "مدار طولانی" }
        // StubServer reports an Iran connection by default, so inIran is true.
        assertEquals(true, SaveInApp.inIran.value)
        main.click(R.id.hero_next)
        assertEquals("دونده صحرا", main.heroTitle())
        // Stepping back from the first movie wraps to the last.
        repeat(2) { main.click(R.id.hero_previous) }
        // next shows the second movie. Two steps back reach the first and then wrap to the third.
        assertEquals("شفق شمالی", main.heroTitle())
        main.click(R.id.hero_open)
        assertEquals(AppR.id.fragment_movie, main.navController.currentDestination?.id)
        // The hero's movie is opened with its id passed as the id argument.
        assertEquals("201", main.navController.currentBackStackEntry!!.arguments!!.getString("id"))

        main.navController.popBackStack()
        // Before any scroll the list holds two rows.
        waitUntil { main.rows().adapter!!.itemCount == 2 }
        val content = main.view<View>(R.id.main_content)
        // An offset far past the content scrolls to the bottom, which makes the screen load the
        // next rows, so the count becomes four.
        content.scrollTo(0, 100_000)
        // Robolectric draws no frames, so the scroll callback that the next frame would send is sent here.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }.invoke(content.viewTreeObserver)
        waitUntil { main.rows().adapter!!.itemCount == 4 }
        main.rows().rowView<View>(0, R.id.btn_see_all).performClick()
        assertEquals(AppR.id.category_movies_fragment, main.navController.currentDestination?.id)
        // See-all on the first row opens its category, and the activity's title shows the row's
        // name.
        assertEquals("سینمایی درام", main.binding.txtTitle.text.toString())
        // A "/" in a row's name stays in the title instead of adding a segment to the link.
        main.navController.toCategoryMovies(139, "سینمایی درام/جنایی")
        // Idling lets the navigation settle before the title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("سینمایی درام/جنایی", main.binding.txtTitle.text.toString())
    }

    @Test
    fun signedInUserGetsContinueWatchingAndOutsideIranNotice() {
        // Records a watch of post 102 for the seeded user and sets StubServer's Iran flag to 0.
        // The finally block sets it back to 1 for later tests.
        StubServer.call("api2/?setseen=1&pid=102&dlid=1021&uid=9120000000&dltime=30")
        StubServer.call("__stub/iran?value=0", "POST")
        try {
            signIn("1")
            val main = startMain()
            waitUntil { main.rows().adapter!!.itemCount == 3 }
            // Continue watching comes first, as a third row, and has no see-all button.
            assertEquals("ادامهٔ تماشا", main.rows().rowView<TextView>(0, R.id.txt_title).text.toString())
            assertEquals(View.GONE, main.rows().rowView<View>(0, R.id.btn_see_all).visibility)
            assertEquals(false, SaveInApp.inIran.value)
            // Leaving Iran sets inIran to false and shows the outside-Iran toast.
            assertEquals("اتصال خارج از ایران شناسایی شد", ShadowToast.getTextOfLatestToast())

            // Once signed out the row is dropped, so one account's history never shows to another.
            RuntimeEnvironment.getApplication().getSharedPreferences("main", Context.MODE_PRIVATE).edit().clear().commit()
            // Opening home again after clearing the session reloads the rows without the history
            // row.
            main.open("home")
            waitUntil { main.rows().adapter!!.itemCount == 2 }
        } finally {
            StubServer.call("__stub/iran?value=1", "POST")
        }
    }

    @Test
    fun chatButtonOpensChat() {
        val main = startMain()
        main.click(R.id.btn_crisp)
        // The chat button starts ChatActivity from the Crisp client library.
        assertEquals(ChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
