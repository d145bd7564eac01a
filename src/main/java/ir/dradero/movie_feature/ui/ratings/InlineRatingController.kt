/*
 * Builds a row of star buttons, a summary line and a status line inside the host view, and drives
 * them from rating JSON fetched through MovieRatingClient. load fetches a post's ratings and show
 * applies them, resizing the stars to the "best" value. Tapping a star calls submit, which votes
 * and then reads the ratings again. Both coroutines share the busy flag and the current state, and
 * draw recomputes star images and enablement from them after each change. close stops pending work
 * from touching the views afterwards.
 */
package ir.dradero.movie_feature.ui.ratings

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonObject
import ir.dradero.common_resource.R
import java.util.concurrent.CancellationException
import kotlin.math.round
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Tiny star-rating state machine.
 *
 * Stale load requests are ignored by generation token and by cancelling the
 * coroutine Job.
 */
class InlineRatingController(
    private val host: ViewGroup,
    private val retry: Button,
    private val owner: LifecycleOwner,
) {
    private val context: Context = host.context
    private val client = MovieRatingClient()
    private val stars = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
        // Forces left-to-right child order, so stars fill from the left even under a right-to-left
        // layout.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }
    private val stats = TextView(context).apply {
        textSize = 14f
        gravity = Gravity.CENTER
        setTextColor(color(R.attr.dradero_text))
    }
    private val status = TextView(context).apply {
        textSize = 13f
        gravity = Gravity.CENTER
        setTextColor(color(R.attr.dradero_muted))
        // A polite live region lets accessibility services announce each status change.
        accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }
    /**
     * Mirrors the children of stars one to one; its size is the current star count.
     */
    private val buttons = ArrayList<ImageButton>()
    /**
     * Null while loading or after a vote, which draw treats as score 0 with voting not allowed.
     */
    private var state: JsonObject? = null
    private var postId: String = ""
    /**
     * Incremented by every load; each coroutine compares its captured token against it before
     * touching the UI.
     */
    private var generation = 0
    private var job: Job? = null
    /**
     * While true, submit ignores taps and draw disables every star.
     */
    private var busy = false
    private var closed = false

    init {
        // Clears the host so it holds only this layout.
        host.removeAllViews()
        host.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(HorizontalScrollView(context).apply {
                isHorizontalScrollBarEnabled = false
                addView(stars)
            }, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                dp(52),
            ))
            addView(stats)
            addView(status)
        })
        retry.text = "دریافت دوبارهٔ امتیازها"
        retry.isVisible = false
        retry.setOnClickListener { load(postId) }
        // Starts with five stars until loaded data supplies "best".
        createStars(5)
    }

    /**
     * Truncates toward zero; for example, 52 at density 2.75 gives 143.
     */
    private fun dp(value: Int): Int =
        (value * context.resources.displayMetrics.density).toInt()

    private fun color(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }

    private fun createStars(count: Int) {
        // Keeps the existing buttons when the count is unchanged, so show does not rebuild them
        // after every read.
        if (buttons.size == count) return
        stars.removeAllViews()
        buttons.clear()
        repeat(count) { index ->
            val button = ImageButton(context).apply {
                setBackgroundResource(R.drawable.dradero_action_text)
                backgroundTintList = null
                imageTintList = ColorStateList.valueOf(color(R.attr.dradero_accent))
                setPadding(dp(10), dp(10), dp(10), dp(10))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                isFocusable = true
                contentDescription = "امتیاز ${index + 1} از $count"
                setOnClickListener { submit(index + 1) }
            }
            stars.addView(button, LinearLayout.LayoutParams(dp(48), dp(48)))
            buttons += button
        }
    }

    /**
     * The default is evaluated on each call, so draw() reflects the current state; submit passes
     * the tapped rating to preview it.
     */
    private fun draw(shownScore: Float = state?.get("score")?.asFloat ?: 0f) {
        // Rounds to the nearest half star and clamps to the star count; for example, 3.74 gives
        // round(7.48)/2 = 3.5.
        val half = (round(shownScore * 2f) / 2f).coerceIn(0f, buttons.size.toFloat())
        val selectable = !busy && state?.get("can_vote")?.asBoolean == true
        buttons.forEachIndexed { index, button ->
            button.setImageResource(
                when {
                    // With half = 3.5, indices 0 to 2 are filled, index 3 is half because 3.5 > 3,
                    // and index 4 is outlined.
                    half >= index + 1 -> R.drawable.dradero_star_filled
                    half > index -> R.drawable.dradero_star_half
                    else -> R.drawable.dradero_star_outline
                }
            )
            button.isEnabled = selectable
        }
    }

    fun load(id: String) {
        if (closed) return
        val token = ++generation
        // Cancels both the coroutine and the client's in-flight request before starting a new one.
        job?.cancel()
        client.cancel()
        postId = id
        state = null
        busy = true
        retry.isVisible = false
        status.text = "در حال دریافت امتیازها…"
        stats.text = ""
        draw()
        job = owner.lifecycleScope.launch {
            try {
                val value = client.read(id)
                // A result from an older load is dropped.
                if (token == generation) show(value)
            } catch (error: CancellationException) {
                // Rethrowing keeps cancellation from being shown as a load error.
                throw error
            } catch (error: Exception) {
                if (!closed && token == generation) {
                    status.text = error.message ?: "دریافت امتیازها ممکن نشد"
                    retry.isVisible = true
                }
            } finally {
                // Only the newest load clears busy, so a cancelled older job cannot re-enable
                // stars while a newer load runs.
                if (!closed && token == generation) {
                    busy = false
                    draw()
                }
            }
        }
    }

    private fun show(value: JsonObject, submitted: Boolean = false) {
        if (closed) return
        state = value
        // Runs inside load's try, so a missing field throws into load's error branch.
        createStars(value["best"].asInt)
        // The score is shown as the server's string, not the rounded value.
        stats.text = "${value["score"].asString} از ${value["best"].asInt} · ${value["count"].asInt} رأی"
        status.text = when {
            submitted -> "امتیازت ثبت شد؛ ممنون!"
            value["can_vote"].asBoolean -> "برای ثبت رأی، ستارهٔ دلخواهت را بزن."
            else -> "امتیاز کاربران؛ طبق قوانین سایت رأی تازه مجاز نیست."
        }
        retry.isVisible = false
    }

    private fun submit(rating: Int) {
        // Taps before data has loaded are ignored.
        val current = state ?: return
        if (closed || busy || current["can_vote"]?.asBoolean != true) return
        busy = true
        draw(rating.toFloat())
        status.text = "در حال ثبت امتیاز…"
        job = owner.lifecycleScope.launch {
            try {
                client.vote(current, rating)
                // Clearing state keeps the finally block's draw from re-enabling voting if the
                // reread fails.
                state = null
                // A separate try keeps a failed reread from being reported as a failed vote.
                try {
                    show(client.read(postId), submitted = true)
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    if (!closed) {
                        status.text = "امتیاز ثبت شد؛ آمار تازه دریافت نشد."
                        retry.isVisible = true
                    }
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                if (!closed) {
                    // Stars stay disabled until retry reloads.
                    state = null
                    status.text = error.message ?: "ثبت رأی تأیید نشد"
                    retry.isVisible = true
                }
            } finally {
                if (!closed) {
                    busy = false
                    draw()
                }
            }
        }
    }

    fun close() {
        // Pending catch and finally blocks check this flag and skip their view updates.
        closed = true
        job?.cancel()
        client.cancel()
        retry.setOnClickListener(null)
        buttons.forEach { button ->
            button.setOnClickListener(null)
        }
    }
}
