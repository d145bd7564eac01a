/*
 * Checks MainActivity's search panel: typing a query, opening a result, clearing the query, and
 * the round trip through FilterActivity. The type extension sets the text and advances the main
 * looper so the delayed search fires, and results reads the adapter's item count, which the tests
 * poll with waitUntil. In the filter test MainActivity's startActivityForResult is only recorded,
 * so the test launches FilterActivity itself and hands its result back by hand.
 */
package ir.dradero.movieapp

import android.os.Looper
import android.view.View
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.startMain
import ir.dradero.testing.waitUntil
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchTest : StubTest() {
    private fun MainActivity.type(query: String) {
        binding.edtSearchMovie.setText(query)
        // The search starts a second after typing stops.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * The !! throws if the result list has no adapter yet.
     */
    private fun MainActivity.results() = binding.recyclerSearchMovie.adapter!!.itemCount

    @Test
    fun typingSearchesAndAnEmptyQueryClears() {
        val main = startMain()
        main.binding.btnSearch.performClick()
        main.type("orbit")
        waitUntil { main.results() == 1 }
        // Clicking the only result navigates to the movie destination with id 101 and hides the
        // search layout.
        main.binding.recyclerSearchMovie.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(R.id.fragment_movie, main.navController.currentDestination?.id)
        assertEquals("101", main.navController.currentBackStackEntry!!.arguments!!.getString("id"))
        assertEquals(View.GONE, main.binding.searchLayout.visibility)

        main.binding.btnSearch.performClick()
        // An empty query clears the list, and the wait sees zero rows.
        main.type("")
        waitUntil { main.results() == 0 }
    }

    @Test
    fun filterScreenResultRunsTheFilteredSearch() {
        val main = startMain()
        main.binding.btnSearch.performClick()
        main.binding.btnFilterSearch.performClick()
        // Robolectric records the startActivityForResult call; its intent is reused to launch
        // FilterActivity.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(FilterActivity::class.java.name, request.intent.component?.className)

        val filter = launch(FilterActivity::class.java, request.intent)
        filter.binding.layoutTypeMovie.performClick()
        filter.binding.layoutGenre.performClick()
        waitUntil { filter.binding.recyclerGenre.findViewHolderForAdapterPosition(11) != null }
        // Position 11 in the genre list is the genre the label below names.
        filter.binding.recyclerGenre.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        assertEquals("ژانر: علمی تخیلی", filter.binding.txtFilterGenre.text.toString())
        // Opening the country list closes the genre list.
        filter.binding.layoutCountry.performClick()
        assertTrue(filter.binding.countryExpandable.isExpanded)
        assertFalse(filter.binding.genreExpandable.isExpanded)
        filter.binding.checkDubbed.isChecked = true
        filter.binding.btnApplyFilters.performClick()
        // Applying finishes FilterActivity with a result code and intent set.
        assertTrue(filter.isFinishing)

        // Hands FilterActivity's result code and intent back to MainActivity, as onActivityResult
        // would receive them.
        shadowOf(main).receiveResult(request.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Dubbed sci-fi films: "The Long Orbit" alone; the dubbed sci-fi series is left out.
        waitUntil { main.results() == 1 }
    }
}
