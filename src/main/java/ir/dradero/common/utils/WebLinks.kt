/*
 * Turns a raw link into an absolute http(s) URL string, or null. Common &amp; escapes are decoded
 * and blank or multi-line input is rejected. Scheme-less and protocol-relative links get https,
 * and paths resolve against base.
 */
package ir.dradero.common.utils

import android.content.Context
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

fun normalizeWebLink(raw: String, base: String = System.getProperty("dradero.downloads.url", "https://downloads.example/")): String? {
    val clean = raw.trim()
        .replace("&amp;", "&")
        .replace("&#038;", "&")
        .replace("&#38;", "&")
        .replace("&#x26;", "&")
    if (clean.isEmpty() || clean.any { it == '\n' || it == '\r' || it == '\u0000' }) {
        return null
    }

    val url = when {
        clean.startsWith("//") -> "https:$clean".toHttpUrlOrNull()
        clean.startsWith("/") || clean.startsWith("./") || clean.startsWith("../") ->
            base.toHttpUrlOrNull()?.resolve(clean)
        clean.startsWith("http://", ignoreCase = true) ||
            clean.startsWith("https://", ignoreCase = true) -> clean.toHttpUrlOrNull()
        clean.contains("://") -> null
        Regex("^[a-zA-Z][a-zA-Z0-9+.-]*:").containsMatchIn(clean) &&
            !Regex("^[^/]+:[0-9]+(?:/|$)").containsMatchIn(clean) -> null
        else -> "https://$clean".toHttpUrlOrNull()
    }

    return url?.toString()
}

fun Context.openDownloadLink(raw: String): Boolean =
    DownloadActions.openLink(this, raw)
