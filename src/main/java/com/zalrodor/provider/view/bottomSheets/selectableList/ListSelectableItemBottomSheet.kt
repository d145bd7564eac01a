/*
 * Shows an array of items in a bottom sheet list and reports the one the user taps. The adapter is
 * built once from the array when the sheet is constructed, and onCreateView later binds the
 * header, attaches that adapter and installs the click handler. Each row's content comes from the
 * subclass through the abstract onBind, which the adapter calls for every row. A tap posts the
 * item to selectLiveData and closes the sheet.
 */
package com.zalrodor.provider.view.bottomSheets.selectableList

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.view.adapters.Adapter
import com.zalrodor.provider.view.adapters.OnClickItemListener
import com.zalrodor.provider.view.adapters.ViewHolder
import com.zalrodor.provider.view.bottomSheets.BaseBottomSheet

abstract class ListSelectableItemBottomSheet<T>(private val list: Array<T>) : BaseBottomSheet() {

    val selectLiveData: MutableLiveData<T> = MutableLiveData()
    val adapter = ListAdapter(list)

    /**
     * These two are read only in onCreateView, so they must be set before the sheet's view is
     * created; later changes are not shown.
     */
    var title: String? = null
    var iconURL: String? = null

    override fun getLayout(viewGroup: ViewGroup?) = R.layout.bottomsheet_selectable_list

    override fun onCreateView(view: View) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        title.let { view.findViewById<TextView>(R.id.txt_header).text = it }
        iconURL?.let { view.findViewById<ImageView>(R.id.img).load(it, true) }
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.onClickItemListener = object : OnClickItemListener<T> {
            override fun onClick(item: T, v: View, position: Int) {
                selectLiveData.postValue(item)
                dismissAllowingStateLoss()
            }
        }
    }

    inner class ListAdapter(array: Array<T>) : Adapter<T, ListAdapter.VH>(array) {
        override fun getLayout(): Int = R.layout.item_selectable_list
        override fun onCreateVH(view: View, parent: ViewGroup, viewType: Int): VH = VH(view)
        override fun onBind(vh: VH, item: T, position: Int) {
            // Drops the position and forwards to the outer sheet's two-argument onBind, which each
            // subclass defines.
            onBind(vh, item)
        }

        inner class VH(v: View) : ViewHolder(v) {
            val txtName = v.findViewById<TextView>(R.id.txt_name)
            val txtDescription = v.findViewById<TextView>(R.id.txt_description)
            val img = v.findViewById<ImageView>(R.id.img)
        }
    }

    abstract fun onBind(vh: ListAdapter.VH, item: T)

}
