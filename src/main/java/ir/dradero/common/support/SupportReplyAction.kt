/*
 * Checks the reply draft and passes a reply request for one ticket to the activity, using
 * SupportReplySend and SupportReplyDone as callbacks.
 */
package ir.dradero.common.support

import java.util.UUID

import kotlin.Unit

internal class SupportReplyAction(private val activity: SupportActivity, private val id: Long) : () -> Unit {
    override fun invoke() {
        if (activity.busy) return
        activity.saveDrafts()
        if (activity.replyDraft.isBlank()) { activity.status.setText("متن پاسخ را بنویس"); return }
        // Resending the same text reuses replyRequestId. Changed text after an earlier attempt
        // gets a new id.
        if (activity.lastReplyPayload.isNotEmpty() && activity.lastReplyPayload != activity.replyDraft) activity.replyRequestId = UUID.randomUUID().toString()
        activity.lastReplyPayload = activity.replyDraft
        activity.request(true, send = SupportReplySend(activity, id), done = SupportReplyDone(activity, id))
    }
}
