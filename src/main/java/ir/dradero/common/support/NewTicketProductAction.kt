package ir.dradero.common.support

// The product button on the new-ticket form has no action of its own.
internal object NewTicketProductAction : () -> Unit {
    /**
     * invoke delegates to onPressed, which deliberately does nothing, so tapping the button has no
     * effect.
     */
    override fun invoke() { onPressed() }
    fun onPressed() {}
}
