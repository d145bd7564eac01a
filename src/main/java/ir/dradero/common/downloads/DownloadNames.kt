/*
 * Turns raw titles into file-system-friendly names and adds a suffix before the extension. It also
 * formats byte counts and progress percentages for display.
 */
package ir.dradero.common.downloads

import java.util.Locale

object DownloadNames {

    /**
     * Control characters and the characters \ / : * ? " < > | become underscores. Surrounding
     * spaces and dots are then trimmed and the result is cut to 160 characters, so " a/b. " gives
     * "a_b". A blank result falls back to the default name.
     */
    fun safe(raw: String, fallback: String = "DradeRo-file"): String {
        val cleaned = raw
            .replace(Regex("[\\p{Cntrl}\\\\/:*?\"<>|]"), "_")
            .trim()
            .trim('.')
            .take(160)
        return cleaned.ifBlank { fallback }
    }

    fun unique(raw: String, suffix: String): String {
        val name = safe(raw)
        val extensionIndex = name.lastIndexOf('.')
        // A leading dot, or a dot-and-extension longer than 12 characters, counts as no extension,
        // so the suffix goes at the end. Otherwise "movie.mkv" with suffix "2" gives
        // "movie-2.mkv".
        return if (extensionIndex <= 0 || name.length - extensionIndex > 12) "$name-$suffix"
        else "${name.substring(0, extensionIndex)}-$suffix${name.substring(extensionIndex)}"
    }

    /**
     * Uses 1024-based steps and Locale.US so the decimal separator is always a dot. For example,
     * 1536 gives "1.5 KB".
     */
    fun size(bytes: Long): String = when {
        bytes < 0 -> "نامشخص"
        bytes < 1024 -> "$bytes B"
        bytes < 1024 * 1024 -> String.format(Locale.US, "%.1f KB", bytes / 1024.0)
        bytes < 1024 * 1024 * 1024 -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
        else -> String.format(Locale.US, "%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0))
    }

    /**
     * Returns null when the total is zero or unknown. A negative done counts as 0, and the result
     * is capped at 100 and truncated, so done=1 and total=3 give 33.
     */
    fun percent(done: Long, total: Long): Int? = when {
        total <= 0 -> null
        else -> ((done.coerceAtLeast(0).toDouble() * 100.0) / total.toDouble()).coerceIn(0.0, 100.0).toInt()
    }
}
