/*
 * Lists purses, showing each purse's name and appending its balance unless the balance is -1.
 */
package com.zalrodor.provider.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrodor.provider.R
import com.zalrodor.provider.model.response.BasicInfo

internal open class PurseAdapter
internal constructor(
    purses: Array<BasicInfo.Purse>
) : Adapter<BasicInfo.Purse, PurseAdapter.PurseViewHolder>(purses) {

    override fun getLayout(): Int = R.layout.item_purse

    override fun onCreateVH(view: View, parent: ViewGroup, viewType: Int): PurseViewHolder {
        return PurseViewHolder(view)
    }

    override fun onBind(
        vh: PurseViewHolder,
        item: BasicInfo.Purse,
        position: Int
    ) {
        // Name is set first so a reused row drops old text, e.g. balance 500 shows "name 500" and
        // -1 shows only the name.
        vh.txtName.text = item.name
        if (item.balance != -1L) {
            vh.txtName.text = item.name + " " + item.balance
        }
    }

    inner class PurseViewHolder internal constructor(
        v: View
    ) : ViewHolder(v) {
        val txtName: TextView = v.findViewById(R.id.txt_name)
    }
}
