/*
 * Builds and shows a themed drop-down popup list under an anchor view, with one focusable row per
 * label, and reports the tapped index through a callback. Colors come from the current theme
 * through attrColor, with fixed fallbacks. ReadableColors picks each row's text color per state so
 * it stays legible on both the surface and focus backgrounds. Showing the popup is guarded, so a
 * failure shows a short toast instead of throwing.
 */
package ir.dradero.common.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common_resource.R

object DraderoMenu {
    fun show(
        anchor: View, labels: List<String>, selected: Int = -1, onSelect: (Int) -> Unit,
    ) {
        // Returns silently for an empty list or for an anchor not attached to a window, because
        // the popup needs the anchor's window to show.
        if (labels.isEmpty() || !anchor.isAttachedToWindow) return
        val context = anchor.context
        val density = context.resources.displayMetrics.density
        // Converts dp to pixels, truncating; at density 2.0, px(6) is 12.
        fun px(value: Int) = (value * density).toInt()
        val surface = attrColor(context, R.attr.dradero_surface_raised, Color.rgb(28, 40, 59))
        val text = attrColor(context, R.attr.dradero_text, Color.WHITE)
        val focus = attrColor(context, R.attr.dradero_focus_surface, Color.rgb(46, 65, 89))

        fun rounded(color: Int) = GradientDrawable().apply {
            setColor(color)
            cornerRadius = px(10).toFloat()
        }

        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutDirection = View.LAYOUT_DIRECTION_RTL
            setPadding(px(6), px(6), px(6), px(6))
            background = rounded(surface).apply { cornerRadius = px(16).toFloat() }
        }
        // Width is 260dp but at most the screen width less 32dp: at density 2 on a 720px screen
        // that is min(520, 656) = 520px. The final true makes the popup focusable so its rows can
        // take key focus.
        val window = PopupWindow(
            content, px(260).coerceAtMost(context.resources.displayMetrics.widthPixels - px(32)),
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        ).apply {
            // A transparent background drawable lets the rounded corners of the content show
            // through.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            elevation = px(12).toFloat()
        }
        labels.forEachIndexed { index, label ->
            content.addView(TextView(context).apply {
                // A selected value of -1, or any index outside the list, marks no row.
                this.text = (if (index == selected) "✓  " else "") + label
                textSize = 15f
                // The first matching state wins, so the empty catch-all state set must stay last.
                // Focused and pressed rows get a color readable on the focus surface, and other
                // rows get one readable on the plain surface.
                setTextColor(
                    ColorStateList(
                        arrayOf(
                            intArrayOf(android.R.attr.state_focused),
                            intArrayOf(android.R.attr.state_pressed),
                            intArrayOf()
                        ), intArrayOf(
                            ReadableColors.foreground(focus, text),
                            ReadableColors.foreground(focus, text),
                            ReadableColors.foreground(surface, text)
                        )
                    )
                )
                gravity = Gravity.START or Gravity.CENTER_VERTICAL
                minHeight = px(52)
                setPadding(px(16), px(8), px(16), px(8))
                isFocusable = true
                isClickable = true
                // Uses the same state order as the text colors, so background and text change
                // together.
                background = StateListDrawable().apply {
                    addState(intArrayOf(android.R.attr.state_focused), rounded(focus))
                    addState(intArrayOf(android.R.attr.state_pressed), rounded(focus))
                    addState(intArrayOf(), rounded(surface))
                }
                // The popup is dismissed before the callback runs, so onSelect can open another
                // menu or navigate without this one still showing.
                setOnClickListener {
                    window.dismiss()
                    onSelect(index)
                }
            }, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ))
        }
        installTvFocus(content)
        // Drops the popup 6dp below the anchor, aligned to its end edge; any exception from
        // showing becomes a toast instead of a crash.
        val result = runCatching { window.showAsDropDown(anchor, 0, px(6), Gravity.END) }
        if (result.isFailure) Toast.makeText(
            context,
            "بازکردن منو ممکن نشد؛ دوباره تلاش کن",
            Toast.LENGTH_SHORT
        )
            .show()
    }

    /**
     * Resolves a theme attribute and follows references. A direct color value is used as is;
     * otherwise the resolved resource id is looked up as a color. A missing attribute or a failed
     * lookup returns fallback.
     */
    private fun attrColor(context: Context, attr: Int, fallback: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return fallback
        val color = if (value.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT)
            value.data else runCatching { context.resources.getColor(value.resourceId, context.theme) }.getOrDefault(
            fallback
        )
        // Theme colors are always used fully opaque.
        return color or 0xFF000000.toInt()
    }
}
