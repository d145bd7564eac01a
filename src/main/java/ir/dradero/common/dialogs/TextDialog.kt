/*
 * Shows a title, a message and one button in a DialogFragment. The secondary constructor stores
 * the three texts in the arguments Bundle, and the getters read them back when onCreateView builds
 * the view.
 */
package ir.dradero.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.TextDialogBinding

/**
 * A message dialog that can be closed only through its single button. Its texts are kept in the
 * arguments, so the system can create it again after a rotation.
 */
class TextDialog() : DialogFragment() {
    constructor(
        title: String,
        message: String,
        buttonText: String = "قبول دارم",
    ) : this() {
        // These keys must match the ones the getters below read, or the getters return null.
        arguments = bundleOf("title" to title, "message" to message, "buttonText" to buttonText)
    }

    /**
     * requireArguments throws IllegalStateException when the fragment was built through the
     * no-argument constructor with no arguments set. getString returns null for a missing key.
     */
    private val title get() = requireArguments().getString("title")
    private val message get() = requireArguments().getString("message")
    private val buttonText get() = requireArguments().getString("buttonText")
    lateinit var binding: TextDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        // With isCancelable false, the back button and touches outside the dialog no longer
        // dismiss it.
        isCancelable = false
        dialog?.window?.setBackgroundDrawableResource(R.drawable.window_background_rounded)
        // The view is inflated with the container but not attached to it, because the fragment
        // attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.text_dialog, container, false)
        binding.title.text = title
        binding.description.text = message
        binding.button.text = buttonText
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }
}
