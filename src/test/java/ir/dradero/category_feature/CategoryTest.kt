/*
 * Opens the category tab from the bottom bar and flips its switch to the movie categories. It then
 * taps the first one and checks that the movie list opens with that category's id, its movies from
 * the stub server and a title naming both.
 */
package ir.dradero.category_feature

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.testing.StubTest
import ir.dradero.testing.click
import ir.dradero.testing.startMain
import ir.dradero.testing.view
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import ir.dradero.movieapp.R as AppR

class CategoryTest : StubTest() {
    @Test
    fun switchShowsMovieCategoriesWhoseTapOpensTheirMovies() {
        val main = startMain()
        main.binding.bottomBar.selectedItemId = AppR.id.category_fragment
        waitUntil { main.navController.currentDestination?.id == AppR.id.category_fragment }
        val grid = main.view<RecyclerView>(R.id.category_recycler)
        // Nine categories are shown before the switch is flipped.
        assertEquals(9, grid.adapter!!.itemCount)
        main.click(R.id.category_switch)
        // After the switch, position 0 holds the movie list's anime category.
        val first = main.view<RecyclerView>(R.id.category_recycler).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("انیمه و انیمیشن", first.requireViewById<TextView>(R.id.txt_title).text.toString())
        first.performClick()
        assertEquals(AppR.id.category_movies_fragment, main.navController.currentDestination?.id)
        // 143 is the movie list's anime category; the series list's is 1588.
        assertEquals("143", main.navController.currentBackStackEntry!!.arguments!!.getString("id"))
        val movies = main.view<RecyclerView>(R.id.recycler).adapter as MovieAdapter
        // Post 103 is the only one the stub has in that category.
        waitUntil { movies.movies.map { it.postId } == listOf("103") }
        // The title joins the list kind with the category name.
        assertEquals("سینمایی انیمه و انیمیشن", main.binding.txtTitle.text.toString())
    }
}
