package ir.dradero.profile_feature.ui.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ir.dradero.common_resource.R

/**
 * The profile screen's bar of subscription days left: [value] of [maxValue] filled in the theme's
 * accent over its outline colour, from the start side of the layout direction.
 */
class SubscriptionProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var maxValue = 100f
        set(value) {
            field = value
            invalidate()
        }
    var value = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val track = Paint()
    private val fill = Paint()

    init {
        // Index 0 is the accent, used for the fill, and index 1 is the outline, used for the
        // track. A missing attribute gives colour 0. The array is recycled once read.
        val colors = context.obtainStyledAttributes(intArrayOf(R.attr.dradero_accent, R.attr.dradero_outline))
        fill.color = colors.getColor(0, 0)
        track.color = colors.getColor(1, 0)
        colors.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        val w = width.toFloat()
        // A maxValue of 0 or less draws no fill, and the ratio is clamped to 0..1. For example,
        // value 15 of 30 on a 200 px view fills 100 px, and value 45 fills all 200 px.
        val filled = if (maxValue > 0) w * (value / maxValue).coerceIn(0f, 1f) else 0f
        canvas.drawRect(0f, 0f, w, height.toFloat(), track)
        // In right-to-left layouts the fill grows from the right edge.
        if (layoutDirection == LAYOUT_DIRECTION_RTL) canvas.drawRect(w - filled, 0f, w, height.toFloat(), fill)
        else canvas.drawRect(0f, 0f, filled, height.toFloat(), fill)
    }
}
