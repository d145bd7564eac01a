/*
 * Builds its screen in code: a scroll view with a header whose button opens DownloadSettings,
 * above a list container that starts empty. Every read goes through act, which runs optional work
 * and then InternalDownloads.rows on the IO dispatcher inside lifecycleScope, and passes the rows
 * to show on the main thread. show rebuilds the list from scratch and posts refresher again while
 * any row is active and the activity is resumed. onResume starts that loop and onPause removes the
 * pending post. The cancel, retry and delete buttons each go back through act, so every action is
 * followed by a fresh read.
 */
package ir.dradero.common.downloads

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import ir.dradero.common.bases.DradeRoActivity
import ir.dradero.common.utils.DownloadActions
import ir.dradero.common_resource.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list of InternalDownloads rows with their actions, and the download settings. Views are
 * built in code, like the settings dialog beside it.
 */
class DownloadsActivity : DradeRoActivity() {
    private lateinit var list: LinearLayout

    // While a row is active the list is read again every second, so progress stays current.
    private val refresher = Runnable { act() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pad = dp(16)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val header = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(themedText("دانلودها", 20f, R.attr.dradero_text), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(button("تنظیمات", false) { DownloadSettings.show(this@DownloadsActivity) })
        }
        setContentView(ScrollView(this).apply {
            setBackgroundColor(DownloadTheme.color(this@DownloadsActivity, R.attr.dradero_background))
            addView(LinearLayout(this@DownloadsActivity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
                addView(header); addView(list)
            })
        })
    }

    override fun onResume() {
        super.onResume()
        // Read once the resume is through, so that show() sees RESUMED and keeps refreshing.
        list.post(refresher)
    }

    override fun onPause() {
        list.removeCallbacks(refresher)
        super.onPause()
    }

    /**
     * Runs [work] and reads the rows on IO, then shows them; a refused action is told by toast and
     * the list is left as it was.
     */
    private fun act(work: (Context) -> Unit = {}) {
        // The IO work and the toast use the application context, so the background block does not
        // hold the activity.
        val host = applicationContext
        lifecycleScope.launch {
            try {
                show(withContext(Dispatchers.IO) { work(host); InternalDownloads.rows(host) })
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                DownloadActions.tell(host, error.message ?: "کار روی دانلود ممکن نشد")
            }
        }
    }

    private fun show(rows: List<DownloadRow>) {
        // Drops any pending refresh first, so an action's result and the timer never run two loops
        // side by side.
        list.removeCallbacks(refresher)
        list.removeAllViews()
        if (rows.isEmpty()) list.addView(themedText("هنوز دانلودی نداری", 14f, R.attr.dradero_muted))
        rows.forEach { row ->
            val id = row.record.id
            val progress = DownloadNames.percent(row.done, row.total)?.let { " ($it٪)" }.orEmpty()
            val actions = LinearLayout(this).apply {
                // Active rows offer cancel, rows that are neither active nor complete offer retry,
                // and every row offers delete; a complete row shows delete alone.
                if (row.active) addView(button("لغو", false) { act { InternalDownloads.cancel(it, id) } })
                if (!row.active && !row.complete) addView(button("تلاش دوباره", true) { act { InternalDownloads.retry(it, id) } })
                addView(button("حذف", false) { act { InternalDownloads.delete(it, id) } })
            }
            list.addView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(0, dp(16), 0, 0)
                addView(themedText(row.record.title, 16f, R.attr.dradero_text))
                addView(themedText(row.record.name, 12f, R.attr.dradero_muted))
                addView(themedText("${row.label} · ${DownloadNames.size(row.done)} از ${DownloadNames.size(row.total)}$progress", 13f, R.attr.dradero_muted))
                addView(actions)
            })
        }
        // After onPause the state is below RESUMED, so a show that lands then does not restart the
        // loop.
        if (rows.any { it.active } && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) list.postDelayed(refresher, 1000)
    }

    private fun button(label: String, primary: Boolean, click: () -> Unit) = Button(this).apply {
        text = label
        DownloadTheme.button(this, primary)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { marginEnd = dp(8) }
        setOnClickListener { click() }
    }

    /**
     * Scales by screen density and truncates; at density 2.75, dp(16) is 44.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    companion object {
        fun launch(context: Context) = DownloadActions.start(context, DownloadsActivity::class.java)
    }
}
