/*
 * Picks the first purchase screen from a purchase type string through the companion's get: direct
 * and authority purchases share the payment methods fragment, while SKU purchases open the SKU
 * details fragment.
 */
package com.zalrodor.provider.view.bottomSheets

import androidx.fragment.app.Fragment
import com.zalrodor.provider.view.fragments.PaymentMethodsFragment
import com.zalrodor.provider.view.fragments.SkuDetailsFragment

/**
 * This class provides Fragment by checking purchase type like:
 * directly or sku or authority
 */
internal abstract class FragmentPurchaseAbstractFactory {
    companion object {
        private const val directPurchase = "DirectlyPurchase"
        private const val authorityPurchase = "AuthorityPurchase"
        private const val skuPurchase = "SkuPurchase"

        /**
         * Matching is exact and case-sensitive, and an unknown type throws IllegalStateException
         * with no message.
         */
        fun get(type: String): Fragment {
            return when (type) {
                directPurchase, authorityPurchase -> PaymentMethodsFragment()
                skuPurchase -> SkuDetailsFragment()
                else -> throw IllegalStateException()
            }
        }
    }
}
