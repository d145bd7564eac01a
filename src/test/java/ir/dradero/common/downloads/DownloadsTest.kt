/*
 * Tests the downloads feature under Robolectric through DownloadActions, InternalDownloads and
 * DownloadsActivity. StatusDownloadManager is installed for the whole class through @Config, so
 * the status, bytes and sizes a test sets on a ShadowRequest reach the code that queries
 * DownloadManager. The helpers read state from three places: the shadow manager's requests, the
 * JSON record file in noBackupFilesDir, and the texts of the cards on screen. Results are awaited
 * with waitUntil instead of being asserted at once.
 */
package ir.dradero.common.downloads

import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import ir.dradero.common.utils.DownloadActions
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.texts
import ir.dradero.testing.views
import ir.dradero.testing.waitUntil
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Robolectric's cursor answers the status column only through getInt; InternalDownloads reads it
 * with getLong, as Android allows. This shadow answers both, so the tests can set states.
 */
@Implements(DownloadManager::class)
class StatusDownloadManager : ShadowDownloadManager() {
    @Implementation
    override fun query(query: DownloadManager.Query): Cursor {
        // These five columns are the ones copied. COLUMN_STATUS is read through getInt and every
        // other column through getLong, and the MatrixCursor rows then answer both getInt and
        // getLong for each value.
        val columns = arrayOf(DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, DownloadManager.COLUMN_TOTAL_SIZE_BYTES, DownloadManager.COLUMN_REASON)
        val result = MatrixCursor(columns)
        // use closes the shadow's cursor once every row has been copied. Rows keep the order in
        // which the shadow's cursor returned them.
        super.query(query).use { c ->
            while (c.moveToNext()) result.addRow(columns.map { if (it == DownloadManager.COLUMN_STATUS) c.getInt(c.getColumnIndex(it)) else c.getLong(c.getColumnIndex(it)) })
        }
        return result
    }
}

@Config(shadows = [StatusDownloadManager::class])
class DownloadsTest : StubTest() {
    /**
     * These links have no host. The first test shows that they resolve against StubServer.url.
     */
    private val movie = "/downloads/movies/long-orbit-1080p.wav"
    private val subtitle = "/downloads/subs/long-orbit.srt"

    private fun manager(c: Context) = shadowOf(InternalDownloads.manager(c))
    private fun request(c: Context, id: Long) = shadowOf(manager(c).getRequest(id))
    /**
     * Parses the record file into a list of JSON objects. A missing file reads as "[]", so this
     * can be called before anything is queued and returns an empty list.
     */
    private fun records(c: Context) = JSONArray(File(c.noBackupFilesDir, "dradero-downloads.json").takeIf { it.exists() }?.readText() ?: "[]").let { a -> (0 until a.length()).map { a.getJSONObject(it) } }
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    /** Clicks "start" on the confirmation openLink shows, waits for the record and gives its request. */
    private fun start(c: Context, count: Int): ShadowDownloadManager.ShadowRequest {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The record count reaching count shows that the positive click queued a download, and the
        // last record is taken as the new one.
        waitUntil { records(c).size == count }
        return request(c, records(c).last().getLong("id"))
    }

    /**
     * Clicks the first TextView whose text equals label exactly. first throws
     * NoSuchElementException when nothing matches, which fails the test.
     */
    private fun click(view: View, label: String) = views(view).first { it is TextView && it.text == label }.performClick()

    /** The card of the download titled [title] on the screen. */
    private fun row(activity: Activity, title: String) = views(activity.window.decorView).first { it is TextView && it.text == title }.parent as View

    /** The state and the buttons of that card. */
    private fun shown(activity: Activity, title: String) = texts(row(activity, title)).drop(2).map { it.substringBefore(" ·") }

    @Test
    fun chooserDownloadsLinkAndItsSubtitle() {
        // Each choose call opens a list dialog. Item 0 picks the movie and item 1 the subtitle,
        // and each pick is followed by the confirmation that start accepts.
        val activity = launch(DownloadsActivity::class.java)
        DownloadActions.choose(activity, movie, subtitle, "The Long Orbit")
        shadowOf(dialog()).clickOnItem(0)
        val file = start(activity, 1)
        DownloadActions.choose(activity, movie, subtitle, "The Long Orbit")
        shadowOf(dialog()).clickOnItem(1)
        val sub = start(activity, 2)

        assertEquals("${StubServer.url}downloads/movies/long-orbit-1080p.wav", file.uri.toString())
        // The movie goes into the app's external Downloads folder, so the destination's parent
        // must be that folder's path.
        val folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        assertEquals(folder.path, File(file.destination.path!!).parent)
        // The file name keeps the link's base name and extension, with a dash and eight lowercase
        // hex digits inserted between them, e.g. long-orbit-1080p-0a1b2c3d.wav.
        assertTrue(file.destination.lastPathSegment!!.matches(Regex("long-orbit-1080p-[0-9a-f]{8}\\.wav")))
        // The Wi-Fi-only setting is never changed in this test, so metered networks stay allowed.
        assertTrue(file.allowedOverMetered)
        assertEquals("${StubServer.url}downloads/subs/long-orbit.srt", sub.uri.toString())
        // The subtitle's request title is a fixed prefix followed by the title passed to choose.
        assertEquals("زیرنویس The Long Orbit", sub.title)
        assertEquals(2, manager(activity).requestCount)
        // The record stores the same file name as the request's destination, and it keeps the full
        // link as url.
        assertEquals(file.destination.lastPathSegment, records(activity)[0].getString("name"))
        assertEquals(sub.uri.toString(), records(activity)[1].getString("url"))
    }

    @Test
    fun screenListsStatesAndCancelsDeletesRetries() {
        val c = launch(DownloadsActivity::class.java)
        // The id that enqueue returns is the DownloadManager request id. The same id looks up both
        // the shadow request and the record.
        val running = InternalDownloads.enqueue(c, movie, "running", false)
        val failed = InternalDownloads.enqueue(c, subtitle, "failed", false)
        val done = InternalDownloads.enqueue(c, "/downloads/trailers/long-orbit.wav", "done", false)
        // These values are set on the shadow requests. StatusDownloadManager hands them to
        // whatever queries the manager, and here that is the screen.
        request(c, running).apply { status = DownloadManager.STATUS_RUNNING; bytesSoFar = 512; totalSize = 2048 }
        request(c, failed).status = DownloadManager.STATUS_FAILED
        request(c, done).status = DownloadManager.STATUS_SUCCESSFUL
        // The activity is launched a second time, after the requests exist, so this instance
        // builds its list from them. The first launch only serves as a context.
        val activity = launch(DownloadsActivity::class.java)
        // The last card's title appearing shows that the list has loaded.
        waitUntil { texts(activity.window.decorView).contains("done") }

        // The third text of a card is its state line. 512 of 2048 bytes is shown as 512 B of 2.0
        // KB, and 512/2048 is 25 percent.
        assertEquals("در حال دانلود · 512 B از 2.0 KB (25٪)", texts(row(activity, "running"))[2])
        // shown drops the card's first two texts and cuts each remaining one at " ·". What is left
        // is the state and the labels of the card's buttons, here downloading, cancel and delete.
        assertEquals(listOf("در حال دانلود", "لغو", "حذف"), shown(activity, "running"))
        // While a row runs the screen reads it again every second.
        request(c, running).bytesSoFar = 1024
        // Each poll moves the looper clock one second ahead so the refresh timer can fire. With
        // 1024 of 2048 bytes the line ends in 50 percent.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); texts(row(activity, "running"))[2].endsWith("(50٪)") }
        // The test sets no reason on the failed request, so the card shows code 0. A failed card
        // offers retry and delete.
        assertEquals(listOf("دانلود ناموفق بود (کد 0)", "تلاش دوباره", "حذف"), shown(activity, "failed"))
        assertEquals(listOf("کامل شده", "حذف"), shown(activity, "done"))

        // Cancel removes the request from the manager but keeps the record, flagged cancelled. The
        // card then shows cancelled, with retry and delete.
        click(row(activity, "running"), "لغو")
        waitUntil { shown(activity, "running") == listOf("لغو شده", "تلاش دوباره", "حذف") }
        assertEquals(null, manager(c).getRequest(running))
        assertTrue(records(c).first { it.getLong("id") == running }.getBoolean("cancelled"))

        // Retry drops the failed id from both the manager and the records and queues the same link
        // again under the same title. The manager then holds the done request and the new one, so
        // requestCount is 2.
        click(row(activity, "failed"), "تلاش دوباره")
        waitUntil { records(c).none { it.getLong("id") == failed } }
        assertEquals(null, manager(c).getRequest(failed))
        assertEquals(2, manager(c).requestCount)
        assertEquals("${StubServer.url}downloads/subs/long-orbit.srt", records(c).first { it.getString("title") == "failed" }.getString("url"))

        // Delete removes the card, the request and the record. Only the running and failed titles
        // stay in the records.
        click(row(activity, "done"), "حذف")
        waitUntil { !texts(activity.window.decorView).contains("done") }
        assertEquals(null, manager(c).getRequest(done))
        assertEquals(setOf("running", "failed"), records(c).map { it.getString("title") }.toSet())
    }

    @Test
    fun settingsLimitToWifiAndOpenTheListAfterStart() {
        val activity = launch(DownloadsActivity::class.java)
        // Opens the settings dialog from the screen's button, ticks every checkbox in it and
        // confirms.
        click(activity.window.decorView, "تنظیمات")
        views(dialog().window!!.decorView).filterIsInstance<CheckBox>().forEach { it.isChecked = true }
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // openLink returns true for an accepted link and shows the confirmation that start then
        // accepts.
        assertTrue(DownloadActions.openLink(activity, movie))
        val request = start(activity, 1)
        // Wi-Fi-only appears on the request as NETWORK_WIFI with metered traffic disallowed, and
        // in the record as wifi true.
        assertEquals(DownloadManager.Request.NETWORK_WIFI, request.allowedNetworkTypes)
        assertFalse(request.allowedOverMetered)
        // peekNextStartedActivity waits without consuming the intent. nextStartedActivity then
        // takes it to check that DownloadsActivity was opened.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DownloadsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(records(activity)[0].getBoolean("wifi"))
    }

    @Test
    fun refusedLinksAndActions() {
        val c = launch(DownloadsActivity::class.java)
        // An unusable link is told before any dialog, and a stream link is refused at enqueue.
        assertFalse(DownloadActions.openLink(c, "mailto:someone@example.com"))
        assertEquals("نشانی دانلود معتبر نیست", ShadowToast.getTextOfLatestToast())
        // The m3u8 link passes openLink's first check and gets a confirmation. The refusal toast
        // comes only after the positive click, and the manager never receives a request.
        DownloadActions.openLink(c, "/downloads/live/index.m3u8")
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast().startsWith("این لینک پخش جریانی است") }
        assertEquals(0, manager(c).requestCount)

        // A link that is still downloading is not queued twice; a finished one can't be cancelled.
        val id = InternalDownloads.enqueue(c, movie, "", false)
        // PENDING counts as still downloading. Enqueuing the same link again, this time written
        // with the full StubServer URL, returns the existing id instead of adding a request.
        request(c, id).status = DownloadManager.STATUS_PENDING
        assertEquals(id, InternalDownloads.enqueue(c, "${StubServer.url}downloads/movies/long-orbit-1080p.wav", "again", false))
        // The first enqueue passed an empty title, which was stored as the link's file name, and
        // the second call did not overwrite it.
        assertEquals("long-orbit-1080p.wav", records(c)[0].getString("title"))
        request(c, id).status = DownloadManager.STATUS_SUCCESSFUL
        // Once the request is successful, cancel and retry both throw, and the single request
        // stays the only one the manager ever got.
        assertTrue(runCatching { InternalDownloads.cancel(c, id) }.isFailure)
        assertTrue(runCatching { InternalDownloads.retry(c, id) }.isFailure)
        assertEquals(1, manager(c).requestCount)
    }
}
