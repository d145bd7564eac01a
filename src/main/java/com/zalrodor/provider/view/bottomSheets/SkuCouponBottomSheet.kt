/*
 * Lets the user enter a coupon code for one product. The continue button sends the product id from
 * the arguments and the typed code to the view model. A valid coupon is handed to the caller's
 * observer and the sheet then dismisses. An invalid result clears the field and keeps the sheet
 * open. The view model is set in onCreateView, before onViewCreated wires up the button.
 */
package com.zalrodor.provider.view.bottomSheets

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalrodor.billing.sku.SkuCoupon
import com.zalrodor.provider.R
import com.zalrodor.provider.viewModel.CouponBottomSheetViewModel
import kotlinx.android.synthetic.main.bottomsheet_sku_coupon.*

internal class SkuCouponBottomSheet : BaseBottomSheet() {

    private var viewModel: CouponBottomSheetViewModel? = null
    // Set by the caller; it is notified only on success, and nothing is sent if it is null.
    var observer: Observer<SkuCoupon>? = null

    override fun getLayout(viewGroup: ViewGroup?): Int {
        return R.layout.bottomsheet_sku_coupon
    }

    override fun onCreateView(view: View) {
        viewModel = ViewModelProvider(this).get(CouponBottomSheetViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing EXTRA_SKU_ID yields an empty product id, which is still sent.
        val productId = arguments?.getString(EXTRA_SKU_ID).orEmpty()
        btn_continue.setOnClickListener { validateCoupon(productId, edt_coupon.text.toString()) }
    }

    private fun validateCoupon(productId: String, coupon: String) {
        // Empty input starts no progress and no request; whitespace-only input is not empty and is
        // sent.
        if (coupon.isEmpty()) return
        btn_continue.progressVisibility = true
        // Each click observes a new LiveData bound to the fragment, not to its view.
        viewModel?.validate(productId, coupon)
            ?.observe(this, Observer<Result<SkuCoupon>> { result ->
                btn_continue.progressVisibility = false
                // getOrNull treats any failed Result as an invalid coupon.
                val validatedCoupon = result.getOrNull()
                if (validatedCoupon == null) {
                    Toast.makeText(
                        requireContext(), getString(R.string.zp_sdk_coupon_failure),
                        Toast.LENGTH_SHORT
                    ).show()
                    edt_coupon.text?.clear()
                    return@Observer
                }
                Toast.makeText(
                    requireContext(), getString(R.string.zp_sdk_coupon_success),
                    Toast.LENGTH_SHORT
                ).show()
                observer?.onChanged(validatedCoupon)
                dismissAllowingStateLoss()
            })
    }


    companion object {
        const val EXTRA_SKU_ID = "EXTRA_SKU_ID"
    }
}
