/*
 * Checks a coupon code for a product by posting both to the coupon inquiry endpoint, and returns a
 * SkuCoupon built from the reply's discount amount and the code.
 */
package com.zalrodor.provider.repository

import com.zalrodor.billing.sku.SkuCoupon
import com.zalrodor.provider.core.network.HttpClient
import com.zalrodor.provider.core.network.serialize
import com.zalrodor.provider.core.repository.IRepository

internal class SkuCouponRepositoryImpl : IRepository {

    internal suspend fun validate(productId: String, code: String): SkuCoupon {
        val params = mapOf(
            "product_id" to productId,
            "code" to code
        )
        return HttpClient().also {
            it.withInterceptor(this)
        }.asPost("https://zarinp.al/pg/v4/checkout/CouponInquiry.json", params)
            .run {
                // A reply without meta or discount_amount makes this chain throw instead of giving
                // a zero discount.
                this.serialize().asJsonObject
                    .getAsJsonObject("meta")
                    .getAsJsonPrimitive("discount_amount")
                    .asLong.run { SkuCoupon(this, code) }
            }

    }
}
