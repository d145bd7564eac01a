/*
 * Calls reopen when the ticket is currently closed and close otherwise, sending the caller's key
 * as request_id.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

import kotlin.collections.mapOf

internal class SupportStatusToggleSend(private val activity: SupportActivity, private val closed: Boolean, private val id: Long, private val key: String) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = activity.api.call(if (closed) "reopen" else "close", id, fields = mapOf("request_id" to key))
}
