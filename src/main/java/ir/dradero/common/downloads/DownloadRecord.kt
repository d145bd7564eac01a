/*
 * Value type for one download entry; cancelled defaults to false when omitted.
 */
package ir.dradero.common.downloads

data class DownloadRecord(
    val id: Long,
    val url: String,
    val title: String,
    val name: String,
    val wifiOnly: Boolean,
    val created: Long,
    val cancelled: Boolean = false,
)
