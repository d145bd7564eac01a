/*
 * Requests payment authorities and SKU details over HTTP and parses the JSON replies into
 * AuthorityInfo and SkuInfo models. checkout picks a path by purchase type: an AuthorityPurchase
 * goes straight to the authority checkout, while a DirectlyPurchase first posts its serialized
 * form to get an "Authority" string and then runs the same checkout. Each request builds a fresh
 * HttpClient with this repository passed as interceptor, and no state is kept between calls.
 */
package com.zalrodor.provider.repository

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zalrodor.billing.purchase.AuthorityPurchase
import com.zalrodor.billing.purchase.DirectlyPurchase
import com.zalrodor.billing.purchase.Purchase
import com.zalrodor.billing.purchase.SkuPurchase
import com.zalrodor.client.ClientState
import com.zalrodor.provider.API
import com.zalrodor.provider.core.network.HttpClient
import com.zalrodor.provider.core.network.asRaw
import com.zalrodor.provider.core.network.serialize
import com.zalrodor.provider.core.repository.IRepository
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.model.response.SkuInfo
import com.zalrodor.toolbox.ListenerHolder
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

internal class AuthorityRepositoryImpl : IRepository {

    override fun throwable(oldThrowable: Throwable): Throwable {
        // Failures report ClientState.ERROR to the billing listener, if one is registered, and the
        // throwable is returned as is rather than passed to the interface default.
        ListenerHolder.billingClientStateListener?.onClientSetupFinished(ClientState.ERROR)
        return oldThrowable
    }

    override fun execute(response: Response): Response =
        super.execute(response)

    override fun getRepositoryScope(): CoroutineScope =
        super.getRepositoryScope()

    /**
     * Only AuthorityPurchase and DirectlyPurchase are handled; any other Purchase type throws an
     * IllegalArgumentException with no message.
     */
    suspend fun checkout(purchase: Purchase): AuthorityInfo =
        when (purchase) {
            is AuthorityPurchase -> {
                this.checkoutAuthority(purchase)
            }
            is DirectlyPurchase -> {
                this.getAuthority(purchase)
            }
            else -> {
                throw IllegalArgumentException()
            }
        }

    private suspend fun checkoutAuthority(purchase: AuthorityPurchase): AuthorityInfo =
        this.checkoutAuthority(purchase.authority)


    private suspend fun checkoutAuthority(authority: String): AuthorityInfo {
        val client = HttpClient().withInterceptor(this)
        val url = API.ZalroDor.AUTHORITY_CHECKOUT(authority)
        val response = client.asGet(url)
        val body = response.asRaw()
        val type = object : TypeToken<AuthorityInfo>() {}.type
        val authorityInfo: AuthorityInfo = GsonBuilder().create().fromJson(body, type)
        // The requested authority is written onto the model and onto each payment method,
        // replacing any value parsed from the body; a null paymentMethods list is skipped.
        authorityInfo.authority = authority
        authorityInfo.paymentMethods?.forEach { it.authority = authority }
        return authorityInfo
    }

    private suspend fun getAuthority(purchase: DirectlyPurchase): AuthorityInfo {
        val client = HttpClient().withInterceptor(this)
        val url = "https://www.gateway.example/pg/rest/WebGate/PaymentRequest.json"
        val serialize = purchase.toSerialize()
        val response = client.asPost(url, serialize)
        // The reply must carry an "Authority" key with a capital A; if it is missing, the lookup
        // yields null and asString throws.
        val authority = response
                .serialize().asJsonObject["Authority"].asString
        return checkoutAuthority(authority)
    }

    suspend fun getSkuAuthority(
        id: String,
        name: String?,
        mobile: String?,
        email: String?,
        description: String?,
        coupon: String? = null
    ): String {
        // toString on a null argument sends the text "null", so a null name becomes "null", while
        // coupon stays a real null.
        val serialize = mapOf(
                "name" to name.toString(),
                "email" to email.toString(),
                "mobile" to mobile.toString(),
                "description" to description.toString(),
                "coupon" to coupon
        )
        val client = HttpClient().withInterceptor(this)
        val url = API.Sku.SKU_AUTHORITY(id)
        val response = client.asPost(url, serialize)
        // This endpoint's key is lowercase "authority", unlike the "Authority" read in
        // getAuthority.
        return response
                .serialize().asJsonObject["authority"].asString
    }

    suspend fun getSkuDetails(purchase: SkuPurchase): SkuInfo {
        val client = HttpClient().withInterceptor(this)
        val url = API.Sku.SKU_DETAILS(purchase.productId)
        val response = client.asGet(url)
        val body = response.asRaw()
        val type = object : TypeToken<SkuInfo>() {}.type
        val skuInfo: SkuInfo = GsonBuilder().create().fromJson(body, type)
        // skuId comes from the purchase's productId, not from the response body.
        skuInfo.skuId = purchase.productId
        return skuInfo
    }
}
