/*
 * Runs a checkout bottom sheet. checkoutPurchase asks the authority repository for a checkout or
 * for SKU details, then posts header fields and a result bundle for the sheet. For direct and
 * authority purchases it also opens a tracking socket and starts a one-shot expiry timer. Intents
 * coming back through onActivityResult are routed by action to the payment method selector, a new
 * checkout or a gateway verification. Socket receipts and verification failures go to
 * trackingResultPurchaseEvent, and successful receipts also go to ListenerHolder.purchaseTask.
 * onCleared cancels the timer and closes the socket.
 */
package com.zalrodor.provider.viewModel

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.zalrodor.billing.purchase.AuthorityPurchase
import com.zalrodor.billing.purchase.DirectlyPurchase
import com.zalrodor.billing.purchase.Purchase
import com.zalrodor.billing.purchase.PurchaseType
import com.zalrodor.billing.purchase.SkuPurchase
import com.zalrodor.provider.core.bases.viewModel.ViewModel2
import com.zalrodor.provider.core.future.SingleLiveEvent
import com.zalrodor.provider.core.future.Task
import com.zalrodor.provider.core.model.Model
import com.zalrodor.provider.core.model.toBundle
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.model.response.Receipt
import com.zalrodor.provider.model.response.SkuInfo
import com.zalrodor.provider.repository.AuthorityRepositoryImpl
import com.zalrodor.provider.repository.MpgVerificationRepositoryImpl
import com.zalrodor.toolbox.ListenerHolder
import com.zalrodor.toolbox.Socket
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class MasterBottomSheetViewModel : ViewModel2() {

    private val repository = AuthorityRepositoryImpl()
    private val purchaseDetailsLiveData = SingleLiveEvent<Bundle>()
    private val trackingResultPurchaseLiveData =
        SingleLiveEvent<kotlin.Result<Receipt>>()
    private val paymentMethodSelectorLiveData =
        SingleLiveEvent<AuthorityInfo.PaymentProvider>()
    private val checkoutPurchaseLiveData = SingleLiveEvent<kotlin.Result<Bundle>>()
    private val timerLiveData = SingleLiveEvent<Unit>()
    private var timerTask: TimerTask? = null
    /**
     * Only a SkuPurchase checkout sets this, and nothing resets it. Once set, it wins over
     * purchase.type in every later bundle from this view model.
     */
    private var defaultPurchaseType: PurchaseType? = null
    private var actionProgressingResult: ((Boolean) -> Unit)? = null
    private var socket: Socket? = null


    /**
     * Every call returns the same LiveData instance, and its value arrives later from the
     * coroutine. A repository exception or an unhandled Purchase subtype is posted as
     * Result.failure instead of being thrown.
     */
    fun checkoutPurchase(purchase: Purchase): LiveData<kotlin.Result<Bundle>> {
        viewModelScope.launch {
            try {
                val purchaseInfo = when (purchase) {
                    is DirectlyPurchase, is AuthorityPurchase -> {
                        val result = repository.checkout(purchase)
                        // The socket and timer are started only for DirectlyPurchase and
                        // AuthorityPurchase. The SKU branch only fetches details.
                        connectToSocket(result.tracingKey)
                        startTimer(result.remainingTime)
                        result
                    }
                    is SkuPurchase -> {
                        defaultPurchaseType = purchase.type
                        repository.getSkuDetails(purchase)
                    }
                    else -> throw IllegalStateException()
                }
                // The header bundle is posted before the checkout result. Both use postValue, so
                // observers get them on the main thread after this coroutine step.
                wrapPurchaseInfo(purchaseInfo)
                val bundle=purchaseInfo.toBundle().apply {
                    // Stores the simple class name, for example "SkuPurchase" for a SKU checkout.
                    putString("type",purchase::class.java.simpleName)
                    putString(
                        "EXTRA_DEFAULT_PAYMENT_METHOD",(defaultPurchaseType?:purchase.type).toName()
                    )
                }
                checkoutPurchaseLiveData.postValue(kotlin.Result.success(bundle))
            } catch (e: Exception) {
                checkoutPurchaseLiveData.postValue(kotlin.Result.failure(e))
            }
        }
        return checkoutPurchaseLiveData
    }

    /**
     * Copies the display fields of an AuthorityInfo or SkuInfo into one flat bundle. Any other
     * Model type still posts an empty bundle.
     */
    private fun wrapPurchaseInfo(purchase: Model) {
        val purchaseBundle = Bundle()
        if (purchase is AuthorityInfo) {
            purchaseBundle.putLong("EXTRA_AMOUNT", purchase.amount)
            purchaseBundle.putString("EXTRA_AUTHORITY", purchase.authority)
            purchaseBundle.putString("EXTRA_MERCHANT_NAME", purchase.merchantInfo?.name)
            purchaseBundle.putString("EXTRA_MERCHANT_AVATAR", purchase.merchantInfo?.avatar)
            purchaseBundle.putString("EXTRA_DESCRIPTION", purchase.description)
        } else if (purchase is SkuInfo) {
            purchaseBundle.putLong("EXTRA_AMOUNT", purchase.price)
            purchaseBundle.putString("EXTRA_SKU_ID", purchase.skuId)
            purchaseBundle.putString("EXTRA_MERCHANT_NAME", purchase.merchant?.name)
            purchaseBundle.putString("EXTRA_MERCHANT_AVATAR", purchase.merchant?.avatar)
            purchaseBundle.putString("EXTRA_DESCRIPTION", purchase.description)
        }
        purchaseDetailsLiveData.postValue(purchaseBundle)
    }

    val headerDetailsEvent: LiveData<Bundle>
        get() = purchaseDetailsLiveData

    val trackingResultPurchaseEvent: LiveData<kotlin.Result<Receipt>>
        get() = trackingResultPurchaseLiveData

    val paymentMethodSelectorEvent: LiveData<AuthorityInfo.PaymentProvider>
        get() = paymentMethodSelectorLiveData

    val timerEvent: LiveData<Unit>
        get() = timerLiveData

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        action: ((Boolean) -> Unit)? = null
    ) {
        // The callback is stored before the null check, so it is replaced even when intent is
        // null. requestCode and resultCode are not consulted.
        actionProgressingResult = action
        if (intent == null) return
        when (intent.action) {
            "ACTION_PAYMENT_INVOKE" -> {
                invokePaymentMethodSelector(intent.extras)
            }
            "ACTION_SKU_AUTHORITY_RETRIEVED" -> {
                checkoutPurchase(intent.getSerializableExtra("EXTRA_PURCHASE_REQUEST") as Purchase)
            }
            ACTION_MOBILE_PAYMENT_GATEWAY_RESULT -> {
                verifyMpgPurchase(intent.data)
                // Called with true as soon as verification has been launched, without waiting for
                // its outcome.
                action?.invoke(true)
            }
        }
    }

    private fun invokePaymentMethodSelector(data: Bundle?) {
        data?.also {
            it.getSerializable("EXTRA_PAYMENT_METHOD")
                ?.let {
                    callDefaultPaymentMethodSelector(it as AuthorityInfo.PaymentProvider)
                }
        }
    }

    fun callDefaultPaymentMethodSelector(paymentProvider: AuthorityInfo.PaymentProvider) {
        paymentMethodSelectorLiveData.postValue(paymentProvider)
    }

    /**
     * Does nothing when the uri is null.
     */
    private fun verifyMpgPurchase(internalData: Uri?) {
        internalData?.also { uri ->
            val uid = uri.getQueryParameter("id")
                ?: error("id is Null")
            val token = uri.getQueryParameter("token")
                ?: error("token is Null")
            // A missing parameter throws IllegalStateException from error, and a non-numeric
            // amount throws NumberFormatException from toLong. Both happen before the coroutine
            // starts, so they reach the caller of onActivityResult.
            val authority = uri.getQueryParameter("amount")
                ?: error("amount is Null")
            val amount = authority.toLong()
            viewModelScope.launch {
                try {
                    // Only a thrown failure is reported from here. A verify call that returns
                    // normally posts nothing from this method.
                    MpgVerificationRepositoryImpl()
                        .verify(
                            uid, token,
                            amount = amount
                        )
                } catch (e: Throwable) {
                    notifyPurchaseResult(kotlin.Result.failure(e))
                }
            }
        }
    }

    /**
     * Schedules a single timerEvent after remainingTime seconds; the default is 15 * 60 = 900
     * seconds, so the event posts after 900000 ms. A task of an earlier checkout is cancelled.
     */
    private fun startTimer(remainingTime: Long = 15 * 60) {
        // Cancels the previous task so an earlier checkout cannot fire the expiry event.
        timerTask?.cancel()
        timerTask = object : TimerTask() {
            override fun run() {
                timerLiveData.postValue(Unit)
            }
        }
        // fires once after remainingTime seconds
        Timer().schedule(timerTask, (remainingTime * 1000))
    }

    private fun connectToSocket(trackKey: String) {
        // Closes the previous socket, so only the latest tracing key can deliver a receipt.
        socket?.close()
        socket = Socket(trackKey)
        socket?.connect(object : Socket.SocketEventListener {
            override fun onEventReceive(socket: Socket, flag: Boolean, json: JSONObject?) {
                // Events without a payload are ignored and the socket stays open. The first
                // payload is deserialized into a Receipt, reported, and then the socket is closed.
                json ?: return
                val receiptInfo = Receipt()
                    .toDeserialize(json.toString()) as Receipt
                notifyPurchaseResult(kotlin.Result.success(receiptInfo))
                socket.close()
            }
        })
    }

    private fun notifyPurchaseResult(resultReceipt: kotlin.Result<Receipt>) {
        trackingResultPurchaseLiveData.postValue(resultReceipt)
        // Only successful results reach ListenerHolder.purchaseTask, wrapped by Task.forSuccess
        // with the receipt. Failures reach only the tracking LiveData.
        if (resultReceipt.isSuccess) {
            ListenerHolder.purchaseTask?.invoke(
                when {
                    resultReceipt.isFailure -> {
                        Task.forSuccess(null)
                    }
                    else -> {
                        Task.forSuccess(resultReceipt.getOrNull())
                    }
                }
            )
        }
    }

    companion object {
        /**
         * The intent action that onActivityResult matches to start gateway verification of the
         * returned uri.
         */
        const val ACTION_MOBILE_PAYMENT_GATEWAY_RESULT =
            "com.zalrodor.provider.mpg.payment.result"
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the pending expiry event and closes any tracking socket so neither posts after
        // the view model is gone.
        timerTask?.cancel()
        socket?.close()
        actionProgressingResult = null
    }
}
