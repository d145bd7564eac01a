package ir.dradero.common.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.TextDialogBinding

/**
 * A message dialog that can be closed only through its single button.
 */
class TextDialog(
    private val title: String,
    private val message: String,
    private val buttonText: String = "قبول دارم",
) : DialogFragment() {
    lateinit var binding: TextDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are ignored, so the button is the only way out.
        isCancelable = false
        // Replaces the default window background with a rounded one.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.window_background_rounded)
        binding = DataBindingUtil.inflate(inflater, R.layout.text_dialog, container, false)
        binding.title.text = title
        binding.description.text = message
        binding.button.text = buttonText
        binding.button.setOnClickListener { dismiss() }
        return binding.root
    }
}
