/*
 * Manages the app's selectable color palette. The chosen palette's key is stored in private
 * SharedPreferences. apply turns that key into a dark or light theme style on a context, and
 * showPicker offers a dialog to change it. The dialog keeps its pending choice in a local variable
 * and previews it live. It writes the preference and recreates the activity only when the choice
 * differs from the saved palette. The dialog's own colors come from attributes resolved against
 * the activity's current theme.
 */
package ir.dradero.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.AbsListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import ir.dradero.common_resource.R

object Appearance {
    /**
     * dark and light are theme style resources chosen by the system's dark mode. bright and deep
     * are hex accent colors used for the picker's bullets and preview in dark and light mode
     * respectively.
     */
    private data class Palette(
        val key: String,
        val label: String,
        val dark: Int,
        val light: Int,
        val bright: String,
        val deep: String,
    )

    /**
     * Order matters: index 0 is the fallback when the stored key is unknown and the palette the
     * neutral button resets to.
     */
    private val palettes = listOf(
        Palette(
            "amber",
            "طلایی DradeRo",
            R.style.DradeRoPaletteAmberDark,
            R.style.DradeRoPaletteAmberLight,
            "#F4BF60",
            "#8B5700",
        ),
        Palette(
            "ocean",
            "آبی اقیانوسی",
            R.style.DradeRoPaletteOceanDark,
            R.style.DradeRoPaletteOceanLight,
            "#8AC4FF",
            "#185FA0",
        ),
        Palette(
            "jade",
            "سبز یشمی",
            R.style.DradeRoPaletteJadeDark,
            R.style.DradeRoPaletteJadeLight,
            "#7EDDB5",
            "#116348",
        ),
        Palette(
            "violet",
            "بنفش",
            R.style.DradeRoPaletteVioletDark,
            R.style.DradeRoPaletteVioletLight,
            "#D1ADFF",
            "#7140AA",
        ),
        Palette(
            "rose",
            "رز",
            R.style.DradeRoPaletteRoseDark,
            R.style.DradeRoPaletteRoseLight,
            "#FFB0C4",
            "#A62A55",
        ),
        Palette(
            "cyan",
            "فیروزه‌ای",
            R.style.DradeRoPaletteCyanDark,
            R.style.DradeRoPaletteCyanLight,
            "#79DDE5",
            "#006671",
        ),
    )

    private const val PREFS = "dradero_appearance"
    private const val KEY = "palette"

    /**
     * Returns an index into palettes. A missing preference reads as the first key, and an unknown
     * stored key makes indexOfFirst return -1, which is coerced to 0, so the result is always a
     * valid index.
     */
    private fun selected(context: Context): Int {
        val key = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY, "amber")
        return palettes.indexOfFirst { it.key == key }.coerceAtLeast(0)
    }

    fun apply(context: Context) {
        val palette = palettes[selected(context)]
        context.setTheme(
            if (context.isDarkThemeEnabled()) palette.dark else palette.light
        )
    }

    /**
     * Resolves a theme attribute to its raw data value, following references; the result is only
     * meaningful for attributes that hold a color.
     */
    private fun Context.color(attr: Int): Int {
        val value = TypedValue()
        theme.resolveAttribute(attr, value, true)
        return value.data
    }

    fun showPicker(activity: Activity) {
        var choice = selected(activity)
        val dark = activity.isDarkThemeEnabled()
        // Converts 20 dp to pixels for padding; at density 2.0 this gives 40 px.
        val horizontal = (20 * activity.resources.displayMetrics.density).toInt()

        fun accent(index: Int) =
            Color.parseColor(if (dark) palettes[index].bright else palettes[index].deep)

        val items = palettes.mapIndexed { index, palette ->
            SpannableString("●  ${palette.label}").apply {
                // The span covers only index 0, so only the bullet takes the palette's accent
                // color and the label keeps the list's text color.
                setSpan(ForegroundColorSpan(accent(index)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }.toTypedArray<CharSequence>()
        val preview = TextView(activity).apply {
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(horizontal, horizontal, horizontal, horizontal)
            // A polite live region lets accessibility services announce the preview text each time
            // the selection changes it.
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }

        // Reads the captured choice, so it must run after choice is updated; it is called once
        // here to fill the preview before the dialog shows.
        fun updatePreview() {
            preview.text = "پیش‌نمایش دکمه · ${palettes[choice].label}"
            preview.setTextColor(Color.parseColor(if (dark) "#101725" else "#FFFFFF"))
            preview.background = GradientDrawable().apply {
                setColor(accent(choice))
                cornerRadius = 14 * activity.resources.displayMetrics.density
            }
        }
        updatePreview()

        val title = TextView(activity).apply {
            text = "رنگ محیط برنامه"
            textSize = 20f
            setTextColor(activity.color(R.attr.dradero_text))
            setPadding(horizontal, horizontal, horizontal, horizontal)
        }
        val dialog = AlertDialog.Builder(activity)
            .setCustomTitle(title)
            .setSingleChoiceItems(items, choice) { _, selectedIndex ->
                choice = selectedIndex
                updatePreview()
            }
            .setView(preview)
            .setPositiveButton("اعمال رنگ") { _, _ ->
                if (choice != selected(activity)) {
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .edit()
                        .putString(KEY, palettes[choice].key)
                        .apply()
                    activity.recreate()
                }
            }
            .setNegativeButton("انصراف", null)
            .setNeutralButton("رنگ پیش‌فرض") { _, _ ->
                choice = 0
                if (choice != selected(activity)) {
                    activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .edit()
                        .putString(KEY, palettes[choice].key)
                        .apply()
                    activity.recreate()
                }
            }
            .create()
        // The window and list view are only ready once the dialog is showing, so background, row
        // and button colors are set here.
        dialog.setOnShowListener {
            dialog.window?.setBackgroundDrawable(
                ColorDrawable(activity.color(R.attr.dradero_surface))
            )
            val list = dialog.listView
            // Only rows currently attached as children are recolored. Rows that scroll into view
            // are new or recycled views, so the scroll listener repaints them.
            fun paintRows() {
                for (index in 0 until list.childCount) {
                    (list.getChildAt(index) as? TextView)
                        ?.setTextColor(activity.color(R.attr.dradero_text))
                }
            }
            paintRows()
            list.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit

                override fun onScroll(
                    view: AbsListView,
                    firstVisibleItem: Int,
                    visibleItemCount: Int,
                    totalItemCount: Int,
                ) = paintRows()
            })
            listOf(
                AlertDialog.BUTTON_POSITIVE,
                AlertDialog.BUTTON_NEGATIVE,
                AlertDialog.BUTTON_NEUTRAL,
            ).forEach {
                dialog.getButton(it).setTextColor(activity.color(R.attr.dradero_accent))
            }
        }
        dialog.show()
    }
}
