/*
 * Applies the saved theme, shows a full-screen splash layout, then opens MainActivity with a fade
 * and closes itself once the timer fires.
 */
package ir.dradero.movieapp

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ir.dradero.common.bases.DradeRoActivity
import ir.dradero.common.utils.Theme
import ir.dradero.common.utils.changeTheme
import ir.dradero.common.utils.fadeTransition
import ir.dradero.common.utils.getShared
import ir.dradero.common.utils.hideStatusBar
import ir.dradero.common.utils.timer

class SplashActivity : DradeRoActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val shared = getShared()
        // A stored -1 or a missing key means dark; 1 also means dark, and any other stored value
        // means light. When getShared returns null, neither comparison matches, so the theme is
        // light.
        if (shared?.getInt("dark_theme_enabled", -1) == -1) {
            changeTheme(Theme.DARK)
        } else if (shared?.getInt("dark_theme_enabled", 0) == 1) {
            changeTheme(Theme.DARK)
        } else {
            changeTheme(Theme.LIGHT)
        }
        // The theme is chosen before the base onCreate and before the layout is inflated.
        super.onCreate(savedInstanceState)
        hideStatusBar()
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_splash)

        timer {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            fadeTransition()
            // Finishing removes the splash, so Back from MainActivity does not return to it.
            finish()
        }
    }
}
