/*
 * Turns SKU purchase details into an authority string for the caller. getAuthority creates a fresh
 * LiveData and launches the repository call on a new IO-dispatcher CoroutineScope. It then posts
 * either the authority or the caught exception as a Result, so the LiveData it returns gets its
 * value only after the request finishes.
 */
package com.zalrodor.provider.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalrodor.provider.core.bases.viewModel.ViewModel2
import com.zalrodor.provider.repository.AuthorityRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SkuDetailsFragmentViewModel:ViewModel2() {


    private val repository:AuthorityRepositoryImpl = AuthorityRepositoryImpl()

        fun getAuthority(
            id:String,
            name:String?,
            mobile:String?,
            email:String?,
            description:String?,
            coupon:String?
        ): LiveData<Result<String>>
        {
            val mScope = CoroutineScope(Dispatchers.IO)
            // Each call gets its own LiveData, so observers of an earlier call never see the
            // results of later calls.
            val liveData:MutableLiveData<Result<String>> = MutableLiveData<Result<String>>()

            mScope.launch {
                try {
                    val authority:String = repository
                        .getSkuAuthority(
                            id,
                            name,
                            mobile,
                            email,
                            description,
                            coupon
                        )
                    liveData.postValue(Result.success(authority))
                }catch (ex:Exception){
                    liveData.postValue(Result.failure(ex))
                }
            }


            return liveData
        }

}
