/*
 * Verifies a payment session by posting its id, token and amount with a fixed "OK" status and
 * parsing the raw reply into a Receipt. Errors go through throwable, which signals
 * ClientState.ERROR to the billing listener before handing the throwable to the IRepository
 * default.
 */
package com.zalrodor.provider.repository

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zalrodor.client.ClientState
import com.zalrodor.provider.API
import com.zalrodor.provider.core.network.HttpClient
import com.zalrodor.provider.core.network.asRaw
import com.zalrodor.provider.core.repository.IRepository
import com.zalrodor.provider.model.response.Receipt
import com.zalrodor.toolbox.ListenerHolder
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

class MpgVerificationRepositoryImpl : IRepository {

    override fun throwable(oldThrowable: Throwable): Throwable {
        ListenerHolder.billingClientStateListener?.onClientSetupFinished(ClientState.ERROR)
        // After notifying the listener, the throwable is passed to the interface default instead
        // of being returned unchanged.
        return super.throwable(oldThrowable)
    }

    override fun execute(response: Response): Response =
        super.execute(response)

    override fun getRepositoryScope(): CoroutineScope =
        super.getRepositoryScope()

    //TODO: Create payment model holder
    suspend fun verify(id: String, token: String, amount: Long): Receipt {
        // The map mixes types: amount stays a Long while the other values are strings.
        val map = mapOf(
            "session_id" to id,
            "token" to token,
            "amount" to amount,
            "status" to "OK"
        )
        val baseUrl = API.ZalroDor.SHETAB_VERIFICATION()
        val client = HttpClient().withInterceptor(this)
        val response = client.asPost(baseUrl, map)
        val body = response.asRaw()
        val type = object : TypeToken<Receipt>() {}.type
        // The Receipt is returned exactly as parsed, with no fields filled in afterwards.
        return GsonBuilder().create().fromJson(body, type)
    }


}
