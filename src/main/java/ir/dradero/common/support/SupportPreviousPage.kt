/*
 * Callback that loads the list page one below the activity's current page.
 */
package ir.dradero.common.support

import kotlin.Unit

internal class SupportPreviousPage(private val activity: SupportActivity) : () -> Unit {
    override fun invoke() = activity.list(activity.page - 1)
}
