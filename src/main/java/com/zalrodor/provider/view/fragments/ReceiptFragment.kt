/*
 * Shows a payment result as a full fragment screen. newInstance stores a Receipt's fields in its
 * arguments. onCreateView reads back the OK flag to pick the status text, colour and icon, then
 * shows the transaction ID. The OK button finishes the hosting activity.
 */
package com.zalrodor.provider.view.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.ButtonProgress
import com.zalrodor.provider.core.view.fadeAnimation
import com.zalrodor.provider.model.response.Receipt
import com.zalrodor.toolbox.getCompatColor

class ReceiptFragment : BaseFragment() {

    override fun onCreateView(view: View) {
        // Defaults are the failure case. They switch to success only when the arguments hold a
        // true OK flag, so missing arguments also show failure.
        var status = getString(R.string.zp_sdk_status_false)
        var colorStatus = requireContext().getCompatColor(R.color.zp_color_red)
        val txTransaction = arguments?.getString(EXTRA_TRANSACTION_RECEIPT)
        var icon = R.drawable.ic_sdk_error
        arguments?.let {
            if (it.getBoolean(EXTRA_IS_OK_RECEIPT)) {
                status = getString(R.string.zp_sdk_status_true)
                colorStatus = requireContext().getCompatColor(R.color.zp_color_green)
                icon = R.drawable.ic_sdk_ok
            }
        }
        this.view!!.findViewById<AppCompatTextView>(R.id.txt_status).apply {
            text = status
            setTextColor(colorStatus)
        }
        val icStatus = this.view!!.findViewById<AppCompatImageView>(R.id.img_status)
        icStatus.setImageResource(icon)

        icStatus.fadeAnimation(duration = 2000)

        val txtTransaction = this.view!!.findViewById<AppCompatTextView>(R.id.txt_transaction)
        // The transaction ID is appended after a localized label and a space.
        txtTransaction.text = getString(R.string.zp_sdk_receipt_transaction) + " " + txTransaction


        this.view!!.findViewById<ButtonProgress>(R.id.btn_ok).setOnClickListener { activity?.finish() }
    }

    override fun getLayout(viewGroup: ViewGroup?): Int {
        return R.layout.fragment_receipt
    }

    companion object {
        /**
         * These keys connect newInstance to onCreateView. Only the OK flag and the transaction are
         * read back on this screen.
         */
        private const val EXTRA_TRANSACTION_RECEIPT = "EXTRA_TRANSACTION_RECEIPT"
        private const val EXTRA_IS_OK_RECEIPT = "EXTRA_IS_OK_RESULT"
        private const val EXTRA_NAME_RECEIPT = "EXTRA_NAME_RECEIPT"
        private const val EXTRA_AMOUNT_RECEIPT = "EXTRA_AMOUNT_RECEIPT"
        private const val EXTRA_DATE_RECEIPT = "EXTRA_DATE_RECEIPT"

        fun newInstance(receipt: Receipt): ReceiptFragment {
            val frag = ReceiptFragment()
            val imagesBundle = Bundle()
            // The flag is true only when the status is exactly "OK".
            imagesBundle.putBoolean(EXTRA_IS_OK_RECEIPT, receipt.status == "OK")
            imagesBundle.putString(EXTRA_NAME_RECEIPT, receipt.description)
            imagesBundle.putLong(EXTRA_AMOUNT_RECEIPT, receipt.amount)
            imagesBundle.putString(EXTRA_TRANSACTION_RECEIPT, receipt.transactionID)
            imagesBundle.putString(EXTRA_DATE_RECEIPT, receipt.date)
            frag.arguments = imagesBundle
            return frag
        }

    }
}
