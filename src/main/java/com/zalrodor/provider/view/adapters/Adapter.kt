/*
 * Base RecyclerView adapter over an array, where subclasses supply the layout, the view holder
 * factory and the binding. Each new holder gets the inflated layout, and each bind wires a row
 * click to the optional item listener after a 200 ms delay. add, remove and swap replace the
 * backing array and send the matching change notice so the list redraws.
 */
package com.zalrodor.provider.view.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalrodor.provider.core.view.OnClickRateLimitListener

abstract class Adapter<T, VH : RecyclerView.ViewHolder>(
    private var array: Array<T>
) : RecyclerView.Adapter<VH>(),
    IArrayAdapter<T> {

    var onClickItemListener: OnClickItemListener<T>? = null

    abstract fun getLayout(): Int
    abstract fun onBind(vh: VH, item: T, position: Int)
    abstract fun onCreateVH(view: View, parent: ViewGroup, viewType: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        LayoutInflater.from(parent.context).inflate(getLayout(), parent, false)
            .run { return onCreateVH(this, parent, viewType) }
    }

    override fun getItemCount(): Int = array.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = array[position]
        // Set again on every bind, so a reused row reports its current item and the position from
        // that bind.
        holder.itemView.setOnClickListener(object : OnClickRateLimitListener {
            override fun onClick(view: View?, limit: Int) {
                view?.postDelayed({
                    onClickItemListener?.onClick(item, holder.itemView, position)
                }, 200L)
            }
        })
        onBind(holder, item, position)
    }

    override fun add(t: T) {
        // plus makes a new array one longer, so the new item sits at size - 1.
        array = array.plus(t)
        notifyItemInserted(array.size - 1)
    }

    override fun remove(t: T) {
        var isRemove = false
        // Taken before filtering: if t is absent this is -1, isRemove stays false and no notice is
        // sent.
        val index = array.indexOf(t)
        // Only the first item equal to t is dropped.
        val newArray = array.filter {
            if (isRemove)
                return@filter true
            else if (t == it) {
                isRemove = true
                return@filter false
            }
            return@filter true
        }
        // The empty copy keeps the array's element type for the remaining items.
        array = array.copyOfRange(0, 0).plus(newArray)
        if (isRemove) notifyItemRemoved(index)
    }

    /**
     * The whole array is replaced with no diff, so every row is rebound.
     */
    override fun swap(array: Array<T>) {
        this.array = array
        notifyDataSetChanged()
    }
}
