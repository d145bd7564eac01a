/*
 * Decides whether a newly chosen playback source shows the same content as the current one, and
 * where playback should resume. Titles are first normalized to ASCII digits. Episode and season
 * numbers are then parsed from them, and sameContent compares these before resumePosition turns
 * the result into a start position.
 */
package ir.dradero.movie_feature.ui.quality

object PlaybackChoices {
    // Converts Persian and Arabic-Indic digits to ASCII digits
    private fun digits(value: String) = value.map { c ->
        when (c.code) {
            in 0x06F0..0x06F9 -> 0x0030 + c.code - 0x06F0
            in 0x0660..0x0669 -> 0x0030 + c.code - 0x0660
            else -> c.code
        }.toChar()
    }.joinToString("")

    /**
     * An explicit marker is tried first, so "Episode 12" gives 12. For "S02E05" the E follows a
     * digit with no word boundary, so only the fallback matches and gives 5.
     */
    fun episode(title: String): Int? {
        val value = digits(title)
        Regex("""(?i)(?:\bE\s*|\bEpisode\s*|قسمت\s*)([0-9]{1,4})(?![0-9])""")
            .find(value)?.groupValues?.get(1)?.toIntOrNull()?.let { return it }
        return Regex("""(?i)S[0-9]{1,3}E([0-9]{1,4})""").find(value)
            ?.groupValues?.get(1)?.toIntOrNull()
    }

    private fun season(value: String) = Regex("""(?i)(?:\bS|\bSeason\s*|فصل\s*)([0-9]{1,3})""")
        .find(digits(value))?.groupValues?.get(1)?.toIntOrNull()

    fun sameContent(
        oldTitle: String,
        newTitle: String,
        oldGroup: String,
        newGroup: String,
        oldName: String,
        newName: String
    ): Boolean {
        val oldEpisode = episode(oldTitle)
        val newEpisode = episode(newTitle)
        // The season comes from the title, or from the name if the title has none.
        val oldSeason = season(oldTitle) ?: season(oldName)
        val newSeason = season(newTitle) ?: season(newName)
        if (oldSeason != null && newSeason != null && oldSeason != newSeason) return false
        // If neither title has an episode, non-series titles count as the same content. Titles
        // that mention an episode must match exactly and share a group.
        if (oldEpisode == null && newEpisode == null) {
            val looksSeries = Regex("""(?i)(قسمت|\bepisode\b)""").containsMatchIn("$oldTitle $newTitle")
            return !looksSeries || (oldTitle == newTitle && oldGroup == newGroup)
        }
        if (oldEpisode == null || newEpisode == null || oldEpisode != newEpisode) return false
        return when {
            oldSeason == null && newSeason == null -> true
            oldSeason != null && newSeason != null -> oldSeason == newSeason
            else -> oldGroup == newGroup
        }
    }

    fun resumePosition(position: Long, sameContent: Boolean, live: Boolean): Long {
        // Live streams and different content restart at 0, and a negative position is clamped to
        // 0.
        return if (!sameContent || live) 0L else position.coerceAtLeast(0L)
    }
}
