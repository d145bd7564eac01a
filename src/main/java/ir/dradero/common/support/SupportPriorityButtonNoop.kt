package ir.dradero.common.support

import kotlin.Unit

/**
 * Click handler for the priority button that does nothing.
 */
internal object SupportPriorityButtonNoop : () -> Unit {
    override fun invoke() {
        // عمداً کاری انجام نمی‌دهد.
    }
}
