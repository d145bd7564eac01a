/*
 * Drives the movie screen inside a Robolectric MainActivity against StubServer. Each test opens a
 * post through its deep link, waits with waitUntil until the server's answers reach the views,
 * then asserts on the data-bound FragmentMovieBinding. All helpers share one ActivityController in
 * screen: start tears down any earlier one, so a test may open several posts in turn, and tearDown
 * ends the last. Tests also change state on the server through StubServer calls and wpPost:
 * memberships, bookmarks and comments. The membership test puts user 1 back on an unpaid level in
 * a finally block, even when an assertion fails.
 */
package ir.dradero.movie_feature.ui.fragments

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.common.models.Movie
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.getShared
import ir.dradero.common_resource.databinding.DownloadLinkItemBinding
import ir.dradero.common_resource.databinding.SeasonItemBinding
import ir.dradero.movie_feature.R
import ir.dradero.movie_feature.databinding.FragmentMovieBinding
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.open
import ir.dradero.testing.tab
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64

/**
 * shownMovie matches the primary fragment against this fully qualified class name; if
 * MovieFragment is renamed or moved, every wait on shownMovie never becomes true.
 */
private const val MOVIE_FRAGMENT = "ir.dradero.movie_feature.ui.fragments.MovieFragment"

class MovieFragmentTest : StubTest() {
    /**
     * Set by start and replaced on each open; both tearDown and start check isInitialized, since
     * one test calls start directly and others call open several times.
     */
    private lateinit var screen: ActivityController<MainActivity>
    /**
     * Read through screen on every access, so after start swaps the controller it yields the new
     * MainActivity.
     */
    private val activity get() = screen.get()

    @Before
    fun setUp() {
        // The home screen keeps the catalogue's time stamp (seconds) for the membership check.
        SaveInApp.timeStamp.value = System.currentTimeMillis() / 1000
    }

    /** Ends the screen, so its views leave the app-wide LiveData of SaveInApp. */
    @After
    fun tearDown() {
        // Runs the lifecycle down in order (pause, stop, destroy); skipped when no helper built a
        // screen.
        if (::screen.isInitialized) screen.pause().stop().destroy()
    }

    /** Opens the movie as a list row does: SaveInApp.movie, then the deep link. */
    private fun open(id: String, free: String, signedIn: Boolean = false): FragmentMovieBinding {
        // Each open builds a fresh MainActivity, so the previous post's screen is destroyed first.
        start()
        // Written as AuthViewModel.saveLogin writes a session of the stand-in's seeded user.
        if (signedIn) activity.getShared().edit().putBoolean("user_logged_in", true).putString("user_id", "1")
            .putString("user_phone", "9120000000").putString("user_name", "کاربر نمونه")
            .putString("authorization_token", "token").commit()
        // The title "Movie <id>" differs from every server title the tests wait for, so a wait
        // such as txtMovieTitle == "The Long Orbit" cannot pass on this value and only passes once
        // the details request has answered.
        SaveInApp.movie = Movie(title = "Movie $id", postId = id, sum = "خلاصه", isFree = free)
        // The route carries the id and the free flag, "1" for free and "0" for locked; for example
        // "movie/101/0" is the locked post in the access test.
        activity.open("movie/$id/$free")
        // Waits until the NavHost's primary fragment is the movie screen with this id in its
        // arguments; the previous post's fragment would carry a different id.
        waitUntil { shownMovie() == id }
        // The fragment's root view was inflated through data binding, so getBinding returns its
        // FragmentMovieBinding; the !! throws if it was not.
        return DataBindingUtil.getBinding(shown()!!.requireView())!!
    }

    private fun start() {
        if (::screen.isInitialized) tearDown()
        // setup() runs create, start, postCreate, resume and visible, so the nav graph and home
        // destination exist before a deep link is opened.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * The NavHostFragment is looked up by the app module's navigation id; its child manager's
     * primary navigation fragment is the destination on screen, or null.
     */
    private fun shown() = (activity.supportFragmentManager.findFragmentById(ir.dradero.movieapp.R.id.navigation)
        as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * Null when the destination is not the movie screen or carries no "id" argument.
     */
    private fun shownMovie() = shown()?.takeIf { it.javaClass.name == MOVIE_FRAGMENT }?.arguments?.getString("id")

    /**
     * The !! throws when the view has no TextView with that id.
     */
    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)!!.text.toString()

    /**
     * Binding of the index-th row inflated into a links container, counted from 0 in layout order.
     */
    private fun link(parent: ViewGroup, index: Int) =
        DataBindingUtil.getBinding<DownloadLinkItemBinding>(parent.getChildAt(index))!!

    /**
     * The season button of a row in seasonsParent; there the first season sits last, at index 1 of
     * 2, as the seasons test shows.
     */
    private fun season(parent: ViewGroup, index: Int) =
        DataBindingUtil.getBinding<SeasonItemBinding>(parent.getChildAt(index))!!.seasonBtn

    private fun scrollToEnd(binding: FragmentMovieBinding) {
        // Scrolls by the content's full height; ScrollView clamps this to its last scroll
        // position, which brings the comment section into range.
        binding.scrollView.scrollTo(0, binding.scrollView.getChildAt(0).height)
        // What a drawn frame does after a scroll; Robolectric draws none.
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged")
            .apply { isAccessible = true }.invoke(binding.scrollView.viewTreeObserver)
    }

    /**
     * RecyclerView lays out rows on a later pass, so this waits for the holder at position to
     * exist before clicking its itemView.
     */
    private fun RecyclerView.clickRow(position: Int) {
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun detailsShowThePostAndASuggestionOpensItsMovie() {
        val binding = open("101", "1")
        // The details arrive asynchronously; every assertion that follows reads text filled in
        // from the same response.
        waitUntil { binding.txtMovieTitle.text == "The Long Orbit" }
        assertEquals("مدار طولانی", binding.txtMovieTitlePersian.text)
        assertEquals("سال ساخت: 2019", binding.txtMovieCreationYear.text)
        assertEquals("Sam Reed, Lea Stone", binding.txtMovieActors.text)
        assertEquals("Ava North", binding.txtMovieDirectors.text)
        assertEquals("داستان فیلم:", binding.txtSumTitle.text)

        binding.btnExpandStory.performClick()
        // Expanding lifts the line limit to Int.MAX_VALUE, so the story shows in full.
        assertEquals(Int.MAX_VALUE, binding.txtMovieStory.maxLines)

        // Suggestions come from the search by the post's genres (Sci-Fi, Drama).
        val suggestions = binding.recyclerSuggestion.adapter as MovieAdapter
        waitUntil { !suggestions.loading }
        // The suggestions may include the post itself, so the first row with another postId is
        // chosen; indexOfFirst gives -1 if there is none, and the next line then throws.
        val position = suggestions.movies.indexOfFirst { it.postId != "101" }
        val suggestion = suggestions.movies[position]
        binding.recyclerSuggestion.clickRow(position)
        waitUntil { shownMovie() == suggestion.postId }
        // The clicked row must be stored in SaveInApp.movie, in the same order open follows;
        // assertEquals compares it through Movie's equals.
        assertEquals(suggestion, SaveInApp.movie)
    }

    @Test
    fun accessFollowsFreeSignInAndMembership() {
        // A free post lists its links at once.
        val free = open("102", "1").linksParent
        // Post 102 has a single link, hence one row.
        waitUntil { free.childCount == 1 }
        // Signed out: the sign-in prompt, no links.
        open("101", "0").apply {
            assertEquals(View.VISIBLE, authLayout.visibility)
            assertEquals(0, linksParent.childCount)
        }

        // Signed in without a level: the subscribe prompt, which opens the payment screen.
        setMembership(paid = false)
        open("101", "0", signedIn = true).apply {
            waitUntil { subLayout.visibility == View.VISIBLE }
            assertEquals(0, linksParent.childCount)
            subBtn.performClick()
        }
        // Robolectric records the started activity instead of launching it, so nextStartedActivity
        // yields the intent the subscribe button sent.
        assertEquals(
            "ir.belbetro.subscription_feature.ui.controllers.PaymentActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )

        // A paid order activates a level: back on the movie's tab, the links replace the prompt.
        val prompt = open("101", "0", signedIn = true).subLayout
        waitUntil { prompt.visibility == View.VISIBLE }
        setMembership(paid = true)
        // tab returns the activity, so the calls chain; coming back to the home tab restores its
        // saved back stack with the movie on top, as the next line checks.
        activity.tab(ir.dradero.movieapp.R.id.category_fragment).tab(ir.dradero.movieapp.R.id.home_fragment)
        assertEquals("101", shownMovie())
        // The view is looked up again from the fragment now shown, rather than reused from before
        // the tab switch.
        val restored = DataBindingUtil.getBinding<FragmentMovieBinding>(shown()!!.requireView())!!
        // With a paid level post 101 lists two links, against one for the free post 102.
        waitUntil { restored.linksParent.childCount == 2 }
        try {
            assertEquals(View.GONE, restored.subLayout.visibility)
            assertEquals("کیفیت 1080p", link(restored.linksParent, 0).txtTitle.text)
        } finally {
            // Runs even when an assertion above fails, putting user 1 back on level 0 for the
            // other tests.
            setMembership(paid = false)
        }
    }

    @Test
    fun seasonsGroupTheLinksAndWatchHandsThePlayerAnIndexIntoTheList() {
        val binding = open("201", "1")
        // Post 201 has two seasons; both buttons must be inflated before they are indexed.
        waitUntil { binding.seasonsParent.childCount == 2 }
        // The first season is listed; its button is the last one, highlighted.
        assertEquals(2, binding.linksParent.childCount)
        // The post's title leaves the label only if the details came before the links.
        assertTrue(season(binding.seasonsParent, 1).text.endsWith("فصل اول"))
        // Index 0 is the second season, given the reversed order.
        val second = season(binding.seasonsParent, 0)
        assertTrue(second.text.endsWith("فصل دوم"))
        second.performClick()
        // Clicking a season replaces the listed links with that season's own: two for the first
        // season, one for the second.
        assertEquals(1, binding.linksParent.childCount)

        // Watch button of the only row in season two.
        link(binding.linksParent, 0).btnWatch.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("ir.dradero.movie_feature.ui.controllers.PlayerActivity", intent.component!!.className)
        // The player gets the link's own id "2021", while the post id travels separately as
        // post_id.
        assertEquals("2021", intent.getStringExtra("id"))
        // Expected against StubServer.url, so the assertion holds for whatever base address the
        // server has.
        assertEquals("${StubServer.url}downloads/series/northern-lights-s02e01.wav", intent.getStringExtra("link"))
        assertEquals("201", intent.getStringExtra("post_id"))
        // SaveInApp keeps the whole link list and an index into it; the index must point at the
        // link just watched.
        assertEquals("2021", SaveInApp.linkList[SaveInApp.linkPosition].id)
    }

    @Test
    fun anotherPostShownOnResumeReplacesTheSeasonsAndLoadsItsComments() {
        val binding = open("201", "1")
        val comments = binding.recyclerComments
        // Searches only the rows the comment list has laid out, not every adapter item.
        fun showsComment(content: String) =
            (0 until comments.childCount).any { text(comments.getChildAt(it), R.id.txt_comment_content) == content }
        // Switches the post without navigating: the id and free flag are set in SaveInApp, then
        // pause and resume make the same screen reload, keeping the same binding.
        fun switchTo(id: String, title: String) {
            SaveInApp.movie = Movie(title = "Movie $id", postId = id, sum = "خلاصه", isFree = "1")
            SaveInApp.movieId = id
            SaveInApp.movieFree = "1"
            screen.pause().resume()
            // Waits on the new title so the scroll happens after the new details are laid out.
            waitUntil { binding.txtMovieTitle.text == title }
            // Comments load only when scrolled to, so each switch scrolls again to load the new
            // post's comments.
            scrollToEnd(binding)
        }
        waitUntil { binding.seasonsParent.childCount == 2 && binding.txtMovieTitle.text == "Northern Lights" }
        scrollToEnd(binding)
        waitUntil { showsComment("فصل دوم کی می‌آید؟") }

        // A post of one season and no comments: the last post's buttons and comments go.
        switchTo("102", "Desert Runner")
        // Post 102 has one link and no comments: the empty-comments layout shows, and the season
        // buttons from 201 are removed.
        waitUntil { binding.notCommentsLayout.visibility == View.VISIBLE && binding.linksParent.childCount == 1 }
        assertEquals(0, binding.seasonsParent.childCount)
        switchTo("101", "The Long Orbit")
        waitUntil { showsComment("فیلم خیلی خوبی بود.") }
        // The empty layout left by 102 is hidden again once 101's comments arrive.
        assertEquals(View.GONE, binding.notCommentsLayout.visibility)
    }

    @Test
    fun bookmarkAddsAndRemovesAndTheIconFollows() {
        // Signed in as user 1, since bookmarks are kept per user; the checks below read uid=1.
        val button = open("104", "1", signedIn = true).btnBookmark
        assertTrue(!button.isSelected)
        button.performClick()
        waitUntil { button.isSelected }
        // Reads the bookmark list straight from the server; the match is on the exact JSON text
        // "postid": "104", so it depends on the server's spacing.
        assertTrue(StubServer.call("api2/?showbookmark=1&uid=1").contains("\"postid\": \"104\""))
        button.performClick()
        waitUntil { !button.isSelected }
        assertTrue(!StubServer.call("api2/?showbookmark=1&uid=1").contains("\"postid\": \"104\""))
    }

    @Test
    fun ratingShowsTheScoreAndAVoteIsCountedAndReRead() {
        val host = open("102", "1").ratingHost
        // The column holds, in order, the stars group, the stats text and the message text.
        val column = host.getChildAt(0) as ViewGroup
        val stats = column.getChildAt(1) as TextView
        waitUntil { stats.text.contains("رأی") }
        // Takes the current count from the stats, for example "12 رأی" gives 12, so the wait below
        // expects 13 after the vote.
        val votes = Regex("(\\d+) رأی").find(stats.text)!!.groupValues[1].toInt()
        val stars = (column.getChildAt(0) as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals(5, stars.childCount)
        // Index 4 is the fifth star of five.
        stars.getChildAt(4).performClick()
        waitUntil { stats.text.endsWith("${votes + 1} رأی") }
        assertEquals("امتیازت ثبت شد؛ ممنون!", (column.getChildAt(2) as TextView).text)
        // One vote a session: the re-read state allows no other.
        assertTrue(!stars.getChildAt(0).isEnabled)
    }

    @Test
    fun commentsLoadWhenScrolledToAndAPostedCommentIsListed() {
        val binding = open("101", "1", signedIn = true)
        waitUntil { binding.txtMovieTitle.text == "The Long Orbit" }
        scrollToEnd(binding)
        val firstPage = binding.recyclerComments
        // Comments load only after the scroll, so the list stays empty until then.
        waitUntil { firstPage.childCount > 0 }
        assertTrue((0 until firstPage.childCount).any {
            text(firstPage.getChildAt(it), R.id.txt_comment_content) == "فیلم خیلی خوبی بود."
        })

        // Text of spaces only is not sent, as empty text is not.
        binding.edtComment.setText("   ")
        binding.btnSendComment.performClick()
        // Passes when no dialog was ever created (null) or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        binding.edtComment.setText("نظر تازه")
        binding.btnSendComment.performClick()
        // The text must match the toast exactly.
        waitUntil { ShadowToast.getTextOfLatestToast() == "دیدگاه شما ثبت شد و پس از تایید نمایش داده خواهد شد" }

        binding.btnSeeAllComments.performClick()
        waitUntil { shown() is CommentFragment }
        val rows = commentRows()
        // The comment just sent is expected as the first row of the full comment screen.
        assertEquals("نظر تازه", text(rows.first(), R.id.txt_comment_content))
    }

    @Test
    fun aSignedOutCommentIsNotSentAndAPostWithoutCommentsSaysSo() {
        val binding = open("102", "1")
        binding.edtComment.setText("نظر")
        binding.btnSendComment.performClick()
        // Signed out, sending only shows this toast; the next check shows the typed text stays in
        // the field.
        assertEquals("برای ارسال دیدگاه واردحساب خود شوید", ShadowToast.getTextOfLatestToast())
        assertEquals("نظر", binding.edtComment.text.toString())

        waitUntil { binding.txtMovieTitle.text == "Desert Runner" }
        scrollToEnd(binding)
        waitUntil { binding.notCommentsLayout.visibility == View.VISIBLE }
        // The progress bar is hidden once the empty result is in.
        assertEquals(View.GONE, binding.commentsProgress.visibility)
    }

    @Test
    fun commentScreenListsTheApprovedCommentsWithTheirAnswers() {
        // No post is opened first; the comment screen is reached through its own deep link.
        start()
        activity.open("comment/101")
        waitUntil { shown() is CommentFragment }
        val rows = commentRows()
        val answered = rows.first { text(it, R.id.txt_comment_content) == "فیلم خیلی خوبی بود." }
        assertEquals("کاربر نمونه", text(answered, R.id.txt_comment_sender))
        // The comment's time is shown as hours, minutes and seconds.
        assertEquals("10:15:00", text(answered, R.id.txt_comment_time))
        assertEquals("DradeRo:", text(answered, R.id.txt_answer_sender))
        assertEquals("ممنون از نظرت!", text(answered, R.id.txt_answer))
        // The answer is no row of its own, and a held comment is not listed.
        val contents = rows.map { text(it, R.id.txt_comment_content) }
        assertTrue("ممنون از نظرت!" !in contents && "در انتظار تأیید" !in contents)

        // Further down a longer list, a reused row still shows its comment's answer.
        val asked = Regex("\"id\": (\\d+)").find(wpPost("wp/v2/comments", "post=106&content=پرسش"))!!.groupValues[1]
        wpPost("wp/v2/comments", "post=106&content=پاسخ&parent=$asked")
        // A second reply is no row of its own either.
        wpPost("wp/v2/comments", "post=106&content=پاسخ دوم&parent=$asked")
        // Twelve top-level comments plus the question make 13 rows, since neither reply is a row.
        repeat(12) { wpPost("wp/v2/comments", "post=106&content=نظر-$it") }
        activity.open("comment/106")
        val recycler = (shown() as CommentFragment).binding.recyclerComments
        waitUntil { recycler.adapter?.itemCount == 13 }
        // Steps 50 pixels at a time until the list cannot move down, which brings position 12 on
        // screen through recycled holders.
        while (recycler.canScrollVertically(1)) recycler.scrollBy(0, 50)
        val last = recycler.findViewHolderForAdapterPosition(12)!!.itemView
        // Position 12 holds the question, the first of the 13 posted, so the list runs newest
        // first.
        assertEquals("پرسش", text(last, R.id.txt_comment_content))
        // A recycled holder shows the answer card only if binding sets its visibility for each
        // comment.
        assertEquals(View.VISIBLE, last.requireViewById<View>(R.id.card_answer).visibility)
    }

    private fun commentRows(): List<View> {
        val recycler = (shown() as CommentFragment).binding.recyclerComments
        // Waits until every adapter item has a laid-out child; this holds only while all comments
        // fit on screen, which is why the 13-row list is checked by scrolling instead.
        waitUntil { recycler.adapter != null && recycler.childCount == recycler.adapter!!.itemCount }
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /** Paid: a pay-bridge order for level 2 that the test marks paid; unpaid: the level cancelled. */
    private fun setMembership(paid: Boolean) {
        if (paid) {
            // The payment request answers with JSON carrying order_id, which is read by regex for
            // the mark_paid call.
            val order = Regex("\"order_id\": (\\d+)").find(
                StubServer.call("payment/?dradero_app_pay=request&user_id=1&phone=9120000000&level_id=2")
            )!!.groupValues[1]
            StubServer.call("__stub/mark_paid?order=$order", "POST")
            return
        }
        // Level 0 cancels user 1's membership through the pmpro endpoint.
        wpPost("pmpro/v1/change_membership_level", "user_id=1&level_id=0")
    }

    /** A form POST to the stand-in's wp-json [path] with the app's Basic credentials; returns the body. */
    private fun wpPost(path: String, body: String): String {
        val connection = URL("${StubServer.url}wp-json/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        // Basic authentication sends the Base64 of user:password as the header value.
        connection.setRequestProperty(
            "Authorization",
            "Basic " + Base64.getEncoder().encodeToString("YOUR_API_USER:YOUR_API_PASSWORD".toByteArray())
        )
        // use closes the stream once the body is written; reading inputStream then throws an
        // IOException on an error status.
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }
}
