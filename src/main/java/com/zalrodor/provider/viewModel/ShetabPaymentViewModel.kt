/*
 * Fetches payment info for an authority string and hands it back through LiveData. pay starts work
 * with newScope, builds a fingerprint from the authority and the app package name, queries
 * ShetabRepositoryImpl, and posts the outcome, either success or the caught failure, to one shared
 * SingleLiveEvent that every call returns.
 */
package com.zalrodor.provider.viewModel

import androidx.lifecycle.LiveData
import com.zalrodor.provider.core.ZalroDorCoreProvider
import com.zalrodor.provider.core.bases.viewModel.ViewModel2
import com.zalrodor.provider.core.future.SingleLiveEvent
import com.zalrodor.provider.core.threading.newScope
import com.zalrodor.provider.model.response.ShetabResponse
import com.zalrodor.provider.repository.ShetabRepositoryImpl
import com.zalrodor.toolbox.toMD5
import java.security.NoSuchAlgorithmException

class ShetabPaymentViewModel : ViewModel2() {

    private val repository = ShetabRepositoryImpl()

    private val shetabResponseLiveData = SingleLiveEvent<Result<ShetabResponse>>()



    fun pay(authority: String, entityId: String?=null): LiveData<Result<ShetabResponse>> {
        newScope {
            val result = runCatching {
                val fingerprint = createFingerprint(authority)
                repository.getPaymentInfo(authority, fingerprint)
            }
            shetabResponseLiveData.postValue(result)
        }
        return shetabResponseLiveData
    }


    @Throws(NoSuchAlgorithmException::class)
    private fun createFingerprint(authority: String): String {
        val msd = StringBuilder()
        msd.append(authority)
        msd.append("-app.zalrodor-")
        // A null or cleared reference makes this null, which StringBuilder appends as the text
        // "null", so the fingerprint is still built.
        msd.append(ZalroDorCoreProvider.weakReference?.get()?.packageName)
        return msd.toString().toMD5()
    }
}
