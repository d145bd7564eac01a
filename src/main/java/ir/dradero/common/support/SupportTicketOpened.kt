/*
 * Opening a ticket drops any reply draft and issues a new reply request id before loading its
 * detail.
 */
package ir.dradero.common.support

import java.util.UUID

import kotlin.Unit

internal class SupportTicketOpened(private val activity: SupportActivity, private val id: Long) : () -> Unit {
    override fun invoke() {
        activity.replyDraft = ""
        activity.replyRequestId = UUID.randomUUID().toString()
        activity.detail(id)
    }
}
