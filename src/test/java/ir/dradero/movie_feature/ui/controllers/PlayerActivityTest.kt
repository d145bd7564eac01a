/*
 * Drives PlayerActivity from an intent built like a caller's. start fills SaveInApp's link list
 * and position with the post's links from StubServer, stores the test's phone and passes the
 * chosen link's extras through normalizeWebLink. Assertions read the ExoPlayer media item and
 * position, the latest dialog as the open sheet, toasts, and StubServer's watch history. Looper
 * time is moved on by hand for player retries and for the sleep timer.
 */
package ir.dradero.movie_feature.ui.controllers

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import ir.dradero.common.downloads.InternalDownloads
import ir.dradero.common.models.Link
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.normalizeWebLink
import ir.dradero.movie_feature.ui.player.SubtitleFiles
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.texts
import ir.dradero.testing.views
import ir.dradero.testing.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

class PlayerActivityTest : StubTest() {
    // Each test signs in as its own user, so the stand-in's watch history starts empty.
    private val phone = "912" + (1_000_000..9_999_999).random()

    /** The stand-in's links of [post], as MovieFragment keeps them in SaveInApp.linkList. */
    private fun links(post: String): List<Link> = Gson().fromJson(
        JSONObject(StubServer.call("api2/?L=$post")).getJSONArray("Search").toString(), Array<Link>::class.java
    ).toList()

    /** Starts the player as MovieFragment's watch button does, on [links] at [position]. */
    private fun start(post: String, position: Int, links: List<Link> = links(post)): PlayerActivity {
        val app = RuntimeEnvironment.getApplication()
        // The phone is stored before launch, and the watch-history check looks it up under this
        // phone.
        app.getSharedPreferences("main", Context.MODE_PRIVATE).edit().putString("user_phone", phone).commit()
        SaveInApp.linkList = links
        SaveInApp.linkPosition = position
        val link = links[position]
        val intent = Intent(app, PlayerActivity::class.java)
            .putExtra("id", link.id)
            .putExtra("link", normalizeWebLink(link.link).orEmpty())
            .putExtra("subtitle", normalizeWebLink(link.subtitle).orEmpty())
            .putExtra("movie", "فیلم $post")
            .putExtra("title", link.title)
            .putExtra("post_id", post)
        return launch(PlayerActivity::class.java, intent)
    }

    private fun media(activity: PlayerActivity) = activity.player!!.currentMediaItem!!.localConfiguration!!
    /**
     * Gives an empty string while the media item has no subtitle configuration.
     */
    private fun subtitle(activity: PlayerActivity) = media(activity).subtitleConfigurations.firstOrNull()?.uri?.path.orEmpty()
    /**
     * Each sheet is found as the latest dialog shown.
     */
    private fun sheet() = ShadowDialog.getLatestDialog().window!!.decorView
    /**
     * Skips disabled views that carry the same label.
     */
    private fun click(view: View, label: String) = views(view).first { it is TextView && it.text == label && it.isEnabled }.performClick()

    @Test
    fun playsTheGivenLinkAndPreparesAgainAfterAnError() {
        val activity = start("101", 0)
        assertEquals(normalizeWebLink("/downloads/movies/long-orbit-1080p.wav"), media(activity).uri.toString())
        // The player reports playback to StubServer, so this phone's history comes to name the
        // file.
        waitUntil { StubServer.call("api2/?Seen=$phone").contains("long-orbit-1080p") }

        val broken = start("101", 0, links("101").map { it.copy(link = "/downloads/movies/missing.wav") })
        // The stand-in answers 404; the player's own retries wait on the looper's clock.
        waitUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            broken.binding.playerErrorPanel.visibility == View.VISIBLE
        }
        // The error text carries the 404 status from StubServer.
        assertTrue(broken.binding.playerErrorText.text.contains("404"))
        broken.binding.btnRetryPlayback.performClick()
        // Retry hides the panel and prepares again, so the player goes back to buffering.
        assertEquals(View.GONE, broken.binding.playerErrorPanel.visibility)
        assertEquals(Player.STATE_BUFFERING, broken.player!!.playbackState)
    }

    @Test
    fun anotherQualityOfTheSameMovieKeepsThePosition() {
        val activity = start("101", 0)
        // Seeks to 300 ms.
        activity.player!!.seekTo(300)
        activity.binding.btnOtherQuality.performClick()
        // The sheet offers the 720p quality. Its resume time reads 00:00 because 300 ms is less
        // than one second.
        assertTrue(texts(sheet()).containsAll(listOf("کیفیت 720p", "ادامه از 00:00")))
        click(sheet(), "پخش")
        assertEquals(normalizeWebLink("/downloads/movies/long-orbit-720p.wav"), media(activity).uri.toString())
        // Switching quality keeps the 300 ms position.
        assertEquals(300L, activity.player!!.currentPosition)
    }

    @Test
    fun theSeriesZipGivesEachEpisodeItsSubtitle() {
        val activity = start("201", 0)
        // The zip holds E01 and E02: "قسمت 1" plays with E01.
        waitUntil { subtitle(activity).endsWith("E01.srt") }
        activity.binding.btnSubtitle.performClick()
        // The subtitle sheet lists both .srt files taken from the zip.
        assertEquals(2, texts(sheet()).count { it.endsWith(".srt") })
        ShadowDialog.getLatestDialog().dismiss()

        // Another episode is other content: it starts from the beginning with its own file.
        activity.player!!.seekTo(300)
        activity.binding.btnOtherQuality.performClick()
        click(sheet(), "پخش")
        // The second episode starts at 0 instead of the 300 ms the first reached.
        assertEquals(0L, activity.player!!.currentPosition)
        waitUntil { subtitle(activity).endsWith("E02.srt") }
    }

    @Test
    fun aSubtitleErrorOrHtmlPageIsRefusedWithItsMessage() {
        start("101", 0, links("101").map { it.copy(subtitle = "/downloads/subs/missing.srt") })
        // A subtitle link that answers 404 is reported with this toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "لینک زیرنویس پیدا نشد" }

        // A file starting with an HTML doctype is refused by extract with an IllegalStateException
        // and this message, whatever its extension.
        val page = File.createTempFile("page", ".srt").apply { writeText("<!DOCTYPE html><html>خطا</html>") }
        val refused = assertThrows(IllegalStateException::class.java) {
            SubtitleFiles.extract(page, File(page.parent, "${page.name}.out"), page.name)
        }
        assertEquals("به جای زیرنویس، صفحهٔ خطای سرور دریافت شد", refused.message)
    }

    @Test
    fun theSleepTimerStopsPlaybackAfterTheChosenTime() {
        val activity = start("101", 0)
        activity.binding.btnSleepTimer.performClick()
        click(sheet(), "15 دقیقه")
        shadowOf(Looper.getMainLooper()).idle()
        // The button shows the chosen time once the looper has run the click.
        assertEquals("15 دقیقه", activity.binding.btnSleepTimer.text.toString())
        assertTrue(activity.player!!.playWhenReady)
        // 15 minutes plus one second of looper time passes the deadline, and playWhenReady false
        // means playback was stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15).plusSeconds(1))
        assertFalse(activity.player!!.playWhenReady)
    }

    @Test
    fun downloadFromThePanelHandsTheFileToDownloads() {
        val activity = start("102", 0)
        activity.binding.btnOtherQuality.performClick()
        click(sheet(), "دانلود فایل")
        // With no subtitle DownloadActions asks at once to add the file.
        val file = InternalDownloads.suggestedName("/downloads/movies/desert-runner-720p.wav")
        assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().window!!.decorView).contains(file))
    }
}
