/*
 * Binds an array of wallets to rows that show the name, a tinted icon and the balance, and tracks
 * one selected row. A click stores the wallet and its position, then rebinds every row. While
 * rebinding, each row compares its position with the stored one and fades its background to light
 * gray or to transparent.
 */
package com.zalrodor.provider.view.adapters

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrodor.Wallet
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.toCurrency
import com.zalrodor.provider.view.customView.TwiceImageView

class WalletAdapter(wallets: Array<Wallet>) : Adapter<Wallet, WalletAdapter.WalletViewHolder>(wallets) {

    override fun getLayout(): Int {
        return R.layout.item_wallet
    }

    override fun onCreateVH(view: View, parent: ViewGroup, viewType: Int): WalletViewHolder {
        return WalletViewHolder(view)
    }

    var lastSelectedWallet: Wallet? = null
        private set

    /**
     * -1 means no row is selected, since adapter positions start at 0.
     */
    private var lastPositionSelected = -1

    override fun onBind(vh: WalletViewHolder, item: Wallet, position: Int) {
        vh.txtName.text = item.name
        vh.img.setColor(item.getColor())
        // toLong drops the fraction, so a balance of 12.75 shows as 12.
        vh.txtAmount.text = item.balance.toLong().toCurrency(item.symbol)
        vh.itemView.setOnClickListener {
            lastSelectedWallet = item
            lastPositionSelected = position
            // Rebinding every row lets the previously selected row fade back to transparent, not
            // only the clicked one.
            this.notifyDataSetChanged()
        }
        if (lastPositionSelected == position) {
            setBackgroundColorWithAnimation(vh.itemView, Color.LTGRAY)
        } else {
            setBackgroundColorWithAnimation(vh.itemView, Color.TRANSPARENT)
        }
    }

    private fun setBackgroundColorWithAnimation(view: View, newColor: Int) {
        val background = view.background
        // Only a ColorDrawable background is animated; any other background leaves the row
        // unchanged.
        if (background is ColorDrawable) {
            val colorAnimation = ValueAnimator.ofArgb(background.color, newColor)
            colorAnimation.addUpdateListener { animator ->
                val color = animator.animatedValue as Int
                view.setBackgroundColor(color)
            }
            colorAnimation.duration = 500L // Animation duration in milliseconds
            colorAnimation.start()
        }
    }

    inner class WalletViewHolder(v: View) : ViewHolder(v) {
        val txtName = v.findViewById<TextView>(R.id.txt_title)!!
        val txtAmount = v.findViewById<TextView>(R.id.txt_subtext)!!
        val img = v.findViewById<TwiceImageView>(R.id.img)!!
    }
}
