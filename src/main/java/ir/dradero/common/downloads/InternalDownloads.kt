/*
 * Tracks the app's own downloads that are handed to Android's DownloadManager. It keeps a JSON
 * list of records in the no-backup directory and joins it with live status read from the manager.
 * Each public call that changes state runs under one lock, reads the stored list, changes it and
 * writes it back whole through AtomicFile. rows is the shared view that enqueue, cancel and retry
 * use to find existing, active or complete downloads.
 */
package ir.dradero.common.downloads

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.util.AtomicFile
import ir.dradero.common.utils.normalizeWebLink
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONArray
import org.json.JSONObject

object InternalDownloads {
    private val lock = Any()

    private fun storage(c: Context) = AtomicFile(File(c.noBackupFilesDir, "dradero-downloads.json"))
    fun manager(c: Context): DownloadManager = c.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager ?: throw IllegalStateException("سرویس دانلود اندروید روی این دستگاه در دسترس نیست")

    private fun records(c: Context): List<DownloadRecord> {
        // A missing file reads as an empty array, so first use starts with no records; other read
        // or parse errors propagate.
        val raw = try { storage(c).openRead().bufferedReader().use { it.readText() } } catch (e: FileNotFoundException) { "[]" }
        val array = JSONArray(raw)
        // An entry missing a required key is dropped rather than failing the whole list; wifi and
        // cancelled default to false when absent.
        return (0 until array.length()).mapNotNull { runCatching { array.getJSONObject(it).run { DownloadRecord(getLong("id"), getString("url"), getString("title"), getString("name"), optBoolean("wifi"), getLong("created"), optBoolean("cancelled")) } }.getOrNull() }
    }

    private fun save(c: Context, values: List<DownloadRecord>) {
        val array = JSONArray(); values.forEach { array.put(JSONObject().put("id", it.id).put("url", it.url).put("title", it.title).put("name", it.name).put("wifi", it.wifiOnly).put("created", it.created).put("cancelled", it.cancelled)) }
        val file = storage(c); val stream = file.startWrite()
        // On a write error failWrite discards the new data, the previous file stays as it was, and
        // the error is rethrown.
        try { stream.write(array.toString().toByteArray()); file.finishWrite(stream) } catch (error: Exception) { file.failWrite(stream); throw error }
    }

    fun suggestedName(raw: String): String {
        val name = normalizeWebLink(raw)?.toHttpUrlOrNull()?.pathSegments?.lastOrNull().orEmpty().ifBlank { null }
        return DownloadNames.safe(name ?: "DradeRo-file.download")
    }

    fun rows(c: Context): List<DownloadRow> = synchronized(lock) {
        val values = records(c).sortedByDescending { it.created }
        if (values.isEmpty()) return@synchronized emptyList()
        // Keyed by manager id: status, then (bytes so far, total bytes), then reason.
        val latest = mutableMapOf<Long, Triple<Int, Pair<Long, Long>, Int>>()
        val manager = manager(c)
        // Ids go to the manager in groups of 100 per query; a null cursor is skipped.
        values.chunked(100).forEach { chunk ->
            manager.query(DownloadManager.Query().setFilterById(*chunk.map { it.id }.toLongArray()))?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.long(DownloadManager.COLUMN_ID)
                    latest[id] = Triple(cursor.long(DownloadManager.COLUMN_STATUS).toInt(), cursor.long(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR) to cursor.long(DownloadManager.COLUMN_TOTAL_SIZE_BYTES), cursor.long(DownloadManager.COLUMN_REASON).toInt())
                }
            }
        }
        values.map { record ->
            val state = latest[record.id]
            // A record the manager no longer reports still appears, with status 0, 0 bytes, total
            // -1 and reason 0.
            DownloadRow(record, state?.first ?: 0, state?.second?.first ?: 0, state?.second?.second ?: -1, state?.third ?: 0)
        }
    }

    private fun Cursor.long(column: String): Long = getLong(getColumnIndexOrThrow(column))

    fun enqueue(c: Context, raw: String, title: String, wifiOnly: Boolean): Long = synchronized(lock) {
        val link = normalizeWebLink(raw) ?: throw IllegalStateException("نشانی دانلود معتبر نیست")
        // Only the last path segment is checked, lowercased, so "LIVE.M3U8" is rejected as well.
        val path = link.toHttpUrlOrNull()?.pathSegments?.lastOrNull().orEmpty().lowercase()
        if (path.endsWith(".m3u8") || path.endsWith(".mpd")) throw IllegalStateException("این لینک پخش جریانی است؛ دانلود داخلی فعلاً برای فایل مستقیم فیلم و زیرنویس است")
        // If a row for the same normalized link is active, its id is returned and nothing new is
        // queued.
        rows(c).firstOrNull { it.record.url == link && it.active }?.record?.id?.let { return@synchronized it }
        val directory = c.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: throw IllegalStateException("حافظهٔ ذخیره‌سازی در دسترس نیست")
        if (!directory.exists() && !directory.mkdirs()) throw IllegalStateException("پوشهٔ دانلود ساخته نشد")
        val name = DownloadNames.unique(suggestedName(link), UUID.randomUUID().toString().take(8))
        // A blank title falls back to the suggested name; other titles are cut to 200 characters.
        val cleanTitle = title.ifBlank { null }?.take(200) ?: suggestedName(link)
        val request = DownloadManager.Request(Uri.parse(link))
            .setTitle(cleanTitle).setDescription("DradeRo").setAllowedOverRoaming(false)
            .setAllowedOverMetered(!wifiOnly).setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(c, Environment.DIRECTORY_DOWNLOADS, name)
        if (wifiOnly) request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
        val manager = manager(c); val id = manager.enqueue(request)
        // If the record can't be saved, the queued download is removed so the manager runs nothing
        // untracked, then the error is rethrown.
        try { save(c, records(c) + DownloadRecord(id, link, cleanTitle, name, wifiOnly, System.currentTimeMillis())) } catch (error: Exception) { runCatching { manager.remove(id) }; throw error }
        id
    }

    fun cancel(c: Context, id: Long): Unit = synchronized(lock) {
        // An unknown id is ignored.
        val row = rows(c).firstOrNull { it.record.id == id } ?: return
        if (row.complete) throw IllegalStateException("دانلود کامل شده؛ برای حذف فایل از دکمهٔ حذف استفاده کن")
        manager(c).remove(id)
        // The record is kept with its cancelled flag, whereas delete drops it entirely.
        save(c, records(c).map { if (it.id == id) it.copy(cancelled = true) else it })
    }

    fun delete(c: Context, id: Long) = synchronized(lock) {
        manager(c).remove(id)
        save(c, records(c).filterNot { it.id == id })
    }

    fun retry(c: Context, id: Long): Long = synchronized(lock) {
        val old = rows(c).firstOrNull { it.record.id == id } ?: throw IllegalStateException("سابقهٔ دانلود پیدا نشد")
        if (old.active || old.complete) throw IllegalStateException("این دانلود نیاز به شروع دوباره ندارد")
        // The old row is neither active nor complete here, so enqueue's duplicate check can't
        // return the old id. The replacement is queued first, a failure removing the old download
        // is ignored, and the new id is returned.
        val replacement = enqueue(c, old.record.url, old.record.title, old.record.wifiOnly)
        runCatching { manager(c).remove(id) }
        save(c, records(c).filterNot { it.id == id })
        replacement
    }
}
