/*
 * Presents a titled, scrollable list of strings built with EasyAdapter. A tap on a row passes the
 * item text, its index and the dialog itself to onItemClick. The dialog does not dismiss itself,
 * so the callback decides whether to close it. A back icon appears only when an onBack callback is
 * supplied. On television devices the window is widened to a fixed share of the screen width, and
 * its height follows its content.
 */
package ir.dradero.common.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.installTvFocus
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.show
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.ItemDialogBinding
import ir.dradero.common_resource.databinding.RecyclerItemLayoutBinding

class ItemDialog(
    context: Context,
    private val items: List<String>,
    private val title: String = "انتخاب کنید",
    private val onBack: ((Dialog) -> Unit)? = null,
    private val onItemClick: (String, Int, Dialog) -> Unit,
) : Dialog(context, R.style.WrapContentDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding: ItemDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_dialog,
                null,
                false,
            )
        binding.title.text = title
        // With no onBack, the icon is neither shown nor given a listener, so it keeps the layout's
        // own visibility.
        if (onBack != null) {
            binding.icBack.show()
            binding.icBack.setOnClickListener {
                onBack.invoke(this)
            }
        }
        val adapter =
            EasyAdapter<String, RecyclerItemLayoutBinding>(
                items,
                R.layout.recycler_item_layout,
                onBind = { item, itemBinding, position, _ ->
                    itemBinding.text.text = item
                    if (position == items.lastIndex) {
                        itemBinding.line.hide()
                    }
                    itemBinding.root.setOnClickListener {
                        // The dialog passed here is this ItemDialog, so a callback can call
                        // dismiss() on it directly.
                        onItemClick.invoke(item, position, this)
                    }
                },
            )
        binding.recyclerItems.adapter = adapter
        setContentView(binding.root)
        binding.root.installTvFocus()
        // For example, a screen 1920 px wide gives 1920 × 0.62 = 1190.4, which toInt truncates to
        // 1190 px. This runs after setContentView, so the layout applies to the inflated window.
        if (context.isTelevision()) {
            window?.setLayout(
                (context.resources.displayMetrics.widthPixels * 0.62f)
                    .toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        }
    }
}
