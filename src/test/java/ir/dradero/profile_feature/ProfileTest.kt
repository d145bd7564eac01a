/*
 * Drives MainActivity's profile screen through its states: guest, signed-in member, theme and
 * palette, links to other screens, and logout. The extensions read views by id, the current
 * destination and the last started activity. Server state for user 1 is set through StubServer
 * calls and MemberShipViewModel, and the membership test restores it at its end. Remaining
 * subscription days follow SaveInApp.timeStamp, which serverTimeIn moves forward by whole days.
 */
package ir.dradero.profile_feature

import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import ir.belbetro.subscription_feature.ui.controllers.PaymentActivity
import ir.dradero.common.downloads.DownloadsActivity
import ir.dradero.common.support.SupportActivity
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.utils.getShared
import ir.dradero.common.viewmodels.MemberShipViewModel
import ir.dradero.movieapp.MainActivity
import ir.dradero.movieapp.SplashActivity
import ir.dradero.profile_feature.ui.views.SubscriptionProgressView
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.click
import ir.dradero.testing.launch
import ir.dradero.testing.open
import ir.dradero.testing.signIn
import ir.dradero.testing.startMain
import ir.dradero.testing.view
import ir.dradero.testing.waitUntil
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ir.dradero.movieapp.R as AppR

class ProfileTest : StubTest() {
    /**
     * The same preferences the app writes the session and theme into, read through the application
     * on each access.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getShared()

    private fun MainActivity.shows(id: Int) = view<View>(id).isVisible
    private fun MainActivity.text(id: Int) = view<TextView>(id).text.toString()
    private val MainActivity.destination get() = navController.currentDestination?.id
    /**
     * Consumes the recorded intent: each call returns the next activity started.
     */
    private fun MainActivity.started() = shadowOf(this).nextStartedActivity.component?.className

    /** The server's time as the home screen keeps it, [days] from now. */
    private fun serverTimeIn(days: Int) {
        // 86400 seconds a day, so days = 18 moves the clock 1,555,200 seconds ahead.
        SaveInApp.timeStamp.value = System.currentTimeMillis() / 1000 + days * 86400L
    }

    @Test
    fun guestSeesTheCardWithSignInAndSignUp() {
        val main = startMain().open("profile")
        assertTrue(main.shows(R.id.guest_card))
        assertFalse(main.shows(R.id.layout_logged_in) || main.shows(R.id.membership_card) || main.shows(R.id.need_login_settings))
        main.click(R.id.btn_auth)
        assertEquals(AppR.id.fragment_sign_in, main.destination)
        // popBackStack returns to the profile so the next button can be clicked.
        main.navController.popBackStack()
        main.click(R.id.btn_create_account)
        assertEquals(AppR.id.fragment_sign_up, main.destination)
    }

    @Test
    fun signedInSeesNameAndPhoneAndTheMembershipTheServerHolds() {
        // The seeded user pays for the one-month level (an order the test marks paid).
        val order = JSONObject(StubServer.call("payment/?dradero_app_pay=request&user_id=1&phone=9120000000&level_id=2"))
        StubServer.call("__stub/mark_paid?order=${order.getInt("order_id")}", "POST")
        signIn("1")
        prefs.edit().putString("user_name", "کاربر نمونه").commit()
        // Cleared so the wait below passes only once the home screen stores a fresh server time.
        SaveInApp.timeStamp.value = null
        val main = startMain()
        waitUntil { SaveInApp.timeStamp.value != null }
        // 18 days into a 30-day level leaves 12, so the status reads 12 of 30 days and the bar
        // shows 12 / 30 = 40 percent.
        serverTimeIn(18)
        main.open("profile")
        waitUntil { main.text(R.id.txt_subscription_status) == "12 از 30 روز" }
        assertEquals("کاربر نمونه", main.text(R.id.txt_user_name))
        assertEquals("9120000000", main.text(R.id.txt_user_phone))
        assertEquals(40f, main.view<SubscriptionProgressView>(R.id.progress_subscription).value)
        assertEquals("تمدید اشتراک", main.text(R.id.btn_buy_subscriptions))

        // Past its end the level counts as none.
        serverTimeIn(31)
        waitUntil { !main.shows(R.id.subscription_layout) }
        assertEquals("خرید اشتراک", main.text(R.id.btn_buy_subscriptions))

        // The free level is none too, once a refresh reads it.
        serverTimeIn(18)
        waitUntil { main.shows(R.id.subscription_layout) }
        val membership = ViewModelProvider(main)[MemberShipViewModel::class.java]
        membership.changeMemberShipLevel("1", "1")
        waitUntil { membership.changeMemberShipLiveData.value == true }
        main.click(R.id.btn_refresh_subscription)
        waitUntil { !main.shows(R.id.subscription_layout) }
        assertEquals("در حال حاضر اشتراک فعالی برای حساب شما ثبت نشده است.", main.text(R.id.txt_membership_hint))
        main.click(R.id.btn_buy_subscriptions)
        assertEquals(PaymentActivity::class.java.name, main.started())

        // Level 0 and a cleared time stamp undo this test's changes for later tests.
        membership.changeMemberShipLevel("0", "1")
        waitUntil { membership.changeMemberShipLiveData.value == true }
        SaveInApp.timeStamp.value = null
    }

    @Test
    fun themeAndPaletteChangeTheLookAndAreKeptForTheNextStart() {
        // Starts from the light setting so that clicking the switch turns dark mode on.
        prefs.edit().putInt("dark_theme_enabled", 0).commit()
        startMain().open("profile").view<CompoundButton>(R.id.theme_switch).performClick()
        assertEquals(1, prefs.getInt("dark_theme_enabled", -1))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        val main = startMain().open("profile")
        main.click(R.id.btn_personalize)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the second palette in the list, then confirms.
        shadowOf(picker.listView).performItemClick(1)
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        // A full restart through SplashActivity shows that palette and theme are read back from
        // the preferences.
        val splash = launch(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = launch(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        val accent = TypedValue().also { next.theme.resolveAttribute(ir.dradero.common_resource.R.attr.dradero_accent, it, true) }
        // The resolved accent attribute is compared as a packed ARGB int.
        assertEquals(0xFF8AC4FF.toInt(), accent.data)
        assertTrue(next.open("profile").view<CompoundButton>(R.id.theme_switch).isChecked)
    }

    @Test
    fun linksOpenPhoneAndPasswordChangeDownloadsAndSupport() {
        signIn("1")
        val main = startMain().open("profile")
        main.click(R.id.layout_change_phone)
        assertEquals(AppR.id.fragment_update_phone, main.destination)
        main.navController.popBackStack()
        main.click(R.id.layout_change_password)
        assertEquals(AppR.id.fragment_recovery, main.destination)
        // The password change reuses the recovery screen, given the signed-in phone as its
        // argument.
        assertEquals("9120000000", main.navController.currentBackStackEntry?.arguments?.getString("phone"))
        main.navController.popBackStack()
        main.click(R.id.btn_downloads)
        assertEquals(DownloadsActivity::class.java.name, main.started())
        main.click(R.id.btn_support)
        assertEquals(SupportActivity::class.java.name, main.started())
    }

    /**
     * The SweetAlertDialog's buttons are found by the library's own ids.
     */
    private fun confirm(button: Int) = (ShadowDialog.getLatestDialog() as SweetAlertDialog).findViewById<View>(button)!!.performClick()

    @Test
    fun logoutAfterTheConfirmClearsTheSessionAndShowsTheGuestCard() {
        signIn("1")
        val main = startMain().open("profile")
        main.click(R.id.layout_logout)
        // Cancelling keeps the session.
        confirm(cn.pedant.SweetAlert.R.id.cancel_button)
        assertTrue(prefs.getBoolean("user_logged_in", false))
        main.click(R.id.layout_logout)
        confirm(cn.pedant.SweetAlert.R.id.confirm_button)
        // A confirmed logout removes the session keys rather than setting them to false.
        assertFalse(prefs.contains("user_logged_in") || prefs.contains("user_id") || prefs.contains("user_phone"))
        assertTrue(main.shows(R.id.guest_card))
        assertFalse(main.shows(R.id.membership_card))
    }
}
