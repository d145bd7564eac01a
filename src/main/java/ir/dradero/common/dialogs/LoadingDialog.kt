/*
 * Shows a waiting dialog with a title and a transparent window background. Its Type decides how
 * the back button behaves. With Normal the button is hidden. With CanBack the button is visible
 * and runs the supplied callback before dismissing the dialog. By default the dialog is not
 * cancelable, so only a CanBack button closes it from the user's side.
 */
package ir.dradero.common.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.show
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.LoadingDialogBinding

class LoadingDialog(
    context: Context,
    val title: String = "کمی صبر کنید...",
    private val type: Type = Type.Normal,
    cancelable: Boolean = false,
) : Dialog(context, R.style.WrapContentDialog) {
    /**
     * The binding stays uninitialized until onCreate runs on the first show().
     */
    lateinit var binding: LoadingDialogBinding

    init {
        setCancelable(cancelable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.loading_dialog,
                null,
                false,
            )
        binding.loadingTitle.text = title
        // The when covers both Type subtypes, so adding a new subtype needs its own branch here.
        when (type) {
            is Type.CanBack -> {
                binding.btnBack.apply {
                    show()
                    setOnClickListener {
                        // type is a private val, so Kotlin smart-casts it to CanBack here and
                        // onBack can be read without a cast.
                        type.onBack()
                        dismiss()
                    }
                }
            }

            Type.Normal -> binding.btnBack.hide()
        }
        setContentView(binding.root)
    }

    /**
     * Normal is a single shared object because it carries no data. CanBack holds the back
     * callback, and as a data class its equality compares that callback reference.
     */
    sealed class Type {
        object Normal : Type()

        data class CanBack(
            val onBack: () -> Unit,
        ) : Type()
    }
}
