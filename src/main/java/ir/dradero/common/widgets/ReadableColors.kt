/*
 * Computes relative luminance and contrast ratio by the WCAG formula from the red, green and blue
 * bytes of an ARGB int, ignoring alpha. It picks a text color that keeps a contrast of at least
 * 4.5:1 against the background.
 */
package ir.dradero.common.widgets

import android.graphics.Color
import kotlin.math.max
import kotlin.math.min

object ReadableColors {
    private fun channelLuminance(color: Int, shift: Int) = (((color ushr shift) and 0xFF) / 255.0)
        .let { if (it <= 0.04045) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }

    private fun luminance(color: Int) =
        0.2126 * channelLuminance(color, 16) + 0.7152 * channelLuminance(
            color, 8
        ) + 0.0722 * channelLuminance(color, 0)

    fun contrast(a: Int, b: Int): Double {
        val la = luminance(a);
        val lb = luminance(b)
        return (max(la, lb) + 0.05) / (min(la, lb) + 0.05)
    }

    /**
     * Keeps preferred if it reaches 4.5; otherwise returns black or white, whichever contrasts
     * more.
     */
    fun foreground(background: Int, preferred: Int): Int =
        if (contrast(background, preferred) >= 4.5) preferred else if (contrast(
                background, Color.BLACK
            ) >= contrast(background, Color.WHITE)
        ) Color.BLACK else Color.WHITE
}
