/*
 * Stores the user's light or dark choice under "dark_theme_enabled" and applies it through
 * AppCompat's default night mode. isDarkThemeEnabled reads that value back and falls back to the
 * system setting when none is stored. The Fragment variants go through requireContext, so they
 * throw when the fragment is not attached.
 */
package ir.dradero.common.utils

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment

fun Context.isSystemOnDarkTheme(): Boolean {
    // An undefined night setting counts as light.
    return this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

fun Context.isDarkThemeEnabled(): Boolean {
    // Stored 1 or 0 forces dark or light; a missing value (-1) falls back to the
    // system setting.
    return when (getShared().getInt("dark_theme_enabled", -1)) {
        1 -> true
        0 -> false
        else -> this.isSystemOnDarkTheme()
    }
}

fun Fragment.isDarkThemeEnabled(): Boolean =
    requireContext().isDarkThemeEnabled()

fun Context.changeTheme(theme: Theme) {
    val shared = getShared()
    when (theme) {
        Theme.LIGHT -> {
            // Stored first so that isDarkThemeEnabled matches the applied mode after a restart.
            shared.edit().putInt("dark_theme_enabled", 0).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        Theme.DARK -> {
            shared.edit().putInt("dark_theme_enabled", 1).apply()
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
    }
}

fun Fragment.changeTheme(theme: Theme) {
    requireContext().changeTheme(theme)
}
