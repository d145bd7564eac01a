/*
 * Builds a styled dialog entirely in code and displays it sized to the screen. The constructor
 * assembles root from a header row holding the title and a close button, the muted description,
 * and a ScrollView wrapping body. Callers fill body, for example with label and button, then call
 * show, which sizes, docks and dims the window only while the activity is still alive.
 */
package ir.dradero.movie_feature.ui.player

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import ir.dradero.common.utils.installTvFocus

/** Bottom or side RTL dialog panel with a title, a description and a scrollable body. */
internal class PlayerSheet(private val activity: Activity, title: String, description: String) {
    val dialog = Dialog(activity, android.R.style.Theme_Material_Dialog_Alert)
    /**
     * Public so callers can add their rows; it sits inside the ScrollView, so long content scrolls
     * while the header and description stay in place.
     */
    val body = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    /**
     * px() can be called here because activity is a constructor property, assigned before these
     * initializers run.
     */
    private val root = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        layoutDirection = View.LAYOUT_DIRECTION_RTL
        setPadding(px(20), px(12), px(20), px(16))
    }

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        root.background = shape(Color.rgb(17, 25, 40))
        val header = LinearLayout(activity).apply { orientation = LinearLayout.HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        // Zero width with weight 1 lets the title fill the row except for the 48dp close button.
        header.addView(label(title, 21f).apply { setTypeface(typeface, Typeface.BOLD) }, LinearLayout.LayoutParams(0, px(52), 1f))
        val close = button("×").apply {
            contentDescription = "بستن پنجره"; setOnClickListener { dialog.dismiss() }
        }
        header.addView(close, LinearLayout.LayoutParams(px(48), px(48)))
        root.addView(header)
        root.addView(label(description, 12f, muted = true))
        // Height 0 with weight 1 gives the ScrollView only the space left under the header and
        // description within the height set in show(), so the body cannot push them out of the
        // window.
        root.addView(ScrollView(activity).apply { isFillViewport = false; addView(body) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        dialog.setContentView(root)
    }

    /**
     * Converts dp to pixels and truncates; with density 2.625, px(20) is 52.5, giving 52.
     */
    fun px(v: Int) = (v * activity.resources.displayMetrics.density).toInt()
    fun shape(fill: Int) = GradientDrawable().apply { setColor(fill); cornerRadius = px(18).toFloat() }
    fun label(value: String, size: Float = 14f, muted: Boolean = false) = TextView(activity).apply {
        text = value; textSize = size; setTextColor(if (muted) Color.rgb(176, 192, 213) else Color.rgb(242, 246, 252))
        setPadding(0, px(6), 0, px(6)); gravity = Gravity.START
    }
    /**
     * The state list returns the first matching entry, so focused is checked before pressed and a
     * focused, pressed button keeps the white stroke; the empty state set last matches anything.
     * Clearing backgroundTintList keeps the theme tint off these colours.
     */
    fun button(value: String, primary: Boolean = false) = Button(activity).apply {
        text = value; isAllCaps = false; textSize = 14f; minHeight = px(48); minimumWidth = 0
        isFocusable = true; backgroundTintList = null; setPadding(px(12), 0, px(12), 0)
        val fill = if (primary) Color.rgb(244, 191, 96) else Color.rgb(39, 54, 76)
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_focused), shape(fill).apply { setStroke(px(2), Color.WHITE) })
            addState(intArrayOf(android.R.attr.state_pressed), shape(if (primary) Color.rgb(255, 212, 139) else Color.rgb(53, 73, 101)))
            addState(intArrayOf(), shape(fill))
        }
        setTextColor(if (primary) Color.rgb(16, 23, 37) else Color.WHITE)
    }

    fun show() {
        // A finishing or destroyed activity makes show() return without displaying anything and
        // without telling the caller.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog.show()
        // Window size, gravity and dimming are applied after dialog.show().
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = activity.resources.displayMetrics
            val landscape = metrics.widthPixels > metrics.heightPixels
            // Landscape 1920x1080 at density 2: 1920 × 0.67 = 1286, capped at px(640) = 1280;
            // height 1080 × 0.94 = 1015. Portrait 1080x1920: width 1036, height 1536.
            val width = (metrics.widthPixels * if (landscape) .67f else .96f).toInt().coerceAtMost(px(640))
            val height = (metrics.heightPixels * if (landscape) .94f else .8f).toInt()
            setLayout(width, height)
            // Landscape docks the sheet on the END edge, vertically centred; portrait docks it at
            // the bottom.
            setGravity(if (landscape) Gravity.END or Gravity.CENTER_VERTICAL else Gravity.BOTTOM)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(.45f)
        }
        installTvFocus(root)
    }
}
