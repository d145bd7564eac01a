/*
 * Drives a purchase checkout inside a bottom sheet. It reads the purchase and an invoice flag from
 * its arguments, has the view model check out, and places the fragment chosen by the result's
 * "type" into the payment container. Header events add or refresh a payment header, selector
 * events swap in a provider fragment, and the tracking result either finishes the activity or
 * shows a receipt. Errors from checkout and tracking both go through onException. Destroying the
 * sheet removes the forever observer and finishes the host activity.
 */
package com.zalrodor.provider.view.bottomSheets

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zalrodor.LauncherActivity
import com.zalrodor.billing.purchase.Purchase
import com.zalrodor.provider.R
import com.zalrodor.provider.core.model.toDeserialize
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.model.response.Receipt
import com.zalrodor.provider.view.fragments.PaymentHeaderFragment
import com.zalrodor.provider.view.fragments.ReceiptFragment
import com.zalrodor.provider.viewModel.MasterBottomSheetViewModel
import com.zalrodor.toolbox.SdkExceptionParser
import com.zalrodor.toolbox.beginTransactionAndCommit

internal class MasterBottomSheet : BaseBottomSheet() {

    /**
     * Assigned in onCreateView before any init call; every use is a null-safe call, so calls made
     * before that do nothing.
     */
    private var viewModel: MasterBottomSheetViewModel? = null
    /**
     * Kept so onDestroy can remove the same instance that initTrackingPurchase registered with
     * observeForever.
     */
    private var trackingObserver: Observer<kotlin.Result<Receipt>>? = null

    override fun getLayout(viewGroup: ViewGroup?): Int {
        return R.layout.bottomsheet_master
    }

    override fun onCreateView(view: View) {
        // A missing argument throws here, since null cannot be cast to the non-null Purchase.
        val purchase: Purchase = arguments?.getSerializable("EXTRA_PURCHASE_REQUEST") as Purchase
        val isShowInvoice = arguments?.getBoolean("EXTRA_SHOW_INVOICE") ?: false
        viewModel = ViewModelProvider(this).get(MasterBottomSheetViewModel::class.java)
        // The overlay stays up until a checkout result, a tracking success, an OauthAccessDenied
        // error or the view model's activity-result callback hides it.
        fadeProgressVisible(true)
        checkout(purchase)
        initTrackingPurchase(isShowInvoice)
        initPaymentMethodProviderSelector()
        initTimer()
    }

    private fun checkout(purchase: Purchase) {
        viewModel?.checkoutPurchase(purchase)?.observe(viewLifecycleOwner, { result ->
            fadeProgressVisible(false)
            // A null exception means success, so the getOrThrow below cannot throw.
            result.exceptionOrNull().let {
                if (it == null) {
                    val data = result.getOrThrow()
                    // A missing "type" key becomes an empty string; the whole result bundle
                    // becomes the fragment's arguments.
                    val fragment =
                        FragmentPurchaseAbstractFactory.get(data.getString("type").orEmpty())
                    fragment.arguments = data
                    childFragmentManager.beginTransactionAndCommit(
                        R.id.payment_container,
                        fragment
                    )
                    // Runs only after a successful checkout, with the same bundle the payment
                    // fragment received.
                    invokeDefaultPaymentMethodProviderSelector(data)
                } else {
                    onException(it)
                }
            }
        })
        viewModel?.headerDetailsEvent?.observe(viewLifecycleOwner, {
            // The first header event adds a new header fragment with the bundle as arguments; once
            // a fragment tagged PaymentHeaderFragment is found, later events only pass it the new
            // EXTRA_AUTHORITY string.
            val fragment = childFragmentManager.findFragmentByTag("PaymentHeaderFragment")
            if (fragment != null) {
                val authority = it.getString("EXTRA_AUTHORITY")
                (fragment as PaymentHeaderFragment).invalidateAuthority(authority)
            } else {
                childFragmentManager.beginTransactionAndCommit(
                    R.id.header_container,
                    PaymentHeaderFragment().also { newFragment -> newFragment.arguments = it }
                )
            }
        })
    }

    /**
     * Takes the first available provider whose name equals the default. For example, with
     * providers [A unavailable, A available, B] and default A, the second entry is chosen; if
     * nothing matches, the view model is not called.
     */
    private fun invokeDefaultPaymentMethodProviderSelector(data: Bundle) {
        val payload = data.getString("EXTRA_SERIALIZED_OBJECT")
        val paymentMethods = payload?.toDeserialize(AuthorityInfo::class.java)?.paymentMethods
        val defaultProvider = data.getString(EXTRA_DEFAULT_PAYMENT_METHOD)
        var defaultPaymentProvider: AuthorityInfo.PaymentProvider? = null

        for (provider in paymentMethods.orEmpty()) {
            if (provider.provider == defaultProvider && provider.isAvailable) {
                defaultPaymentProvider = provider
                break
            }
        }
        if (defaultPaymentProvider != null) {
            viewModel?.callDefaultPaymentMethodSelector(defaultPaymentProvider)
        }
    }

    private fun initPaymentMethodProviderSelector() {
        // Each selector event replaces the payment container with the fragment the factory returns
        // for that value.
        viewModel?.paymentMethodSelectorEvent?.observe(viewLifecycleOwner, {
            val fragment = FragmentPaymentProviderAbstractFactory.get(it)
            childFragmentManager.beginTransactionAndCommit(
                R.id.payment_container,
                fragment,
                true
            )
        })
    }

    private fun initTrackingPurchase(isShowInvoice: Boolean) {
        // observeForever is not bound to the view lifecycle, so a result still arrives while the
        // sheet is in the background; onDestroy removes it, so none arrives once the sheet is
        // gone.
        trackingObserver = Observer { result ->
            result.exceptionOrNull().let {
                if (it == null) {
                    val data = result.getOrThrow()
                    LauncherActivity.awake(requireContext())
                    fadeProgressVisible(false)
                    // Without the invoice flag, success wakes the launcher and finishes the host
                    // activity; with it, a receipt built from the data replaces the payment
                    // container.
                    if (!isShowInvoice) {
                        activity?.finish()
                        return@Observer
                    }
                    childFragmentManager.beginTransactionAndCommit(
                        R.id.payment_container,
                        ReceiptFragment.newInstance(data),
                        false
                    )
                } else {
                    onException(it)
                }
            }
        }
        // The !! holds because the observer is assigned just above.
        viewModel?.trackingResultPurchaseEvent?.observeForever(trackingObserver!!)
    }

    private fun initTimer() {
        // Bound to the fragment rather than its view; any timer event dismisses the sheet, even
        // after state is saved.
        viewModel?.timerEvent?.observe(this, { dismissAllowingStateLoss() })
    }

    /**
     * Every error first shows the parsed message as a long toast. OauthAccessDenied then only
     * hides progress and keeps the sheet, TransactionInvalidSession dismisses the sheet, and any
     * other type finishes the host activity.
     */
    private fun onException(throwable: Throwable) {
        val exception = SdkExceptionParser().parse(throwable)
        Toast.makeText(context, exception.zalroDorLocalMessage, Toast.LENGTH_LONG).show()
        when (exception.type) {
            "OauthAccessDenied" -> fadeProgressVisible(false)

            "TransactionInvalidSession" -> dismissAllowingStateLoss()

            else -> activity?.finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this, the view model's LiveData would keep a reference to this destroyed
        // fragment and keep calling it.
        trackingObserver?.let { viewModel?.trackingResultPurchaseEvent?.removeObserver(it) }
        // However the sheet is destroyed, the host activity finishes with it.
        activity?.finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // super is not called, so no state is saved
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with no Intent are dropped; the callback lets the view model show or hide
        // progress.
        data ?: return
        viewModel?.onActivityResult(requestCode, resultCode, data) {
            fadeProgressVisible(it)
        }
    }

    override fun getForceDismiss(): Boolean {
        return true
    }

    companion object {
        /**
         * Key in the checkout bundle naming the payment provider to preselect.
         */
        const val EXTRA_DEFAULT_PAYMENT_METHOD = "EXTRA_DEFAULT_PAYMENT_METHOD"
    }

}
