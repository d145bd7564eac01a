/*
 * After a reply is sent, it clears the reply input and draft, issues a fresh request id for the
 * next reply, and reloads the ticket detail.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

import java.util.UUID

import kotlin.Unit

internal class SupportReplyDone(private val activity: SupportActivity, private val id: Long) : (JsonObject) -> Unit {
    override fun invoke(result: JsonObject) {
        activity.replyInput?.setText("")
        activity.replyDraft = ""
        activity.replyRequestId = UUID.randomUUID().toString()
        activity.detail(id)
    }
}
