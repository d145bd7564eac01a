/*
 * Walks the sign-in, sign-up, password recovery and phone change flows through MainActivity
 * against the stub server. It reads navigation destinations and the stored session from shared
 * preferences. Helpers type into fields and click with the main looper idled afterwards, and the
 * verification code is taken from the stub for the phone it was sent to. Tests also rotate the
 * screen and pop back, to check that an earlier server answer or a code already sent does not fire
 * again on a rebuilt form.
 */
package ir.dradero.auth_feature.ui.fragments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import `in`.aabhasjindal.otptextview.OtpTextView
import ir.dradero.auth_feature.R
import ir.dradero.common.utils.getShared
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.StubServer
import ir.dradero.testing.StubTest
import ir.dradero.testing.open
import ir.dradero.testing.rotate
import ir.dradero.testing.startMain
import ir.dradero.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class AuthTest : StubTest() {
    private lateinit var activity: MainActivity
    /**
     * Read anew on each use, so waitUntil blocks see the destination change.
     */
    private val destination get() = activity.navController.currentDestination?.id
    private val prefs get() = activity.getShared()

    @Before
    fun start() {
        activity = startMain()
    }

    /**
     * Throws when the id is not in the current view tree, so being on the wrong screen fails at
     * the lookup.
     */
    private fun <T : View> view(id: Int): T = activity.findViewById<T>(id)!!

    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    private fun click(id: Int) {
        view<View>(id).performClick()
        // Idling runs the work the click posted, such as navigation or a toast, before the next
        // line checks it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun typeCode(code: String) =
        (view<OtpTextView>(R.id.edt_phone_verification_code).getChildAt(0) as EditText).setText(code)

    /**
     * Does not wait; each caller waits for the outcome it expects.
     */
    private fun signIn(phone: String, password: String) {
        activity.open("sign-in")
        type(R.id.edt_phone, phone)
        type(R.id.edt_password, password)
        click(R.id.btn_sign_in)
    }

    /** Signs [phone] up through the sign-up and verify screens, typing the code it was sent. */
    private fun signUp(phone: String, password: String) {
        activity.open("sign-up")
        type(R.id.edt_name, "کاربر آزمون")
        type(R.id.edt_phone, phone)
        type(R.id.edt_password, password)
        click(R.id.btn_next_login)
        // The code is read from the stub only once the verify screen is shown.
        waitUntil { destination == R.id.fragment_phone_auth }
        typeCode(StubServer.otp(phone))
        waitUntil { destination == R.id.home_fragment }
    }

    @Test
    fun signInChecksThePhoneShowsTheServersMessageAndStoresTheSession() {
        // Five digits fail the form's phone check, so only the field error appears and the error
        // box stays hidden.
        signIn("12345", "sample-pass")
        assertEquals("شماره موبایل معتبر وارد کنید", view<EditText>(R.id.edt_phone).error)
        // A request would end in the error box (the repository refuses the number itself).
        assertEquals(View.GONE, view<View>(R.id.txt_login_error).visibility)

        // Spaces are accepted; the stored phone at the end is 9120000000, without the spaces and
        // the leading zero.
        type(R.id.edt_phone, "0912 000 0000")
        type(R.id.edt_password, "wrong-pass")
        click(R.id.btn_sign_in)
        waitUntil { view<View>(R.id.txt_login_error).visibility == View.VISIBLE }
        assertEquals("رمز عبور نادرست است", view<TextView>(R.id.txt_login_error).text.toString())

        type(R.id.edt_password, "sample-pass")
        click(R.id.btn_sign_in)
        waitUntil { destination == R.id.home_fragment }
        // User 1 is the seeded user that owns this number.
        assertEquals("1", prefs.getString("user_id", null))
        assertEquals("9120000000", prefs.getString("user_phone", null))
        assertEquals("کاربر نمونه", prefs.getString("user_name", null))
        assertFalse(prefs.getString("authorization_token", null).isNullOrBlank())
    }

    @Test
    fun signUpShowsThePrivacyNoteOnceChecksTheFormAndCreatesTheUserWithTheSmsCode() {
        activity.open("sign-up")
        // Opening the form a second time must not show the privacy dialog again, so one
        // SweetAlertDialog is shown in all.
        activity.open("sign-up")
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is SweetAlertDialog })

        // "Ali" has three characters, fewer than the five the form asks for, so only a toast shows
        // and navigation stays put.
        type(R.id.edt_name, "Ali")
        type(R.id.edt_phone, "09125550001")
        type(R.id.edt_password, "pass-1")
        click(R.id.btn_next_login)
        assertEquals("نام باید حداقل 5 کاراکتر باشد", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.fragment_sign_up, destination)

        // A refused number's answer is not shown again, nor read without a send, after a rotation.
        type(R.id.edt_name, "کاربر تازه")
        // This is the seeded user's number, which the server refuses as already registered.
        type(R.id.edt_phone, "09120000000")
        click(R.id.btn_next_login)
        waitUntil { ShadowToast.getTextOfLatestToast() == "این شماره قبلاً ثبت شده است" }
        activity = activity.rotate()
        shadowOf(Looper.getMainLooper()).idle()
        // After rotation the form must stay where it is instead of acting on the refusal again.
        assertEquals(R.id.fragment_sign_up, destination)

        type(R.id.edt_phone, "09125550001")
        click(R.id.btn_next_login)
        waitUntil { destination == R.id.fragment_phone_auth }
        // Types a code sure to differ from the one sent: 2222 when the real code is 1111, and 1111
        // otherwise.
        typeCode(if (StubServer.otp("09125550001") == "1111") "2222" else "1111")
        waitUntil { ShadowToast.getTextOfLatestToast() == "کد تأیید نادرست است" }

        assertFalse(view<View>(R.id.btn_resend_code).isEnabled)
        // The resend button stays off until its countdown ends, and 121 seconds of looper time is
        // enough to end it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertTrue(view<View>(R.id.btn_resend_code).isEnabled)
        click(R.id.btn_resend_code)
        waitUntil { ShadowToast.getTextOfLatestToast() == "کد تأیید ارسال شد" }

        // The SMS arrives: the consent screen opens, and the message the user allows fills the code.
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, Intent("sms-consent")),
            SmsRetriever.SEND_PERMISSION
        )
        shadowOf(Looper.getMainLooper()).idle()
        val consent = shadowOf(activity).nextStartedActivityForResult
        val message = "کد ورود شما به DradeRo: ${StubServer.otp("09125550001")} است"
        // Returning the allowed message, with the real code inside its text, must fill in the code
        // and finish sign-up.
        shadowOf(activity).receiveResult(
            consent.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        )
        waitUntil { destination == R.id.home_fragment }
        assertEquals("کاربر تازه", prefs.getString("user_name", null))
        // Stored without the leading zero of 09125550001.
        assertEquals("9125550001", prefs.getString("user_phone", null))
    }

    @Test
    fun recoverySetsTheNewPasswordThatThenSignsIn() {
        // A "/" in a password is one more segment of the code screen's link unless it is encoded.
        signUp("09125550002", "old/pass")
        // The old password, slash included, must sign in before recovery starts.
        signIn("09125550002", "old/pass")
        waitUntil { destination == R.id.home_fragment }
        activity.open("sign-in")
        type(R.id.edt_phone, "09125550002")
        // The phone typed on the sign-in form carries over to recovery, whose form hides its own
        // phone field.
        click(R.id.btn_recovery_password)
        assertEquals(R.id.fragment_recovery, destination)
        assertEquals(View.GONE, view<View>(R.id.edt_phone).visibility)

        type(R.id.edt_password, "sib/golabi-7")
        // With only the first field filled, the form asks for the password.
        click(R.id.btn_recovery_next)
        // Both password fields take the form's message for the rule they share.
        assertEquals("رمزعبور را وارد کنید", ShadowToast.getTextOfLatestToast())
        type(R.id.edt_password_confirm, "other-pass")
        click(R.id.btn_recovery_next)
        // With both fields filled but unequal, the form gives the mismatch message.
        assertEquals("رمزعبور ها یکسان نیستند", ShadowToast.getTextOfLatestToast())

        type(R.id.edt_password_confirm, "sib/golabi-7")
        click(R.id.btn_recovery_next)
        waitUntil { destination == R.id.fragment_phone_auth }
        // Back on the form, the code sent before does not move on by itself.
        activity.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_recovery, destination)
        // Sending again from the form leads back to the code screen, where this number's code
        // finishes recovery.
        click(R.id.btn_recovery_next)
        waitUntil { destination == R.id.fragment_phone_auth }
        typeCode(StubServer.otp("09125550002"))
        waitUntil { destination == R.id.home_fragment }

        // The new password now signs in.
        signIn("09125550002", "sib/golabi-7")
        waitUntil { destination == R.id.home_fragment }
    }

    @Test
    fun signedInUserChangesPhoneWithTheCodeSentToTheNewNumber() {
        // After sign-up the user is signed in, so the phone change screen opens for them.
        signUp("09125550003", "pass-3")
        activity.open("update-phone")
        type(R.id.edt_phone, "09125550004")
        click(R.id.btn_update_phone)
        waitUntil { destination == R.id.fragment_phone_auth }
        // Turned and back, the form made anew is not sent on by the code sent before.
        activity = activity.rotate()
        activity.navController.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.fragment_update_phone, destination)
        click(R.id.btn_update_phone)
        waitUntil { destination == R.id.fragment_phone_auth }
        // The code used is the one sent to the new number, not the old one.
        typeCode(StubServer.otp("09125550004"))
        waitUntil { destination == R.id.profile_fragment }
        // On success the stored phone is the new number, without its leading zero.
        assertEquals("9125550004", prefs.getString("user_phone", null))
    }
}
