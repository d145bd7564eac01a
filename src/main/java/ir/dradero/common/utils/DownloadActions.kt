/*
 * Lets the UI start downloads. choose offers the file, the subtitle or the downloads list, and
 * openLink checks a link and shows a confirmation card. Confirming the card queues the download
 * through InternalDownloads on a background coroutine, then reports back on the main thread.
 * Errors while building a dialog go to recover, which logs them and shows a toast through tell.
 * owner finds the activity behind a wrapped context; start uses it to decide on a new task, and
 * openLink uses it to decide whether to open the list after queueing.
 */
package ir.dradero.common.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import ir.dradero.common.downloads.DownloadSettings
import ir.dradero.common.downloads.DownloadTheme
import ir.dradero.common.downloads.DownloadsActivity
import ir.dradero.common.downloads.InternalDownloads
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadActions {
    /**
     * SupervisorJob keeps one failed download coroutine from cancelling the others started from
     * this shared scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Walks the ContextWrapper chain to find the hosting activity.
    fun owner(context: Context): Activity? =
        generateSequence(context) { item -> (item as? ContextWrapper)?.baseContext }
            .take(16)
            .filterIsInstance<Activity>()
            .firstOrNull()

    /** Starts [screen]; a context outside an activity needs a new task to start one. */
    fun start(context: Context, screen: Class<out Activity>) {
        context.startActivity(Intent(context, screen).apply {
            if (owner(context) == null) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    /**
     * Uses the application context so the toast holds no activity; runCatching drops any failure,
     * such as a call from a thread without a looper.
     */
    fun tell(context: Context, text: String) {
        runCatching {
            Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Logs only the exception class and at most its first eight stack frames, not its message,
     * then shows one generic toast whatever the cause.
     */
    fun recover(context: Context, error: Exception, raw: String? = null) {
        Log.e("DradeRoDownload", "Download failed: ${error.javaClass.simpleName}")
        error.stackTrace.take(8).forEach { Log.e("DradeRoDownload", it.toString()) }
        tell(context, "دانلود شروع نشد؛ نشانی فایل، فضای ذخیره و سرویس دانلود اندروید را بررسی کن.")
    }

    /**
     * A null or blank subtitle skips the menu and goes straight to openLink for the file.
     */
    fun choose(context: Context, file: String?, subtitle: String?, title: String = "") {
        try{
            if (subtitle.isNullOrBlank()) {
                openLink(context, file, title)
                return
            }
            val dialog = AlertDialog
                .Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
                .setTitle("انتخاب دانلود داخلی")
                .setItems(arrayOf("دانلود فایل", "دانلود زیرنویس", "فهرست دانلودها")) { _, which ->
                    when (which) {
                        // Item index 0 is the file, 1 the subtitle, and any other index opens the
                        // downloads list.
                        0 -> {
                            openLink(context, file, title)
                        }

                        1 -> {
                            // The subtitle download gets the title with a fixed prefix, so the two
                            // queued items can be told apart.
                            openLink(context, subtitle, "زیرنویس $title")
                        }

                        else -> DownloadsActivity.launch(context)
                    }
                }
                .setNegativeButton("بستن", null)
                .create()
            DownloadTheme.show(dialog)
        }catch (e: Exception) {
            // Only errors thrown while the menu is built reach here; the item actions run later,
            // when an item is clicked.
            recover(context, e, file)
        }
    }

    /**
     * Returns true once the confirmation dialog is shown, not when the download is queued; an
     * invalid link shows a toast and returns false.
     */
    fun openLink(context: Context, raw: String?, title: String = ""): Boolean {
            val normalized = normalizeWebLink(raw ?: "") ?: run {
                tell(
                    context,
                    "نشانی دانلود معتبر نیست"
                )
                return false
            }
            return try {
                // The application context is captured for the click and the coroutine, which can
                // outlive the dialog's activity.
                val host = context.applicationContext
                val card =
                    LinearLayout(context).apply {
                        orientation = LinearLayout.VERTICAL
                        // Converts 20 dp to pixels; at density 2.0 the padding is 40 px on every
                        // side.
                        val pad = (20 * context.resources.displayMetrics.density).toInt()
                        setPadding(pad, pad, pad, pad)
                        addView(
                            TextView(context).apply {
                                text = InternalDownloads.suggestedName(normalized)
                                textSize = 15f
                                setTextColor(Color.BLACK)
                            }
                        )
                        addView(
                            TextView(context).apply {
                                // The label shows the setting when the dialog opens; the click
                                // below reads it again, so a change made in between is the one
                                // used.
                                text = if (DownloadSettings.wifiOnly(context)) "فقط با وای\u200cفای" else "با اینترنت در دسترس"
                                setTextColor(Color.DKGRAY)
                            }
                        )
                    }
                AlertDialog
                    .Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setTitle("افزودن به دانلودهای DradeRo")
                    .setView(card)
                    .setNegativeButton("انصراف", null)
                    .setPositiveButton("شروع دانلود") { _, _ ->
                        val preferWifi = DownloadSettings.wifiOnly(host)
                        // Queueing runs on the IO dispatcher of the shared scope.
                        scope.launch {
                            try {
                                InternalDownloads.enqueue(host, normalized, title, preferWifi)
                                // The toast and the activity launch go back to the main thread.
                                withContext(Dispatchers.Main) {
                                    tell(host, "به دانلودها اضافه شد")
                                    if (DownloadSettings.openListAfterStart(host)) {
                                        // Opens the list only if the original context wraps an
                                        // activity that is not finishing or destroyed; otherwise
                                        // nothing is opened.
                                        owner(context).takeIf { activity -> activity != null && !activity.isFinishing && !activity.isDestroyed }?.let(DownloadsActivity::launch)
                                    }
                                }
                            } catch (error: CancellationException) {
                                // Rethrown so a cancelled coroutine ends as cancelled instead of
                                // being reported as a failed download.
                                throw error
                            } catch (error: Exception) {
                                withContext(Dispatchers.Main) {
                                    // Shows the exception's own message, or a generic text when it
                                    // has none.
                                    tell(host, error.message ?: "شروع دانلود ممکن نشد")
                                }
                            }
                        }
                    }
                    .create()
                    .let(DownloadTheme::show)
                true
            } catch (error: Exception) {
                recover(context, error, raw)
                false
            }
    }
}
