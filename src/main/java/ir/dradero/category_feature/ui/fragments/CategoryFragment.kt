/*
 * Shows a two-column grid of built-in categories, lets a switch flip it between two category
 * lists, and opens a category's movie list when a cell is tapped. onCreateView inflates the layout
 * and takes both lists from getCategories by position. It builds one EasyAdapter over the first
 * list, and the switch listener swaps that adapter's data between the two lists. Each cell binder
 * sets a fixed drawable, a shortened title and a click handler that calls toCategoryMovies with
 * the category id and the full title.
 */
package ir.dradero.category_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import ir.dradero.category_feature.R
import ir.dradero.category_feature.databinding.CategoryRecyclerBinding
import ir.dradero.category_feature.databinding.FragmentCategoryBinding
import ir.dradero.common.bases.BaseFragment
import ir.dradero.common.bases.EasyAdapter
import ir.dradero.common.models.Category
import ir.dradero.common.utils.toCategoryMovies

class CategoryFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so reading it before that view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCategoryBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false)
        // The order of the outer list matters: index 0 is treated as the series list and index 1
        // as the movie list, so reordering getCategories would swap what each switch state shows.
        val categories = getCategories()
        val serialCategories = categories[0]
        val movieCategories = categories[1]
        // Moves the switch container to the top of its parent's drawing order so sibling views
        // such as the grid cannot draw over it.
        binding.switchLayout.bringToFront()
        // The adapter starts on the series list, which matches the unchecked branch of the switch
        // listener below.
        val adapter =
            EasyAdapter<Category, CategoryRecyclerBinding>(
                serialCategories,
                R.layout.category_recycler
            ) { item, binding, _, _ ->
                binding.imgCategoryPoster.setImageResource(ir.dradero.common_resource.R.drawable.ic_movie)
                // Strip the series / movie prefix from the shown title
                binding.txtTitle.text =
                    item.title.removePrefix("سریال ").removePrefix("سینمایی ")
                // The root is made focusable and clickable so the whole cell, not just its image
                // or text, takes focus and taps.
                binding.root.apply {
                    isFocusable = true
                    isClickable = true
                    setOnClickListener {
                        // Passes item.title before the prefix is stripped, so the next screen gets
                        // the full title with its series or movie prefix while the cell shows the
                        // short form.
                        findNavController().toCategoryMovies(item.categoryId, item.title)
                    }
                }
            }
        binding.categoryRecycler.adapter = adapter
        // A span count of 2 lays the nine categories of either list out as five rows, with one
        // cell in the last row.
        binding.categoryRecycler.layoutManager = GridLayoutManager(requireContext(), 2)
        // Unchecked shows series categories, checked shows movie categories
        binding.categorySwitch.setOnCheckedChangeListener { _, isChecked ->
            if (!isChecked) {
                // Both branches reuse the same adapter and its binder and change only the backing
                // list, so a cell's click handler always works from the list shown at the time.
                adapter.changeData(serialCategories)
            } else {
                adapter.changeData(movieCategories)
            }
        }
        return binding.root
    }

    /**
     * Builds new lists on every call, with nine Category entries in each list, holding an id, an
     * image URL and a title. The documentary entry in both lists has no series or movie prefix, so
     * removePrefix leaves its title unchanged, while for example "سریال اکشن" is shown as "اکشن".
     */
    fun getCategories(): List<List<Category>> =
        listOf(
            listOf(
                Category(
                    1588,
                    "https://films.example/wp-content/themes/satiya/img/category/anime.jpg",
                    "سریال انیمه و انیمیشن"
                ),
                Category(
                    1605,
                    "https://films.example/wp-content/themes/satiya/img/category/action.jpg",
                    "سریال اکشن"
                ),
                Category(
                    1607,
                    "https://films.example/wp-content/themes/satiya/img/category/komedi.jpg",
                    "سریال کمدی"
                ),
                Category(
                    1608,
                    "https://films.example/wp-content/themes/satiya/img/category/tarsnak.jpg",
                    "سریال ترسناک"
                ),
                Category(
                    1597,
                    "https://films.example/wp-content/themes/satiya/img/category/asheghane.jpg",
                    "سریال عاشقانه"
                ),
                Category(
                    1606,
                    "https://films.example/wp-content/themes/satiya/img/category/dram.jpg",
                    "سریال درام"
                ),
                Category(
                    1603,
                    "https://films.example/wp-content/themes/satiya/img/category/elmi.jpg",
                    "سریال علمی و تخیلی"
                ),
                Category(
                    182462,
                    "https://films.example/wp-content/themes/satiya/img/category/mostanad.jpg",
                    "مستند"
                ),
                Category(
                    1596,
                    "https://films.example/wp-content/themes/satiya/img/category/khanevadegi.jpg",
                    "سریال خانوادگی"
                )
            ),
            listOf(
                Category(
                    143,
                    "https://films.example/wp-content/themes/satiya/img/category/anime.jpg",
                    "سینمایی انیمه و انیمیشن"
                ),
                Category(
                    137,
                    "https://films.example/wp-content/themes/satiya/img/category/action.jpg",
                    "سینمایی اکشن"
                ),
                Category(
                    142,
                    "https://films.example/wp-content/themes/satiya/img/category/komedi.jpg",
                    "سینمایی کمدی"
                ),
                Category(
                    381,
                    "https://films.example/wp-content/themes/satiya/img/category/tarsnak.jpg",
                    "سینمایی ترسناک"
                ),
                Category(
                    140,
                    "https://films.example/wp-content/themes/satiya/img/category/asheghane.jpg", "سینمایی عاشقانه"
                ),
                Category(
                    139,
                    "https://films.example/wp-content/themes/satiya/img/category/dram.jpg",
                    "سینمایی درام"
                ),
                Category(
                    146,
                    "https://films.example/wp-content/themes/satiya/img/category/elmi.jpg",
                    "سینمایی علمی و تخیلی"
                ),
                Category(
                    35350,
                    "https://films.example/wp-content/themes/satiya/img/category/mostanad.jpg",
                    "مستند"
                ),
                Category(
                    145,
                    "https://films.example/wp-content/themes/satiya/img/category/khanevadegi.jpg",
                    "سینمایی خانوادگی"
                )
            )
        )
}
