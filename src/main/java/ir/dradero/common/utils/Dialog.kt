/*
 * Creates and shows loading and connection-error dialogs and returns the dialog so the caller can
 * dismiss it later; the Fragment versions only fill in defaults and the fragment's context, then
 * delegate.
 */
package ir.dradero.common.utils

import android.content.Context
import androidx.fragment.app.Fragment
import ir.dradero.common.dialogs.ConnectionErrorDialog
import ir.dradero.common.dialogs.LoadingDialog

fun showLoading(
    context: Context,
    title: String,
    type: LoadingDialog.Type = LoadingDialog.Type.Normal,
    cancelable: Boolean = false
) = LoadingDialog(context, title, type, cancelable).also {
    // runCatching swallows any exception from show(), so the dialog is still returned even if it
    // never appeared.
    runCatching { it.show() }
}


/**
 * requireContext() throws when the fragment is not attached, so call this only while attached.
 */
fun Fragment.showLoading(
    cancelable: Boolean = false,
    type: LoadingDialog.Type = LoadingDialog.Type.Normal,
    title: String = "کمی صبرکنید..."
) = showLoading(requireContext(), title, type, cancelable)


fun showConnectionError(
    context: Context,
    onRetry : () -> Unit,
    cancelable: Boolean = false) =
    ConnectionErrorDialog(context,onRetry, cancelable).also {
        runCatching { it.show() }
    }


/**
 * onRetry comes last here so callers can pass it as a trailing lambda.
 */
fun Fragment.showConnectionError(
    cancelable: Boolean = false,
    onRetry : () -> Unit) =
    showConnectionError(requireContext(), onRetry, cancelable)
