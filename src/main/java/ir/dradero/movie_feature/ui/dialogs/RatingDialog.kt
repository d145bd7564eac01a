/*
 * Shows a dialog that fetches a post's rating state from an HTTP API, displays the average and
 * vote count, and lets the user post a star vote. Once the dialog is shown, load runs readState on
 * the IO dispatcher and hands the JSON to showState. submit posts the chosen stars together with
 * the nonce, action and payload from that state, then reloads the state. The busy flag, state and
 * selected fields are shared between these steps, and updateButtons recomputes which buttons and
 * stars are usable from them after each change.
 */
package ir.dradero.movie_feature.ui.dialogs

import android.app.Dialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.gson.JsonObject
import com.google.gson.JsonParser

import ir.dradero.common.di.Network
import ir.dradero.common_resource.R

import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request

class RatingDialog : DialogFragment() {

    companion object {
        private const val ARG_POST_ID = "post_id"

        /**
         * The id is stored as a string here; readState later rejects it unless it parses as a Long
         * greater than zero.
         */
        fun newInstance(postId: String) = RatingDialog().apply {
            arguments = bundleOf(ARG_POST_ID to postId)
        }
    }

    /**
     * One client per dialog, so cookies stored by the state request are sent with the later vote
     * request and are dropped with the dialog.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .cookieJar(object : CookieJar {
            // In-memory cookie list, guarded by the two @Synchronized methods because OkHttp may
            // call them from different threads.
            private val jar = mutableListOf<Cookie>()
            @Synchronized override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
                cookies.forEach { cookie ->
                    jar.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                    jar.add(cookie)
                }
            }
            @Synchronized override fun loadForRequest(url: HttpUrl): List<Cookie> =
                jar.filter { it.expiresAt > System.currentTimeMillis() && it.matches(url) }
        })
        .build()

    private var stars: RatingBar? = null
    private var stats: TextView? = null
    private var message: TextView? = null
    private var state: JsonObject? = null
    /**
     * Stars picked by the user; 0 means nothing is picked yet, and submit refuses to send while it
     * is 0.
     */
    private var selected = 0
    /**
     * True while a load or submit coroutine runs; it blocks a second request and disables the
     * buttons.
     */
    private var busy = false
    private var job: Job? = null

    private val base: HttpUrl?
        get() = Network().baseUrl.toHttpUrlOrNull()

    /**
     * Resolves a theme attribute and returns its raw data, so it only gives a usable colour when
     * the attribute resolves directly to a colour value.
     */
    private fun color(resId: Int): Int = TypedValue().let {
        requireContext().theme.resolveAttribute(resId, it, true); it.data
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val scale = resources.displayMetrics.density
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding((20 * scale).toInt(), (16 * scale).toInt(), (20 * scale).toInt(), (8 * scale).toInt())
        }
        stats = TextView(context).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setTextColor(color(R.attr.dradero_text))
        }.also(content::addView)

        stars = RatingBar(context).apply {
            numStars = 5; stepSize = 1f; rating = 0f
            progressTintList = ColorStateList.valueOf(color(R.attr.dradero_accent))
            progressBackgroundTintList = ColorStateList.valueOf(color(R.attr.dradero_outline))
            secondaryProgressTintList = progressTintList
            contentDescription = "انتخاب امتیاز؛ تعداد ستارهٔ دلخواه را مشخص کن"
            // The fromUser check keeps the programmatic rating set below, and the ratings set by
            // showState, from being treated as a user choice.
            onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { bar, value, fromUser ->
                if (fromUser) {
                    // Rounds the touched value to a whole star and clamps it to at least one star,
                    // e.g. touching 3.5 gives 4 and touching 0 gives 1.
                    selected = value.roundToInt().coerceIn(1, bar.numStars)
                    bar.rating = selected.toFloat()
                    message?.text = "امتیاز انتخابی تو: $selected از ${bar.numStars}"
                    updateButtons()
                }
            }
        }
        content.addView(stars, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, (60 * scale).toInt()))

        message = TextView(context).apply {
            textSize = 14f
            gravity = Gravity.CENTER
            setTextColor(color(R.attr.dradero_muted))
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
            setPadding(0, (12 * scale).toInt(), 0, (12 * scale).toInt())
        }.also(content::addView)

        val title = TextView(context).apply {
            text = "امتیاز کاربران DradeRo"
            textSize = 20f
            setTextColor(color(R.attr.dradero_text))
            setPadding((20 * scale).toInt(), (20 * scale).toInt(), (20 * scale).toInt(), 0)
        }
        // The buttons get null listeners so that AlertDialog does not dismiss on click; the real
        // handlers are attached in the show listener.
        val dialog = AlertDialog.Builder(context)
            .setCustomTitle(title)
            .setView(content)
            .setPositiveButton("ثبت امتیاز", null)
            .setNegativeButton("بستن", null)
            .setNeutralButton("تلاش دوباره", null)
            .create()

        // Buttons exist only after the dialog is shown, so tinting, click handlers and the first
        // load all happen here.
        dialog.setOnShowListener {
            dialog.window?.setBackgroundDrawable(ColorDrawable(color(R.attr.dradero_surface)))
            listOf(
                AlertDialog.BUTTON_POSITIVE,
                AlertDialog.BUTTON_NEGATIVE,
                AlertDialog.BUTTON_NEUTRAL
            ).forEach { dialog.getButton(it).setTextColor(color(R.attr.dradero_accent)) }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { submit() }
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener { load() }
            load()
        }
        return dialog
    }

    private fun updateButtons() {
        // Vote is enabled only when nothing is running, a star is picked and the server said
        // can_vote is true; retry is enabled whenever nothing is running.
        val dialog = dialog as? AlertDialog
        dialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
            !busy && selected > 0 && state?.get("can_vote")?.asBoolean == true
        dialog?.getButton(AlertDialog.BUTTON_NEUTRAL)?.isEnabled = !busy
        // The stars become read-only while busy, and whenever state is null or does not allow
        // voting.
        stars?.setIsIndicator(busy || state?.get("can_vote")?.asBoolean != true)
    }

    private suspend fun readState(): JsonObject = withContext(Dispatchers.IO) {
        // A missing, non-numeric or non-positive id throws here, and load shows the exception's
        // message.
        val postId = checkNotNull(
            arguments?.getString(ARG_POST_ID)?.toLongOrNull()?.takeIf { it > 0 }
        ) { "شناسهٔ فیلم معتبر نیست" }
        val url = base?.newBuilder()
            ?.addPathSegment("api2")
            ?.addPathSegment("")
            ?.addQueryParameter("api_rating_state", postId.toString())
            ?.build() ?: error("نشانی API معتبر نیست")
        val response = client.newCall(Request.Builder()
            .url(url)
            .header("Cache-Control", "no-cache")
            .build()).execute()
        response.use {
            val body = it.body?.string().orEmpty()
            // Parse before checking the HTTP status so a non-JSON reply gives
            // a setup message instead of a raw parser exception.
            val json = runCatching { JsonParser().parse(body).asJsonObject }.getOrNull()
                ?: error("مسیر امتیازدهی در فایل API هنوز نصب نشده یا پاسخ JSON نمی‌دهد")
            // A non-2xx status or an error field both fail, and the server's own error text is
            // preferred as the message.
            if (!it.isSuccessful || json.has("error")) {
                error(json.get("error")?.asString ?: "دریافت امتیازها ممکن نشد")
            }
            // showState and submit read payload, nonce and best without further checks, and best
            // sizes the RatingBar, so it must lie between 1 and 10.
            if (!json.has("payload") || !json.has("nonce") ||
                json.get("best").asInt !in 1..10) {
                error("پاسخ امتیازدهی کامل نیست")
            }
            return@withContext json
        }
    }

    private fun showState(value: JsonObject, voted: Boolean = false) {
        state = value
        selected = 0
        stars?.apply {
            // Shows the average at half-star resolution; the score is clamped to 0..best so that
            // an out-of-range value cannot overflow the bar.
            numStars = value["best"].asInt
            stepSize = 0.5f
            rating = value["score"].asFloat.coerceIn(0f, numStars.toFloat())
        }
        stats?.text = "${value["score"].asString} از ${value["best"].asInt} · ${value["count"].asInt} رأی"
        message?.text = when {
            voted -> "امتیازت ثبت شد؛ ممنون از مشارکت!"
            value["can_vote"].asBoolean -> "ستاره‌ها را انتخاب کن، سپس ثبت امتیاز را بزن."
            else -> "طبق قوانین سایت، ثبت رأی تازه برای این مطلب مجاز نیست؛ ممکن است قبلاً رأی داده باشی."
        }
    }

    private fun load() {
        if (busy) return
        // Clearing state means a failed load leaves no stale nonce for submit to send, and it also
        // locks the stars.
        busy = true; state = null; selected = 0; updateButtons()
        message?.text = "در حال دریافت امتیازها…"
        job = lifecycleScope.launch {
            // Cancellation is rethrown so that the coroutine actually stops instead of showing a
            // message; any other failure's message is shown to the user.
            try { showState(readState()) } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                message?.text = error.message ?: "ارتباط با امتیازدهی برقرار نشد"
            } finally { busy = false; if (isAdded) updateButtons() }
        }
    }

    private fun submit() {
        val current = state ?: return
        if (busy || selected <= 0 || current["can_vote"].asBoolean != true) return
        // The rating and state are captured before launching, so later changes to the fields do
        // not alter the request being sent.
        val rating = selected
        busy = true; updateButtons(); message?.text = "در حال ثبت امتیاز…"
        job = lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Votes are only sent when the API handler reports the expected version.
                    if (current["handler_version"]?.asString != "api-local-1") {
                        error("فایل API باید به نسخه جدید رابط امتیازدهی به‌روزرسانی شود")
                    }

                    val url = base?.newBuilder()
                        ?.addPathSegment("api2")
                        ?.addPathSegment("")
                        ?.addQueryParameter("api_rating_vote", "1")
                        ?.build() ?: error("نشانی API معتبر نیست")
                    val form = FormBody.Builder()
                        .add("nonce", current["nonce"].asString)
                        .add("action", current["action"].asString)
                        .add("rating", rating.toString())
                    // Only primitive payload entries are sent, in bracket form, e.g. {"id":42}
                    // becomes payload[id]=42; objects, arrays and JSON nulls are skipped.
                    current.getAsJsonObject("payload").entrySet().forEach { (key, value) ->
                        if (value.isJsonPrimitive) form.add("payload[$key]", value.asString)
                    }
                    client.newCall(Request.Builder().url(url)
                        .post(form.build()).build()).execute().use { response ->
                        val body = response.body?.string().orEmpty()
                        // A body that is not JSON leaves apiMessage null rather than throwing.
                        val apiMessage = runCatching {
                            JsonParser().parse(body).asJsonObject["error"]?.asString
                        }.getOrNull()
                        // Success needs a 2xx status, no error field, and both marker substrings
                        // in the body; failing any of these throws.
                        if (!response.isSuccessful || apiMessage != null ||
                            !body.contains("kk-star-ratings") || !body.contains("data-payload")) {
                            error(apiMessage ?: "ثبت رأی تأیید نشد؛ دوباره تلاش کن")
                        }
                    }
                }
                message?.text = "امتیازت ثبت شد؛ در حال به‌روزرسانی آمار…"
                try {
                    // Reloading after the vote brings in fresh counts and a fresh nonce and
                    // can_vote flag, and passes voted so the thank-you text is shown.
                    showState(readState(), true)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    // The vote is already recorded here; a failed refresh only
                    // clears the stale state and asks for a manual retry.
                    state = null
                    message?.text = "امتیاز ثبت شد؛ برای دریافت آمار تازه، تلاش دوباره را بزن."
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                message?.text = error.message ?: "ثبت امتیاز ممکن نشد"
            } finally { busy = false; if (isAdded) updateButtons() }
        }
    }

    override fun onDestroyView() {
        // Cancelling the job stops the coroutine, and cancelAll aborts any blocking OkHttp call
        // still running on the IO thread.
        job?.cancel()
        client.dispatcher.cancelAll()
        // The views are released so that late callbacks, which use safe calls, touch nothing after
        // the view is destroyed.
        stars = null; message = null; stats = null
        super.onDestroyView()
    }
}
