/*
 * Runs after a ticket is created. It clears the inputs and drafts, issues a new request id for the
 * next ticket, shows a toast, and opens the new ticket using ticket_id from the result.
 */
package ir.dradero.common.support

import android.widget.Toast

import com.google.gson.JsonObject

import java.util.UUID

import kotlin.Unit

internal class SupportCreateTicketDone(private val activity: SupportActivity) : (JsonObject) -> Unit {
    override fun invoke(result: JsonObject) {
        activity.titleInput?.setText("")
        activity.contentInput?.setText("")
        activity.titleDraft = ""
        activity.contentDraft = ""
        activity.requestId = UUID.randomUUID().toString()
        Toast.makeText(activity, "تیکت ثبت شد", Toast.LENGTH_SHORT).show()
        activity.detail(result.get("ticket_id").asLong)
    }
}
