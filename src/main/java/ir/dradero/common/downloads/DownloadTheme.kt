/*
 * Styles download screens from theme attributes. color resolves an attribute to an int and is used
 * by the other styling helpers. button gives a Button per-state rounded backgrounds and text
 * colors, with different attributes for primary and ordinary buttons. show restyles an
 * AlertDialog's buttons once the dialog appears and then displays it.
 */
package ir.dradero.common.downloads

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.widget.Button
import android.widget.TextView

import ir.dradero.common_resource.R

object DownloadTheme {
    /**
     * The boolean returned by resolveAttribute is ignored, so an attribute missing from the theme
     * gives TypedValue's initial data of 0.
     */
    fun color(context: Context, attributeId: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attributeId, value, true)
        return value.data
    }

    fun button(button: Button, primary: Boolean = false) {
        val context = button.context
        val density = context.resources.displayMetrics.density
        // StateListDrawable uses the first state that matches, so disabled comes before focused,
        // and focused (the only state with a stroke) before pressed. The empty state matches
        // everything and must stay last.
        val state = StateListDrawable()
        state.addState(intArrayOf(-android.R.attr.state_enabled), shape(density, context, primary, color(context, R.attr.dradero_disabled)))
        state.addState(intArrayOf(android.R.attr.state_focused), shape(density, context, primary, color(context, if (primary) R.attr.dradero_accent else R.attr.dradero_focus_surface), stroke = true))
        state.addState(intArrayOf(android.R.attr.state_pressed), shape(density, context, primary, color(context, if (primary) R.attr.dradero_accent else R.attr.dradero_focus_surface)))
        state.addState(intArrayOf(), shape(density, context, primary, color(context, if (primary) R.attr.dradero_accent else R.attr.dradero_surface_raised)))
        // Clearing the tint keeps the theme from recoloring the custom state drawable.
        button.backgroundTintList = null
        button.background = state
        // The text has two states: the disabled text color, or on_accent for primary buttons and
        // text for the rest.
        button.setTextColor(ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()), intArrayOf(color(context, R.attr.dradero_disabled_text), color(context, if (primary) R.attr.dradero_on_accent else R.attr.dradero_text))))
        button.isAllCaps = false
        button.textSize = 14f
        button.minHeight = (48 * density).toInt()
        button.isFocusable = true
        button.setPadding((12 * density).toInt(), 0, (12 * density).toInt(), 0)
    }

    /**
     * At a screen density of 2.0 the corners are 24px and the stroke 4px.
     */
    private fun shape(density: Float, context: Context, primary: Boolean, background: Int, stroke: Boolean = false) = GradientDrawable().apply {
        setColor(background)
        cornerRadius = 12 * density
        // The stroke uses a color that stands out against the fill: on_accent around an
        // accent-filled primary button, otherwise accent.
        if (stroke) setStroke((2 * density).toInt(), color(context, if (primary) R.attr.dradero_on_accent else R.attr.dradero_accent))
    }


    fun show(dialog: AlertDialog) {
        // The buttons exist only once the dialog is shown, so they are styled in this listener,
        // which is registered before show.
        dialog.setOnShowListener {
            listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL).forEach { which ->
                dialog.getButton(which)?.apply {
                    setTextColor(Color.rgb(24, 49, 80))
                    backgroundTintList = null
                    isAllCaps = false
                    val state = StateListDrawable()
                    // Only the focused state gets a rounded light fill; every other state is
                    // transparent, so the buttons look flat unless focused.
                    state.addState(intArrayOf(android.R.attr.state_focused), GradientDrawable().apply {
                        setColor(Color.rgb(222, 233, 246))
                        cornerRadius = 12 * context.resources.displayMetrics.density
                    })
                    state.addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
                    background = state
                }
            }
        }
        dialog.show()
    }
}

/** A text in the theme's [colorAttribute], as the screens built in code show them. */
fun Context.themedText(value: String, size: Float, colorAttribute: Int) = TextView(this).apply {
    text = value
    textSize = size
    // The color comes through DownloadTheme.color, so an attribute missing from the theme gives
    // color 0, which is fully transparent text.
    setTextColor(DownloadTheme.color(this@themedText, colorAttribute))
}
