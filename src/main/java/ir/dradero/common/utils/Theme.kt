/*
 * Explicit appearance choices for changeTheme; there is no value for following the system.
 */
package ir.dradero.common.utils

enum class Theme {
    LIGHT, DARK;
}
