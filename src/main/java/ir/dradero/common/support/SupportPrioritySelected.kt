/*
 * Handles a choice from the priority picker. Index i selects both the stored priority value and
 * its display name, so the two lists must line up.
 */
package ir.dradero.common.support

import android.widget.Button

import kotlin.Unit

internal class SupportPrioritySelected(
    private val activity: SupportActivity,
    private val priorities: List<String>,
    private val priorityButton: Button,
    private val names: List<String>
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        activity.priority = priorities[i]
        priorityButton.text = "اولویت: ${names[i]}"
    }
}
