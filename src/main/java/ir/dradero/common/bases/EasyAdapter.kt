/*
 * Generic data-binding adapter that inflates one layout for every row and hands each item, its
 * binding, its position and the adapter itself to onBind. When initialPageSize is above 0, only
 * that many items are shown at first, and loadNextPage exposes more as a growing prefix of
 * allData. changeData replaces the source list and resets paging to the first page.
 */
package ir.dradero.common.bases

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

/**
 * [initialPageSize] When > 0, only this many items are bound initially. Call [loadNextPage] for more.
 */
class EasyAdapter<T, B : ViewDataBinding>(
    val data: List<T>,
    val layout: Int,
    private val initialPageSize: Int = 0,
    val onBind: (item: T, binding: B, position: Int, adapter: EasyAdapter<T, B>) -> Unit
) : RecyclerView.Adapter<EasyAdapter<T, B>.Holder>() {

    private var allData: List<T> = data
    private var _data: List<T> = if (initialPageSize > 0) data.take(initialPageSize) else data

    /**
     * There is no loading state here, so paging can start immediately after construction.
     */
    val hasMore: Boolean get() = _data.size < allData.size

    fun loadNextPage(pageSize: Int = if (initialPageSize > 0) initialPageSize else 20) {
        if (!hasMore || pageSize <= 0) return
        val startIndex = _data.size
        val endIndex = min(startIndex + pageSize, allData.size)
        // Example: with 45 items and initialPageSize 20, the calls show 20, then 40, then 45,
        // inserting 20 and then 5 rows.
        _data = allData.subList(0, endIndex)
        notifyItemRangeInserted(startIndex, endIndex - startIndex)
    }

    inner class Holder(val binding: B) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            onBind(_data[position], binding, position, this@EasyAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            layout,
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(position)

    override fun getItemCount(): Int = _data.size

    @Suppress("NotifyDataSetChanged")
    fun changeData(newData: List<T>) {
        allData = newData
        // Replacing the data resets paging, so a list that had been widened shrinks back to the
        // first page.
        _data = if (initialPageSize > 0) newData.take(initialPageSize) else newData
        notifyDataSetChanged()
    }
}
