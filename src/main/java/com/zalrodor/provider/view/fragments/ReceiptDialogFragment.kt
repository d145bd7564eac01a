/*
 * Shows a payment receipt as a bottom-anchored, non-cancelable dialog. newInstance packs a Receipt
 * into argument keys that onViewCreated reads back to fill the fields. onCreateView styles the
 * dialog's window. show and dismissAllowingStateLoss keep isShow in step with adding and removing
 * the fragment. The OK button finishes the host activity and then dismisses the dialog.
 */
package com.zalrodor.provider.view.fragments

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.Font
import com.zalrodor.provider.core.view.ViewPumper
import com.zalrodor.provider.core.view.toCurrency
import com.zalrodor.provider.model.response.Receipt
import com.zalrodor.toolbox.getCompactColor

@Deprecated("")
class ReceiptDialogFragment private constructor() : DialogFragment() {

    /**
     * Set true once show schedules the add transaction and false again in
     * dismissAllowingStateLoss.
     */
    var isShow = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_receipt, container, false)
        // The dialog from onCreateDialog already exists by the time onCreateView runs, so its
        // window is styled here before the view is returned.
        dialog?.window!!.apply {
            setGravity(Gravity.BOTTOM)
            val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
            // A transparent inset of 24 dp on every side leaves a margin around the full-width
            // content, for example 72 px at densityDpi 480.
            val inset = InsetDrawable(backgroundDrawable, convertDpToPixel(24f).toInt())
            dialog?.apply {
                // The no-title feature has to be requested before the dialog gets its content, and
                // DialogFragment sets that content after onCreateView returns.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawable(inset)
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            // With BOTTOM gravity, y lifts the window up from the bottom edge. The attributes are
            // assigned back so that the window applies the change.
            val wmlp: WindowManager.LayoutParams = attributes
            wmlp.y = convertDpToPixel(48f).toInt()
            attributes = wmlp
        }
        ViewPumper.pump(view, Font.Light)
        // Back presses and outside touches do not close the dialog, so the OK button is the only
        // way out.
        isCancelable = false
        return view
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.MyDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val txtName: TextView = view.findViewById(R.id.txt_name)
        val txtAmount: TextView = view.findViewById(R.id.txt_amount)
        val txtTransaction: TextView = view.findViewById(R.id.txt_transaction)
        val txtDate: TextView = view.findViewById(R.id.txt_date)
        val txtStatus: TextView = view.findViewById(R.id.txt_status)
        val imgStatus: ImageView = view.findViewById(R.id.img_status)
        // The keys and casts here must match what newInstance stores. A missing or wrongly typed
        // value throws on the cast.
        arguments?.let { args ->
            val isOKResult: Boolean = args.get("_isOK") as Boolean
            var resultMessage = getString(R.string.zp_sdk_status_true)
            var imageRes = R.drawable.ic_sdk_ok
            var colorRes = context!!.getCompactColor(R.color.zp_color_green)
            // Any status other than exactly "OK" shows the red error text and icon.
            if (!isOKResult) {
                resultMessage = getString(R.string.zp_sdk_status_false)
                imageRes = R.drawable.ic_sdk_error
                colorRes = context!!.getCompactColor(R.color.zp_color_red)
            }
            txtStatus.text = resultMessage
            txtStatus.setTextColor(colorRes)
            imgStatus.setImageResource(imageRes)

            txtName.text = args.get("_name") as String
            txtAmount.text = (args.get("_amount") as Long).toCurrency(getString(R.string.zp_sdk_toman))
            txtTransaction.text = args.get("_transaction") as String
            txtDate.text = args.get("_date") as String
        }
        // Finishes the host activity as well as closing the dialog.
        view.findViewById<View>(R.id.txt_ok).setOnClickListener {
            activity?.finish()
            dismissAllowingStateLoss()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        isShow = false
    }

    /**
     * commitAllowingStateLoss lets the dialog be added even after the host has saved its state.
     * isShow becomes true when the transaction is scheduled, which is not yet when the dialog is
     * shown.
     */
    fun show(manager: FragmentManager) {
        manager.beginTransaction().apply {
            add(this@ReceiptDialogFragment, this@ReceiptDialogFragment::class.java.simpleName)
        }.commitAllowingStateLoss()
        isShow = true
    }

    companion object {
        /**
         * The constructor is private, so every instance is built here with its arguments already
         * set.
         */
        fun newInstance(receipt: Receipt): ReceiptDialogFragment {
            val frag = ReceiptDialogFragment()
            val imagesBundle = Bundle()
            imagesBundle.putSerializable("_isOK", receipt.status == "OK")
            imagesBundle.putSerializable("_name", receipt.description)
            imagesBundle.putSerializable("_amount", receipt.amount)
            imagesBundle.putSerializable("_transaction", receipt.transactionID)
            imagesBundle.putSerializable("_date", receipt.date)
            frag.arguments = imagesBundle
            return frag
        }
    }

    private fun convertPixelsToDp(px: Float): Float {
        val resources = context!!.resources
        val metrics = resources.displayMetrics
        return px / (metrics.densityDpi / 160f)
    }

    private fun convertDpToPixel(dp: Float): Float {
        val resources = context!!.resources
        val metrics = resources.displayMetrics
        // For example, 48 dp at densityDpi 320 gives 48 × 2 = 96 px.
        return dp * (metrics.densityDpi / 160f)
    }
}
