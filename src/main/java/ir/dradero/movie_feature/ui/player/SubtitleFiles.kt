/*
 * Validates subtitle files and unpacks downloaded subtitles into a directory. extract checks the
 * first two bytes for the ZIP signature. For an archive, it walks the entries, copies those with a
 * subtitle extension and drains the rest, and every byte read counts toward one running total. Any
 * other file is rejected if it looks like an HTML or JSON error page, then its type comes from
 * nameHint or its content. copyStream writes each output, enforces the size limits and returns the
 * updated total. checkActive runs on every loop pass, so a caller can cancel by throwing from it.
 */
package ir.dradero.movie_feature.ui.player

import java.io.File
import java.util.Locale
import java.util.zip.ZipInputStream

object SubtitleFiles {
    /**
     * The 8 MiB limit applies to each single subtitle, and MAX_TOTAL caps all bytes read from one
     * archive, including skipped entries.
     */
    private const val MAX_FILE = 8 * 1024 * 1024
    private const val MAX_TOTAL = 32 * 1024 * 1024
    private val types = setOf("srt", "vtt", "ass", "ssa")

    /**
     * Returns true only for an existing regular file of 1 byte up to MAX_FILE with a listed
     * extension, compared case-insensitively, so an empty file fails.
     */
    fun supported(file: File): Boolean = file.isFile && file.length() in 1..MAX_FILE && file.extension.lowercase(Locale.ROOT) in types

    fun extract(
        source: File,
        directory: File,
        nameHint: String,
        checkActive: () -> Unit = {}
    ): List<File> {
        directory.mkdirs()
        // Up to four bytes are read, but only the first two are compared.
        val header = source.inputStream().use { ByteArray(4).also { buffer -> it.read(buffer) } }
        // ZIP archives start with the "PK" signature
        val zip = header[0] == 'P'.code.toByte() && header[1] == 'K'.code.toByte()
        val result = mutableListOf<File>()
        var total = 0L

        if (zip) {
            ZipInputStream(source.inputStream().buffered()).use { zipInput ->
                var entries = 0
                while (true) {
                    checkActive()
                    val entry = zipInput.nextEntry ?: break
                    // Every entry counts, including directories and skipped files, so the 257th
                    // entry throws.
                    if (++entries > 256) throw IllegalStateException("تعداد فایل‌های بستهٔ زیرنویس زیاد است")
                    // Backslashes are normalized first, then only the last path segment is kept,
                    // so no directory part of an entry name reaches the output path.
                    val rawName = entry.name.replace('\\', '/').substringAfterLast('/')
                    val extension = rawName.substringAfterLast('.', "").trim().lowercase(Locale.ROOT)
                    if (!entry.isDirectory && extension in types) {
                        // At most 64 subtitles are extracted; the 65th matching entry throws.
                        if (result.size >= 64) throw IllegalStateException("تعداد زیرنویس‌ها زیاد است")
                        // Characters outside letters, digits, dot, underscore, space and hyphen
                        // become underscores. The numeric prefix keeps equal names apart, so
                        // "a/x.srt" and "b/x.srt" become "1_x.srt" and "2_x.srt".
                        val safeName = rawName.replace(Regex("[^\\p{L}\\p{N}._ -]"), "_").take(160)
                        total = copyStream(result, checkActive, total, zipInput, File(directory, "${result.size + 1}_$safeName"))
                    } else {
                        // Skipped entries are still read to their end, so their decompressed size
                        // counts against MAX_TOTAL.
                        val buffer = ByteArray(16 * 1024)
                        while (true) {
                            checkActive()
                            val read = zipInput.read(buffer)
                            if (read < 0) break
                            total += read
                            if (total > MAX_TOTAL) throw IllegalStateException("بستهٔ زیرنویس بیش از حد بزرگ است")
                        }
                    }
                    zipInput.closeEntry()
                }
            }
        } else {
            val first = source.inputStream().use { input ->
                val preview = ByteArray(256)
                // The preview of up to 256 bytes has its byte-order mark stripped and its leading
                // whitespace trimmed, so the signature checks see the first real text.
                input.read(preview).takeIf { it > 0 }?.let { String(preview, 0, it).removePrefix("\uFEFF").trimStart() }.orEmpty()
            }
            if (first.startsWith("<!doctype html", true) || first.startsWith("<html", true) || first.startsWith("{\"error", true)) {
                throw IllegalStateException("به جای زیرنویس، صفحهٔ خطای سرور دریافت شد")
            }
            // The query string is dropped, so "movie.SRT?x=1" gives "srt".
            val hintedExtension = nameHint.substringBefore('?').substringAfterLast('.').lowercase(Locale.ROOT)
            // A listed hinted extension wins over content sniffing, and "[Script Info]" always
            // maps to "ass". A line starting like "00:01:02,500" marks SRT.
            val detectedExtension = when {
                hintedExtension in types -> hintedExtension
                first.startsWith("WEBVTT") -> "vtt"
                first.startsWith("[Script Info]", true) -> "ass"
                Regex("(?m)^\\s*\\d{1,2}:\\d{2}:\\d{2}[,.]\\d+").containsMatchIn(first) -> "srt"
                else -> throw IllegalStateException("قالب زیرنویس پشتیبانی نمی‌شود")
            }
            // The total starts at zero here, so MAX_FILE is the limit that binds.
            source.inputStream().use { input ->
                copyStream(result, checkActive, total, input, File(directory, "subtitle.$detectedExtension"))
            }
        }
        // Also reached when an archive held only empty or non-subtitle entries.
        if (result.isEmpty()) throw IllegalStateException("زیرنویس قابل پخش در این فایل پیدا نشد")
        return result
    }

    private fun copyStream(
        result: MutableList<File>,
        checkActive: () -> Unit,
        currentTotal: Long,
        input: java.io.InputStream,
        destination: File
    ) : Long {
        var size = 0L
        var total = currentTotal
        destination.outputStream().use { output ->
            val buffer = ByteArray(16 * 1024)
            while (true) {
                checkActive()
                val read = input.read(buffer)
                if (read < 0) break
                size += read
                total += read
                if (size > MAX_FILE || total > MAX_TOTAL) {
                    throw IllegalStateException("حجم فایل زیرنویس بیشتر از حد مجاز است")
                }
                output.write(buffer, 0, read)
            }
        }
        // Zero-byte outputs are deleted and never added to result.
        if (destination.length() > 0L) result += destination else destination.delete()
        return total
    }
}
