/*
 * Keeps two download choices in one private preferences file and offers a dialog to change them.
 * Both readers default to false when nothing has been saved yet. show preloads two checkboxes from
 * the current values and adds a note that the choices affect only new downloads. The values are
 * written back only when the positive button is pressed, and dismissing the dialog discards the
 * changes. The dialog is styled and shown through DownloadTheme.
 */
package ir.dradero.common.downloads

import android.app.AlertDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

object DownloadSettings {
    /**
     * The keys "wifi" and "open_list" used by the readers must match the ones written by the save
     * button below.
     */
    private fun prefs(c: Context) = c.applicationContext.getSharedPreferences("dradero_download_choices", Context.MODE_PRIVATE)
    fun wifiOnly(c: Context) = prefs(c).getBoolean("wifi", false)
    fun openListAfterStart(c: Context) = prefs(c).getBoolean("open_list", false)
    fun show(context: Context) {
        // 20dp converted to pixels; at density 2.0 this is 40px of padding on every side of the
        // layout.
        val pad = (20 * context.resources.displayMetrics.density).toInt()
        val wrap = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        val wifi = check(context, "دانلودهای تازه فقط با وای‌فای", wifiOnly(context))
        val open = check(context, "بازشدن فهرست بعد از شروع دانلود", openListAfterStart(context))
        wrap.addView(wifi); wrap.addView(open)
        val note = TextView(context).apply { text = "این تنظیمات روی دانلودهای تازه اعمال می‌شوند.\n\nفایل‌ها در فضای DradeRo هستند؛ برای نگهداری مستقل از برنامه، روی فایل کامل‌شده «ذخیره» را بزن. حذف برنامه فایل‌های فضای خودش را پاک می‌کند."
            setTextSize(13f); setTextColor(Color.rgb(65,79,98)); setPadding(0, pad, 0, 0)
        }
        wrap.addView(note)
        val dialog = AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setTitle("تنظیمات دانلود").setView(wrap).setNegativeButton("انصراف", null)
            .setPositiveButton("ذخیره") { _, _ -> prefs(context).edit().putBoolean("wifi", wifi.isChecked).putBoolean("open_list", open.isChecked).apply() }
            .create()
        // DownloadTheme.show calls dialog.show itself, so no separate show call is needed here.
        DownloadTheme.show(dialog)
    }
    private fun check(context: Context, text: String, value: Boolean) = CheckBox(context).apply {
        this.text = text
        isChecked = value
        setTextColor(Color.rgb(25,38,57))
        buttonTintList = ColorStateList.valueOf(Color.rgb(27,72,115))
        // A 48dp minimum height keeps each checkbox easy to tap; at density 3.0 it is 144px.
        minHeight = (48 * context.resources.displayMetrics.density).toInt()
    }
}
