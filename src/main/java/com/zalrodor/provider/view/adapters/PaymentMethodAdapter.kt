/*
 * Lists payment providers, showing each provider's icon, title and description in an
 * item_payment_method row. Inflation, clicks and list changes come from the base Adapter.
 */
package com.zalrodor.provider.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.model.response.AuthorityInfo

internal class PaymentMethodAdapter constructor(
    methods: Array<AuthorityInfo.PaymentProvider>
) : Adapter<AuthorityInfo.PaymentProvider, PaymentMethodAdapter.PaymentMethodViewHolder>(methods) {

    override fun getLayout(): Int = R.layout.item_payment_method

    override fun onCreateVH(view: View, parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        return PaymentMethodViewHolder(view)
    }

    override fun onBind(
        vh: PaymentMethodViewHolder,
        item: AuthorityInfo.PaymentProvider,
        position: Int
    ) {
        // Every field is reset on each bind, so a recycled row shows none of its old item's data.
        load(vh.imgMethod, item.icon, true)
        vh.txtTitle.text = item.title
        vh.txtSubtext.text = item.description
    }

    /**
     * Looks up the three views once at creation, so binding only sets their content.
     */
    internal class PaymentMethodViewHolder(v: View) : ViewHolder(v) {
        val txtTitle: TextView = v.findViewById(R.id.txt_title)
        val txtSubtext: TextView = v.findViewById(R.id.txt_subtext)
        val imgMethod: ImageView = v.findViewById(R.id.img_method)
    }
}
