/*
 * Color helpers: scaling a color's alpha, resolving a theme attribute to a color, and loading a
 * color resource from a context, fragment or activity.
 */
package ir.dradero.common.utils

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.math.roundToInt

/**
 * Scales the existing alpha and keeps RGB unchanged; for example, alpha 255 times 0.5 gives 127.5,
 * which rounds to 128.
 */
fun Int.withAlpha(alpha: Float): Int =
    Color.argb(
        (Color.alpha(this) * alpha).roundToInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this),
    )

fun Context.getColorFromAttr(attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return value.data
}

fun Context.getColorFromId(id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getColor(id: Int) = requireContext().getColorFromId(id)

fun AppCompatActivity.getColor(id: Int) = getColorFromId(id)
