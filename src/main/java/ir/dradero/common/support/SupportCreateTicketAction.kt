/*
 * Checks the new-ticket form and passes a create request to the activity, with
 * SupportCreateTicketSend making the call and SupportCreateTicketDone handling the result. Drafts
 * are saved first, so the checks and the payload use the current text.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject

import java.util.UUID

import kotlin.Unit

internal class SupportCreateTicketAction(
    private val activity: SupportActivity,
    private val data: JsonObject,
    private val products: List<JsonObject>
) : () -> Unit {
    override fun invoke() {
        if (activity.busy) return
        activity.saveDrafts()
        if (activity.titleDraft.isBlank() || activity.contentDraft.isBlank()) {
            activity.status.setText("موضوع و متن پیام را بنویس")
            return
        }
        // A product of 0 means none is chosen. A choice is required only when the form data sets
        // product_required and at least one product exists.
        if (data.get("product_required")?.asBoolean == true && products.isNotEmpty() && activity.product == 0L) {
            activity.status.setText("موضوع پشتیبانی را انتخاب کن")
            return
        }
        // The NUL separator keeps the fields apart, so title "ab" with content "c" is a different
        // payload from "a" with "bc".
        val payload = listOf(activity.titleDraft, activity.contentDraft, activity.priority, activity.product.toString()).joinToString("\u0000")
        // Resending the same payload keeps the request id. Any change after an earlier attempt
        // gets a fresh one.
        if (activity.lastCreatePayload.isNotEmpty() && payload != activity.lastCreatePayload) activity.requestId = UUID.randomUUID().toString()
        activity.lastCreatePayload = payload
        val fields = mutableMapOf(
            "title" to activity.titleDraft,
            "content" to activity.contentDraft,
            "priority" to activity.priority,
            "request_id" to activity.requestId
        )
        if (activity.product > 0) fields.put("product_id", activity.product.toString())
        activity.request(
            true,
            send = SupportCreateTicketSend(activity, fields),
            done = SupportCreateTicketDone(activity)
        )
    }
}
