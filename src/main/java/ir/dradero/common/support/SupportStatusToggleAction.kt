/*
 * Starts a close or reopen request for a ticket unless the activity is busy. Each tap creates its
 * own request_id key instead of reusing one.
 */
package ir.dradero.common.support

import java.util.UUID

import kotlin.Unit

internal class SupportStatusToggleAction(private val activity: SupportActivity, private val closed: Boolean, private val id: Long) : () -> Unit {
    override fun invoke() {
        if (activity.busy) return
        val key = UUID.randomUUID().toString()
        activity.request(true, send = SupportStatusToggleSend(activity, closed, id, key), done = SupportStatusToggleDone(activity, id))
    }
}
