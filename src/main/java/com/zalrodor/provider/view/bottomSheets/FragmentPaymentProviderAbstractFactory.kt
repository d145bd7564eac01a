/*
 * Turns a payment provider descriptor into the fragment that shows it, through the companion's
 * get, and passes the descriptor on as the fragment's arguments bundle.
 */
package com.zalrodor.provider.view.bottomSheets

import androidx.fragment.app.Fragment
import com.zalrodor.provider.core.model.toBundle
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.view.fragments.payment.ShetabPaymentProviderFragment

/**
 * This class provides Fragment by checking payment provider
 */
internal abstract class FragmentPaymentProviderAbstractFactory {
    companion object{
        private const val SHETAB = "shetab"
        fun get(paymentProvider: AuthorityInfo.PaymentProvider): Fragment{
            // Only the exact string "shetab" matches; any other provider value, including one in
            // different case, throws IllegalStateException.
            return when(paymentProvider.provider){
                SHETAB -> ShetabPaymentProviderFragment().apply { arguments = paymentProvider.toBundle() }
                else -> throw IllegalStateException()
            }
        }
    }
}
