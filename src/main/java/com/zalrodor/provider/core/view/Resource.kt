/*
 * Extension helpers for views and resources. They cover resource-id lookup and raw-text reading in
 * the calling Context's package, grouped number formatting, Glide image loading with an optional
 * circular crop, an emulator check over Build fields, rate-limited click wiring, and conversion
 * from dp to pixels. The helpers share no state, and each reads only its receiver, its arguments
 * and platform globals.
 */
package com.zalrodor.provider.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import android.content.res.Resources

/**
 * The id argument is the resource name and resName is its type, as getIdentifier expects; an
 * unknown name gives 0.
 */
fun Context.getIdentifierOfResource(id: String, resName: String) =
    resources.getIdentifier(id, resName, packageName)


@SuppressLint("DefaultLocale")
fun Long.toCurrency(suffix: String = "", prefix: String = ""): String {
    // Formats with grouping separators and no decimals in the default locale, e.g. 1234567 becomes
    // "1,234,567".
    val formatted = String.format("%1\$,.0f", this.toDouble())
    // With only a suffix, e.g. "T", the result keeps a leading space: " 1,234,567 T".
    return if (suffix.isNotEmpty() || prefix.isNotEmpty()) {
        "$prefix $formatted $suffix"
    } else {
        formatted
    }
}



@SuppressLint("CheckResult")
fun ImageView.load(url: String, isCircle: Boolean = false) {
    Glide.with(context)
        .load(url).also {
            if (isCircle) {
                it.apply(RequestOptions.circleCropTransform())
            }
        }
        .into(this)
}


@SuppressLint("CheckResult")
fun ImageView.load(drawable: Drawable, isCircle: Boolean = false) {
    Glide.with(context)
        .load(drawable).also {
            if (isCircle) {
                it.apply(RequestOptions.circleCropTransform())
            }
        }
        .into(this)
}

/**
 * Reads the static Build fields, not the receiver's, so every Build instance gives the same
 * answer.
 */
val Build.isEmulator get() =
        ((Build.FINGERPRINT.startsWith("generic"))
                || Build.FINGERPRINT.startsWith("unknown")
                || (Build.MODEL.contains("google_sdk"))
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || (Build.MANUFACTURER.contains("Genymotion"))
                || ((Build.BRAND.startsWith("generic"))
                && (Build.DEVICE.startsWith("generic")))
                || ("google_sdk" == Build.PRODUCT))

/**
 * Reads the whole raw resource as text; use closes the reader even if reading throws.
 */
fun Context.readResource(fromResourcePath: Int) = resources.openRawResource(fromResourcePath).bufferedReader().use { it.readText() }


fun View.setOnRateLimitClickListener(rateLimitDuration: Int = 2, listener: OnClickRateLimitListener) {
    // The listener gets its limit before it is registered on the view.
    listener.setRateLimit(rateLimitDuration)
    setOnClickListener(listener)
}

/**
 * The result is truncated, e.g. 10 at density 2.75 becomes 27; it uses system metrics, not a
 * Context's.
 */
fun Int.toPixel() = (this * Resources.getSystem().displayMetrics.density).toInt()
