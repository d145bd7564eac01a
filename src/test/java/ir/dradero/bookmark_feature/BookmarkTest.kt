/*
 * Checks the bookmark tab against the stub server. Signed out, it offers sign-in; signed in, it
 * lists only that user's bookmarks or shows the empty text. Bookmarks are seeded by calling the
 * stub's add endpoint for a user id before that user signs in. The last part checks that a
 * bookmark added while the tab is away shows up on return.
 */
package ir.dradero.bookmark_feature

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.click
import ir.dradero.testing.open
import ir.dradero.testing.signIn
import ir.dradero.testing.screen
import ir.dradero.testing.startMain
import ir.dradero.testing.tab
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import ir.dradero.movieapp.R as AppR

class BookmarkTest : StubTest() {
    /**
     * Opens the tab through its deep link and returns its view; requireView throws if the screen
     * has none.
     */
    private fun MainActivity.openBookmarks() = open("bookmark").screen.requireView()

    @Test
    fun signedOutSeesSignInPrompt() {
        val main = startMain()
        assertEquals(View.VISIBLE, main.openBookmarks().requireViewById<View>(R.id.layout_auth).visibility)
        main.click(R.id.btn_auth)
        assertEquals(AppR.id.fragment_sign_in, main.navController.currentDestination?.id)
    }

    @Test
    fun signedInSeesOwnBookmarksOrTheEmptyText() {
        listOf("101", "202").forEach { StubServer.call("api2/?addbookmark&uid=41&post_id=$it") }
        signIn("41")
        val main = startMain()
        val movies = main.openBookmarks().requireViewById<RecyclerView>(R.id.recycler).adapter as MovieAdapter
        // The ids are sorted because the order the list comes back in is not checked.
        waitUntil { movies.movies.map { it.postId }.sorted() == listOf("101", "202") }

        signIn("42")
        val tabs = startMain()
        val empty = tabs.tab(AppR.id.bookmark_fragment).screen.requireView().requireViewById<View>(R.id.txt_empty_bookmark)
        waitUntil { empty.visibility == View.VISIBLE }

        // The tab comes back with its view model, which first gives its earlier empty answer again.
        tabs.tab(AppR.id.home_fragment)
        // Added while another tab is shown, so the list must be fetched again when the bookmark
        // tab returns.
        StubServer.call("api2/?addbookmark&uid=42&post_id=101")
        val tab = tabs.tab(AppR.id.bookmark_fragment).screen.requireView()
        waitUntil { (tab.requireViewById<RecyclerView>(R.id.recycler).adapter as MovieAdapter).movies.isNotEmpty() }
        assertEquals(View.VISIBLE, tab.requireViewById<View>(R.id.recycler).visibility)
        // Once the list has movies, it replaces the empty text.
        assertEquals(View.GONE, tab.requireViewById<View>(R.id.txt_empty_bookmark).visibility)
    }
}
