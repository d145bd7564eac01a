/*
 * Turns a download record plus the status, byte counts and reason reported by Android's
 * DownloadManager into flags and a Persian status text. The record's cancelled flag is checked
 * before the system status in every member, so a cancelled download is never active or complete
 * and always shows the cancelled text.
 */
package ir.dradero.common.downloads

import android.app.DownloadManager

data class DownloadRow(val record: DownloadRecord, val status: Int, val done: Long, val total: Long, val reason: Int) {
    /**
     * Paused counts as active, so a download waiting for Wi-Fi or a retry still counts as in
     * progress.
     */
    val active get() = !record.cancelled && status in listOf(DownloadManager.STATUS_PENDING, DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED)
    val complete get() = !record.cancelled && status == DownloadManager.STATUS_SUCCESSFUL
    /**
     * Branch order matters because cancelled wins first; paused and failed downloads pick their
     * text from reason, and any status outside the five handled falls to the final not-found text.
     */
    val label get() = when {
        record.cancelled -> "لغو شده"
        status == DownloadManager.STATUS_RUNNING -> "در حال دانلود"
        status == DownloadManager.STATUS_SUCCESSFUL -> "کامل شده"
        status == DownloadManager.STATUS_PENDING -> "در صف دانلود"
        status == DownloadManager.STATUS_PAUSED -> when (reason) {
            DownloadManager.PAUSED_QUEUED_FOR_WIFI -> "در انتظار وای‌فای"
            DownloadManager.PAUSED_WAITING_FOR_NETWORK -> "در انتظار اینترنت"
            DownloadManager.PAUSED_WAITING_TO_RETRY -> "در انتظار تلاش خودکار"
            else -> "موقتاً متوقف؛ اندروید دوباره تلاش می‌کند"
        }
        status == DownloadManager.STATUS_FAILED -> when (reason) {
            DownloadManager.ERROR_INSUFFICIENT_SPACE -> "فضای خالی کافی نیست"
            // For a failed download DownloadManager puts the server's HTTP status in reason, so
            // 401 and 403 share one message asking for a fresh link.
            403 -> "اجازهٔ دریافت فایل صادر نشد؛ لینک تازه بگیر"
            401 -> "اجازهٔ دریافت فایل صادر نشد؛ لینک تازه بگیر"
            404 -> "فایل روی سرور پیدا نشد"
            DownloadManager.ERROR_CANNOT_RESUME -> "سرور ادامهٔ دانلود را نپذیرفت؛ تلاش دوباره لازم است"
            DownloadManager.ERROR_DEVICE_NOT_FOUND -> "حافظه در دسترس نیست"
            else -> "دانلود ناموفق بود (کد $reason)"
        }
        else -> "فایل یا سابقهٔ دانلود در سیستم پیدا نشد"
    }
}
