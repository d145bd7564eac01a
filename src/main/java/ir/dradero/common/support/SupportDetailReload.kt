/*
 * Callback that reloads the detail view for one fixed ticket id.
 */
package ir.dradero.common.support

import kotlin.Unit

internal class SupportDetailReload(private val activity: SupportActivity, private val id: Long) : () -> Unit {
    override fun invoke() = activity.detail(id)
}
