/*
 * Sends the reply call for the ticket. It reads the draft and request id from the activity when
 * the coroutine runs, not when it is constructed.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

import kotlin.collections.mapOf

internal class SupportReplySend(private val activity: SupportActivity, private val id: Long) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = activity.api.call("reply", id, fields = mapOf("content" to activity.replyDraft, "request_id" to activity.replyRequestId))
}
