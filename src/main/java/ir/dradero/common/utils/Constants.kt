/*
 * Groups compile-time string constants under one object; each const val is inlined at every use
 * site, so a changed value reaches callers only when they are recompiled.
 */
package ir.dradero.common.utils

object Constants {
    const val CRISP_APPLICATION_ID = "YOUR_CRISP_APPLICATION_ID"

    const val SHARED_NAME = "main"
    const val PRIVACY_SHOW = "privacy_show"
    const val DARK_THEME_ENABLED = "dark_theme_enabled"
    const val USER_NAME = "user_name"
    const val USER_PHONE = "user_phone"
    const val BOOKMARKS = "bookmarks"
    const val AUTHORIZATION_TOKEN = "authorization_token"
    const val USER_ID = "user_id"
    const val SUBSCRIBED_TO_TOPIC = "subscribed_to_topic"
    const val USER_LOGGED_IN = "user_logged_in"


    const val BAZAAR_RSA = "YOUR_BAZAAR_RSA_KEY"


    const val ZALRODOR_MERCHANT = "YOUR_ZALRODOR_MERCHANT_ID"
    const val MYKET_RSA = "YOUR_MYKET_RSA_KEY"
}
