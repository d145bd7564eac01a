package ir.dradero.common.utils

import android.content.res.Configuration
import android.widget.EditText
import androidx.core.content.ContextCompat
import ir.dradero.common_resource.R

@JvmName("isTelevisionContext")
fun android.content.Context.isTelevision(): Boolean = isTelevision(this)

@JvmName("installTvFocusOn")
fun android.view.View.installTvFocus() = installTvFocus(this)

fun isTelevision(context: android.content.Context): Boolean =
    context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK ==
        Configuration.UI_MODE_TYPE_TELEVISION

/**
 * Makes every clickable widget in [root] (recursively, including widgets added
 * later) show the focus border when navigated to with the TV D-pad. Text /
 * number fields are skipped so the on-screen keyboard can still open.
 */
fun installTvFocus(root: android.view.View) {
    if (!isTelevision(root.context)) return
    // Tag marks a root already observed, so repeated calls add no second layout listener.
    if (root.getTag(R.id.fz_focus_observer) == true) return
    var parent = root.parent
    // Also returns if any ancestor is observed, since that ancestor's listener already walks this
    // subtree.
    while (parent is android.view.View) {
        if (parent.getTag(R.id.fz_focus_observer) == true) return
        parent = parent.parent
    }
    root.setTag(R.id.fz_focus_observer, true)
    val listener = android.view.ViewTreeObserver.OnGlobalLayoutListener {
        installTvFocusDecorate(root)
    }
    root.viewTreeObserver.addOnGlobalLayoutListener(listener)
    root.addOnAttachStateChangeListener(object : android.view.View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: android.view.View) {}
        override fun onViewDetachedFromWindow(v: android.view.View) {
            if (v.viewTreeObserver.isAlive) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            // Clearing the tag lets the view be set up again if it is reattached later.
            v.setTag(R.id.fz_focus_observer, null)
            v.removeOnAttachStateChangeListener(this)
        }
    })
    // Decorates the current tree now instead of waiting for the first layout pass.
    installTvFocusDecorate(root)
}

private fun installTvFocusDecorate(view: android.view.View) {
    // Give every clickable widget a D-pad focus ring. Text / number
    // fields are skipped so the on-screen keyboard can still open.
    if (view.isClickable && view !is EditText &&
        view.getTag(R.id.fz_focus_decorated) != true
    ) {
        view.setTag(R.id.fz_focus_decorated, true)
        view.isFocusable = true
        view.foreground = ContextCompat.getDrawable(view.context, R.drawable.fz_focus)
    }
    if (view is android.view.ViewGroup) {
        for (i in 0 until view.childCount) installTvFocusDecorate(view.getChildAt(i))
    }
}
