/*
 * Adjusts the activity window's system bars: fullscreen with no title, padding against the side
 * and bottom bars, or a solid status bar color.
 */
package ir.dradero.common.utils

import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun AppCompatActivity.hideStatusBar() {
    // Must run before setContentView, or the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    window.setFlags(
        WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN
    )
}

fun AppCompatActivity.applyEdgeToEdge() {
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { view, windowInsets ->
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Top stays 0 so content draws under the status bar; returning CONSUMED keeps child views
        // from getting the insets again.
        view.setPadding(insets.left, 0, insets.right, insets.bottom)
        WindowInsetsCompat.CONSUMED
    }
}

fun AppCompatActivity.changeStatusBarColor(@ColorRes color: Int) {
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = ContextCompat.getColor(this, color)
}
