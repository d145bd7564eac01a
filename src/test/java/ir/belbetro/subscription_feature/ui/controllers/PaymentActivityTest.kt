/*
 * Drives the payment screen for the seeded user against the stub server. Plans load, and a
 * discount code either reprices them or is refused. Paying opens the gateway page through a view
 * intent. The last test marks the order paid through the stub's own endpoint and checks that only
 * then does the membership turn on and the screen close; it then puts the user back to level 0.
 */
package ir.belbetro.subscription_feature.ui.controllers

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.viewmodels.MemberShipViewModel
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.signIn
import ir.dradero.testing.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PaymentActivityTest : StubTest() {
    private lateinit var activity: PaymentActivity
    private val binding get() = activity.binding

    @Before
    fun start() {
        // Signed in as the seeded user (seed.json: id 1).
        signIn("1")
        activity = launch(PaymentActivity::class.java)
        binding.apply {
            // Setup waits until none of the three price views is visible, so every test starts
            // from the state the screen settles in after its first load.
            waitUntil { listOf(cardCheckoutLevel2Price, cardCheckoutLevel3Price, cardCheckoutLevel4Price).none { it.isVisible } }
        }
    }

    @After
    fun reset() {
        SaveInApp.timeStamp.value = null
        // Both values are process-wide statics, so anything left by one test would carry into the
        // next.
        SaveInApp.refresh = false
    }

    private fun applyCode(code: String) {
        binding.edtDiscountCode.setText(code)
        binding.btnApplyDiscountCode.performClick()
    }

    @Test
    fun plansShowNamesAndPricesAndADiscountChangesThem() {
        assertEquals("اشتراک یک ماهه", binding.txtCheckoutLevel2Name.text.toString())
        assertEquals("اشتراک سه ماهه", binding.txtCheckoutLevel3Name.text.toString())
        assertEquals("اشتراک یک ساله", binding.txtCheckoutLevel4Name.text.toString())
        assertEquals("99,000 تومان", binding.txtCheckoutLevel2Price.text.toString())
        // The code takes 20 percent off: 99,000 × 0.8 gives 79,200, and the yearly plan shows
        // 792,000.
        applyCode("dradero20")
        // The three plans come back from three calls, in any order.
        waitUntil { binding.txtCheckoutLevel4Price.text.toString() == "792,000 تومان" && binding.txtCheckoutLevel2Price.text.toString() != "99,000 تومان" }
        assertEquals("79,200 تومان", binding.txtCheckoutLevel2Price.text.toString())
    }

    @Test
    fun aRefusedCodeShowsTheServersMessageAndOpensNoPage() {
        applyCode("NOPE")
        // Paying after a refused code must show the server's refusal, leave the prices as they
        // were and start no activity.
        binding.btnPay.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Discount code is not valid for this level", ShadowToast.getTextOfLatestToast())
        assertEquals("99,000 تومان", binding.txtCheckoutLevel2Price.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun payOpensThePageAndOnlyAPaidOrderActivatesTheMembership() {
        // The home screen keeps the server's time here.
        SaveInApp.timeStamp.value = System.currentTimeMillis() / 1000
        // Taken from the activity's own store, so it is the same instance the screen uses.
        val membership = ViewModelProvider(activity)[MemberShipViewModel::class.java]
        binding.paymentPlan2.performClick()
        binding.btnPay.performClick()
        var page: Intent? = null
        // Polls until some activity is started and keeps its intent.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { page = it } != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        val url = page!!.data.toString()
        assertTrue(url, url.startsWith("https://") && "/payment/gateway/" in url)

        // Unpaid: a status poll passes and the membership stays locked.
        Thread.sleep(3500)
        // The level is asked with the server time set at the start of this test.
        membership.getMemberShipLevel(SaveInApp.timeStamp.value!!)
        waitUntil { membership.memberShipLevelLiveData.value != null }
        assertFalse(membership.memberShipLevelLiveData.value!!.hasSubscription)
        assertFalse(activity.isFinishing)

        // The order id is the last path segment of the gateway URL. The stub answers with the
        // level it activated, which is 3 for the second plan.
        val paid = JSONObject(StubServer.call("__stub/mark_paid?order=${url.substringAfterLast('/')}", "POST"))
        assertEquals(3, paid.getInt("level_id"))
        // Once the order is paid, the screen closes by itself after turning the membership on,
        // toasting the confirmation and setting SaveInApp.refresh.
        waitUntil { activity.isFinishing }
        assertTrue(membership.memberShipLevelLiveData.value!!.hasSubscription)
        assertEquals("پرداخت تأیید شد", ShadowToast.getTextOfLatestToast())
        assertTrue(SaveInApp.refresh)

        // Gives the seeded user back its state for the other tests.
        membership.changeMemberShipLevel("0", "1")
        waitUntil { membership.changeMemberShipLiveData.value == true }
    }
}
