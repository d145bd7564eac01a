/*
 * Repeats a load for the activity's current screen: "new" reruns newTicket, "detail" reloads
 * ticketId, anything else reloads page.
 */
package ir.dradero.common.support

internal class RequestRetryAction(
    private val activity: SupportActivity,
) : () -> Unit {
    override fun invoke() = retry()

    private fun retry() {
        with(activity) {
            when (screen) {
                "new" -> newTicket()
                "detail" -> detail(ticketId)
                else -> list(page)
            }
        }
    }
}
