/*
 * hide defaults to GONE, which frees the layout space; hide(true) uses INVISIBLE and keeps it.
 */
package ir.dradero.common.utils

import android.view.View

fun View.hide(invisibleOnly: Boolean = false) {
    this.visibility = if (invisibleOnly) View.INVISIBLE else View.GONE
}

fun View.show() {
    this.visibility = View.VISIBLE
}
