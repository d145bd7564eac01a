/*
 * Fetches card payment details for an authority by posting the card id, force flag and authority,
 * with app fingerprint and package headers, to the pay-via-card endpoint. Gson parses the raw
 * reply into a ShetabResponse. The class passes itself to HttpClient as interceptor, so its
 * throwable override reports an ERROR client state to the billing listener before the default
 * error mapping runs.
 */
package com.zalrodor.provider.repository

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zalrodor.client.ClientState
import com.zalrodor.provider.API
import com.zalrodor.provider.core.ZalroDorCoreProvider
import com.zalrodor.provider.core.network.HttpClient
import com.zalrodor.provider.core.network.asRaw
import com.zalrodor.provider.core.repository.IRepository
import com.zalrodor.provider.model.response.ShetabResponse
import com.zalrodor.toolbox.ListenerHolder

internal class ShetabRepositoryImpl : IRepository {

    override fun throwable(oldThrowable: Throwable): Throwable {
        ListenerHolder.billingClientStateListener?.onClientSetupFinished(ClientState.ERROR)
        return super.throwable(oldThrowable)
    }

    /**
     * Package name falls back to an empty string once the core provider's weak reference is
     * cleared.
     */
    suspend fun getPaymentInfo(
        authority: String,
        fingerprint: String,
        packageName: String = ZalroDorCoreProvider.weakReference?.get()?.packageName ?: "",
        entityId: String = "NEW",
        forceGet: Boolean = true
    ): ShetabResponse {
        val bodyParams = mapOf(
            "card_id" to entityId,
            "force_get" to forceGet,
            "authority" to authority
        )
        val headerParams = hashMapOf(
            "app-fingerprint" to fingerprint,
            "app-package" to packageName
        )
        return HttpClient().also {
            it.withInterceptor(this)
        }.asPost(
            API.ZalroDor.PAY_VIA_CARD(),
            bodyParams,
            headerParams
        ).run {
            // The requested authority is copied onto the parsed response.
            GsonBuilder()
                .create()
                .fromJson<ShetabResponse>(asRaw(), object : TypeToken<ShetabResponse>() {}.type)
                .also { it.authority = authority }
        }

    }
}
