/*
 * Shows a dialog that lists the distinct category names found in the given links. onCreate makes
 * the window transparent, inflates the data-binding layout and sets the title. It then derives one
 * display name per link from catName and binds the list through an EasyAdapter, whose per-row
 * callback fills each row.
 */
package ir.dradero.common.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.models.Link
import ir.dradero.common.utils.hide
import ir.dradero.common_resource.R
import ir.dradero.common_resource.databinding.ItemDialogBinding
import ir.dradero.common_resource.databinding.RecyclerMovieLinkBinding

class MovieDialog(
    context: Context,
    private val links: List<Link>,
    private val title: String = "انتخاب کنید",
    private val onItemClick: (Link, Int, Dialog) -> Unit,
) : Dialog(context, R.style.WrapContentDialog) {

    lateinit var binding: ItemDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_dialog, null, false)
        binding.title.text = title

        links.groupBy { it.catId }.values.toList()

        // Category names with the generic "download links" wording stripped, without duplicates
        val catNames = links
            .map {
                // The longer phrase is removed first, because removing the single words first
                // would split it and leave its middle word behind. toSet keeps first-seen order,
                // so rows follow the order in which categories first appear in links. Names are
                // not trimmed, so two names that differ only in leftover spaces stay separate.
                it.catName
                    .replace("لینک های دانلود", "")
                    .replace("لینک", "")
                    .replace("دانلود", "")
            }
            .toSet()
            .toList()

        val adapter = EasyAdapter<String, RecyclerMovieLinkBinding>(
            catNames,
            R.layout.recycler_movie_link
        ) { item, itemBinding, position, _ ->
            itemBinding.text.text = item
            // Only the last row loses its divider, so with three names the line stays visible on
            // rows 0 and 1.
            if (position == catNames.lastIndex)
                itemBinding.line.hide()
            itemBinding.root.setOnClickListener { }
        }
        binding.recyclerItems.adapter = adapter

        // The content view is set after the title and adapter are bound, so the dialog opens with
        // both in place.
        setContentView(binding.root)
    }

    data class Cat(val id: String, val name: String)

}
