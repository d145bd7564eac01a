/*
 * Checks a coupon for a product through the repository on the IO dispatcher. It returns a LiveData
 * that receives one Result once the check ends: the repository's coupon, which may be null, or the
 * thrown error.
 */
package com.zalrodor.provider.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zalrodor.billing.sku.SkuCoupon
import com.zalrodor.provider.core.bases.viewModel.ViewModel2
import com.zalrodor.provider.repository.SkuCouponRepositoryImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponBottomSheetViewModel : ViewModel2() {

    private val repository = SkuCouponRepositoryImpl()


    fun validate(
        productId: String,
        coupon: String
    ): LiveData<Result<SkuCoupon?>> {
        // Each call creates its own scope, so the work is not bound to this view model's
        // lifecycle.
        val scope = CoroutineScope(Dispatchers.IO)
        val data = MutableLiveData<Result<SkuCoupon?>>()
        scope.launch {
            runCatching {
                repository.validate(productId, coupon)
            }.onFailure {
                // a failed check is reported as a failure, apart from a successful empty result
                data.postValue(Result.failure(it))
            }.onSuccess {
                // postValue is used because this runs on a background thread.
                data.postValue(Result.success(it))
            }
        }
        return data
    }


}
