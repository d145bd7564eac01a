package ir.belbetro.subscription_feature.ui.controllers

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import ir.belbetro.subscription_feature.R
import ir.belbetro.subscription_feature.databinding.ActivityPaymentBinding
import ir.belbetro.subscription_feature.payment_utils.DraderoPayApi
import ir.dradero.common.models.CheckoutLevel
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.hide
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MemberShipViewModel
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The three plans (levels 2, 3 and 10) with their prices, a discount code, and payment through the
 * pay bridge: the order's page opens in the browser while its status is polled until activated.
 */
@AndroidEntryPoint
class PaymentActivity : Hilt_PaymentActivity() {
    lateinit var binding: ActivityPaymentBinding
    private val memberShipViewModel: MemberShipViewModel by viewModels()
    private val authViewModel: AuthViewModel by viewModels()
    private var levelId = "2"
    private var discountCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because the observers, select and the click handlers all read the
        // lateinit binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        binding.icBack.setOnClickListener { finish() }

        // The level ids are plain strings, sent unchanged to createOrder. Each id set in the click
        // handlers must match one of the checks in select.
        binding.apply {
            memberShipViewModel.checkoutLevel2LiveData.observe(this@PaymentActivity) {
                show(it, shimmerCheckoutLevel2, txtCheckoutLevel2Name, txtCheckoutLevel2Price, cardCheckoutLevel2Name, cardCheckoutLevel2Price)
            }
            memberShipViewModel.checkoutLevel3LiveData.observe(this@PaymentActivity) {
                show(it, shimmerCheckoutLevel3, txtCheckoutLevel3Name, txtCheckoutLevel3Price, cardCheckoutLevel3Name, cardCheckoutLevel3Price)
            }
            memberShipViewModel.checkoutLevel4LiveData.observe(this@PaymentActivity) {
                show(it, shimmerCheckoutLevel4, txtCheckoutLevel4Name, txtCheckoutLevel4Price, cardCheckoutLevel4Name, cardCheckoutLevel4Price)
            }
            paymentPlan1.setOnClickListener { select("2") }
            paymentPlan2.setOnClickListener { select("3") }
            paymentPlan4.setOnClickListener { select("10") }
            btnApplyDiscountCode.setOnClickListener {
                // A code the server refuses leaves the prices as they were; paying with it reports
                // the refusal.
                discountCode = edtDiscountCode.text.toString().trim().ifEmpty { null }
                loadLevels()
            }
            btnPay.setOnClickListener { pay() }
        }
        // Closes once the refresh after activation shows the subscription.
        memberShipViewModel.memberShipLevelLiveData.observe(this) {
            if (it.hasSubscription) finish()
        }
        // Marks the default level "2" before any price arrives, so a plan is always selected.
        select(levelId)
        loadLevels()
    }

    private fun loadLevels() {
        memberShipViewModel.getCheckoutLevel2(discountCode)
        memberShipViewModel.getCheckoutLevel3(discountCode)
        memberShipViewModel.getCheckoutLevel10(discountCode)
    }

    /**
     * Each level has its own shimmer, texts and placeholder views. One observer call swaps exactly
     * that level from loading to loaded, and it can run again after each discount reload.
     */
    private fun show(level: CheckoutLevel, shimmer: ShimmerFrameLayout, name: TextView, price: TextView, vararg placeholders: View) {
        shimmer.stopShimmer()
        shimmer.hideShimmer()
        placeholders.forEach { it.hide() }
        name.text = level.name
        // The value is rounded to a whole number and grouped by the default locale. For example,
        // 1250000.6 shows as "1,250,001 تومان" in an English locale.
        price.text = "%,d تومان".format(level.initialPayment.roundToLong())
    }

    private fun select(level: String) {
        levelId = level
        // Exactly one check is visible for the three known ids; any other id shows none.
        binding.icCheck1.isVisible = level == "2"
        binding.icCheck2.isVisible = level == "3"
        binding.icCheck3.isVisible = level == "10"
    }

    /**
     * Creates the order off the main thread for the signed-in user, opens its payment page and
     * starts polling its status.
     */
    private fun pay() {
        // These values are read before launching, so changing the plan or the code while the order
        // is being created does not affect this order.
        val level = levelId
        val userId = authViewModel.userId
        val phone = authViewModel.phone
        val code = discountCode
        // Stops a second tap from creating a second order while the first is in flight. The
        // finally block re-enables the button on success and on a refused order.
        binding.btnPay.isEnabled = false
        lifecycleScope.launch {
            try {
                // Order creation is a network call, so it runs on the IO dispatcher and only the
                // result comes back to the main thread.
                val order = withContext(Dispatchers.IO) { DraderoPayApi.createOrder(level, userId, phone, code) }
                CustomTabsIntent.Builder().build().launchUrl(this@PaymentActivity, Uri.parse(order.paymentUrl))
                // poll launches its own coroutine and returns at once. The pay button is therefore
                // enabled again as soon as the page opens, while polling continues.
                poll(order)
            } catch (e: DraderoPayApi.PayException) {
                tell(e.message)
            } finally {
                binding.btnPay.isEnabled = true
            }
        }
    }

    /**
     * Asks for the order's status every few seconds until the bridge says it is activated, then
     * refreshes the membership; a failed call ends the polling with the server's message.
     */
    private fun poll(order: DraderoPayApi.CreatedOrder) {
        // lifecycleScope cancels the polling when the activity is destroyed, including any delay
        // in progress.
        lifecycleScope.launch {
            try {
                val status = withContext(Dispatchers.IO) {
                    var status: DraderoPayApi.OrderStatus
                    do {
                        // The delay comes before each request, so the first status is asked for
                        // one interval after the page opens.
                        delay(POLL_INTERVAL)
                        status = DraderoPayApi.fetchStatus(order.orderId, order.token)
                    } while (!status.activated)
                    status
                }
                tell(status.message)
                // The profile reads the membership again when it resumes.
                SaveInApp.refresh = true
                // Without a stored timestamp the membership cannot be fetched, so the activity
                // closes right away.
                val timeStamp = SaveInApp.timeStamp.value ?: return@launch finish()
                memberShipViewModel.getMemberShipLevel(timeStamp)
            } catch (e: DraderoPayApi.PayException) {
                tell(e.message)
            }
        }
    }

    private fun tell(message: String?) {
        // A null or empty message shows nothing.
        if (!message.isNullOrEmpty()) Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * In milliseconds: one status request every 3 seconds, about 20 a minute.
         */
        private const val POLL_INTERVAL = 3_000L
    }
}
