/*
 * Shows a dialog with a transparent window background and a retry button. Pressing the button runs
 * the caller's onRetry and then dismisses the dialog. By default the dialog is not cancelable, so
 * the back key and outside touches leave it open, and retry is the only way out.
 */
package ir.dradero.common.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.ConnectionErrorDialogBinding

class ConnectionErrorDialog(
    context: Context,
    private val onRetry: () -> Unit,
    cancelable: Boolean = false,
) : Dialog(context, R.style.WrapContentDialog) {
    /**
     * The binding is assigned only in onCreate, which runs on the first show(). Reading it before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ConnectionErrorDialogBinding

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.connection_error_dialog,
                null,
                false,
            )
        // onRetry runs before dismiss, so the callback executes while the dialog is still showing.
        binding.btnRetry.setOnClickListener {
            onRetry.invoke()
            dismiss()
        }
        setContentView(binding.root)
        binding.root.installTvFocus()
    }
}
