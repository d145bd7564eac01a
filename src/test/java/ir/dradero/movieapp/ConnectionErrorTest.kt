/*
 * Runs the search while DownServer keeps the catalogue from answering, checks that both retry
 * paths appear (the ConnectionErrorDialog and the search status panel), then revives the server
 * and reloads through both. The companion opens DownServer once in @BeforeClass and closes it in
 * @AfterClass, so the whole class runs with the catalogue down until revive is called.
 */
package ir.dradero.movieapp

import android.os.Looper
import android.view.View
import android.widget.TextView
import ir.dradero.common.dialogs.ConnectionErrorDialog
import ir.dradero.testing.DownServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.startMain
import ir.dradero.testing.view
import ir.dradero.testing.waitUntil
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ir.dradero.home_feature.R as HomeR

class ConnectionErrorTest : StubTest() {
    companion object {
        private lateinit var down: DownServer

        @JvmStatic
        @BeforeClass
        fun catalogueDown() {
            down = DownServer()
        }

        @JvmStatic
        @AfterClass
        fun catalogueBack() = down.close()
    }

    @Test
    fun failedRequestsShowRetriesThatReloadOnceTheServerAnswers() {
        val main = startMain()
        main.binding.btnSearch.performClick()
        main.binding.edtSearchMovie.setText("orbit")
        // The search fires a second after typing, so the main looper is advanced by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil {
            ShadowDialog.getLatestDialog() is ConnectionErrorDialog && main.binding.searchStatusPanel.visibility == View.VISIBLE
        }

        // revive has to come before the retries, or they fail again.
        down.revive()
        (ShadowDialog.getLatestDialog() as ConnectionErrorDialog).binding.btnRetry.performClick()
        main.binding.searchRetry.performClick()
        // The home hero title and a single search result show that both retries reloaded.
        waitUntil {
            main.view<TextView>(HomeR.id.hero_title).text.toString() == "مدار طولانی" &&
                main.binding.recyclerSearchMovie.adapter!!.itemCount == 1
        }
    }
}
