/*
 * Adapter for a list of home rows, where each item can show a horizontal movie strip, a single
 * featured VIP movie card, or both. Each holder owns its own MovieAdapter, while all inner lists
 * share one view pool. Tapping a movie stores it in SaveInApp.movie before navigating to it, and
 * see-all opens the row's category. onChanged swaps the row list and chooses between an insertion
 * notice and a full refresh.
 */
package ir.dradero.home_feature.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ir.dradero.common.adapters.MovieAdapter
import ir.dradero.common.utils.HomeData
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.load
import ir.dradero.common.utils.show
import ir.dradero.common.utils.toCategoryMovies
import ir.dradero.common.utils.toMovie
import ir.dradero.home_feature.databinding.RecyclerRowBinding

class RowAdapter(private val fragment: Fragment, data: List<HomeData>) :
    RecyclerView.Adapter<RowAdapter.Holder>() {
    /**
     * A private copy, so later changes to the caller's list do not alter what is shown until
     * onChanged is called.
     */
    private var rows = data.toList()
    /**
     * Shared by every holder's inner list, so movie item views recycle across rows.
     */
    private val pool = RecyclerView.RecycledViewPool()

    @SuppressLint("NotifyDataSetChanged") fun onChanged(newData: List<HomeData>) {
        val new = newData.toList()
        // Equal content sends no notification at all.
        if (new == rows) return
        val old = rows.size
        // Rows only appended at the end: animate the insertion instead of a full refresh.
        val appended = new.size >= old && new.take(old) == rows
        rows = new
        // Example: 3 old rows and 5 new rows whose first 3 equal the old ones gives
        // notifyItemRangeInserted(3, 2). Any change to existing rows triggers a full refresh.
        // Equal lists already returned above, so the appended branch always has at least one new
        // row.
        if (appended) notifyItemRangeInserted(old, new.size - old) else notifyDataSetChanged()
    }

    inner class Holder(val binding: RecyclerRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets SaveInApp.movie before calling toMovie, the same order the VIP card uses.
         */
        private val movies = MovieAdapter(onMovieClick = {
            SaveInApp.movie = it
            fragment.toMovie(id = it.postId, free = it.isFree)
        })

        init {
            // Horizontal with reverseLayout set to true, so items run in reversed horizontal
            // order.
            binding.recyclerMovie.layoutManager =
                LinearLayoutManager(
                    binding.root.context, LinearLayoutManager.HORIZONTAL, true
                )
            binding.recyclerMovie.adapter = movies
            binding.recyclerMovie.setRecycledViewPool(pool)
            // With no item animator, inner lists change without item animations. Clipping is
            // turned off so children may draw beyond the list's padding.
            binding.recyclerMovie.setItemAnimator(null)
            binding.recyclerMovie.setClipToPadding(false)
            binding.recyclerMovie.setClipChildren(false)
        }

        fun bind(home: HomeData) {
            // Each visibility and click listener is reset on every bind, because holders are
            // recycled across rows and a row may lack either part.
            binding.layoutNormalMovies.visibility = if (home.rowPost == null) View.GONE else View.VISIBLE
            binding.layoutVip.visibility = if (home.vipPost == null) View.GONE else View.VISIBLE
            // See-all shows only when haveSeeAll is set and rowId parses to a positive int: "12"
            // shows it, while "0", "abc" or a null rowPost hide it.
            binding.btnSeeAll.visibility = if (home.haveSeeAll && (home.rowPost?.rowId?.toIntOrNull() ?: 0) > 0) View.VISIBLE else View.GONE
            binding.txtDoble.hide()
            binding.txtTag.hide()
            binding.layoutVip.setOnClickListener(null)
            home.rowPost?.let { row ->
                movies.onLoaded(row.data)
                binding.txtTitle.text = row.rowName
                binding.btnSeeAll.contentDescription =
                    "مشاهدهٔ همهٔ ${row.rowName}"
                binding.btnSeeAll.setOnClickListener {
                    // A rowId that does not parse makes the tap do nothing.
                    row.rowId?.toIntOrNull()?.let {
                        SaveInApp.actionBarMore.value = row.rowName
                        fragment.findNavController().toCategoryMovies(it, row.rowName)
                    }
                }
            }
            home.vipPost?.let { vip ->
                binding.txtTitleVip.text = vip.title
                binding.txtTitlePersian.text = vip.persianTitle
                // isDoub is compared as the string "1"; any other value, including null, hides the
                // label.
                binding.txtDoble.visibility =
                    if (vip.isDoub == "1") View.VISIBLE else View.GONE
                if (!vip.tag.isNullOrBlank()) {
                    binding.txtTag.text = vip.tag
                    binding.txtTag.show()
                }
                binding.txtPoint.text = vip.imdbPoint
                binding.imgPoster.load(
                    vip.poster, lowQuality = true, fadeDuration = 400
                )
                // Uses img unless it is null or blank, then falls back to poster.
                binding.imgLargePoster.load(
                    vip.img.let { img ->
                        if (img.isNullOrBlank()) vip.poster else img
                    } ?: vip.poster, lowQuality = true, fadeDuration = 400
                )
                // Falls back to the original title when the Persian title is blank.
                binding.layoutVip.contentDescription = "جزئیات ${vip.persianTitle.ifBlank { vip.title }}"
                binding.layoutVip.setOnClickListener {
                    SaveInApp.movie = vip
                    fragment.toMovie(id = vip.postId, free = vip.isFree)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        RecyclerRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun getItemCount(): Int = rows.size
    /**
     * Binds straight from the current rows snapshot, which onChanged replaces before notifying.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(rows[position])
}
