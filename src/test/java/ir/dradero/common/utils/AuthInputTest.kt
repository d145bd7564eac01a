/*
 * Checks the phone and SMS helpers used at sign-in: iranMobile normalisation, the iranPhone and
 * integer form rules, smsFourDigitCode, and SmsCodeInbox. SmsCodeInbox keeps an accepted code only
 * while a watch begun for a number is still active. SmsCodeInbox's state is shared, and the last
 * test drives it through begin, accept and finish in order.
 */
package ir.dradero.common.utils

import android.os.Looper
import ir.dradero.validator.integer
import ir.dradero.validator.iranPhone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AuthInputTest {
    @Test
    fun iranMobileReadsEveryFormOfANumberAndRefusesOthers() {
        // Every form gives the same ten digits starting with 9. The 0, +98, 0098 and 98 prefixes
        // are dropped, separators are ignored, and Persian digits are read as ASCII digits.
        listOf("09121234567", "+98 912 123 4567", "0098-912-1234567", "989121234567", "۰۹۱۲۱۲۳۴۵۶۷")
            .forEach { assertEquals(it, "9121234567", iranMobile(it)) }
        // Ten digits starting with 98 are a local number, not a country code.
        assertEquals("9812345678", iranMobile("9812345678"))
        // The assertion message names the refused input. Empty text, a number not starting with 9,
        // too few digits, and 98 followed by too few digits all give null.
        listOf("", "0812345678", "912123456", "98912123456").forEach { assertNull(it, iranMobile(it)) }
    }

    @Test
    fun formRulesTakeMobileNumbersAndWholeNumbersOnly() {
        listOf("09121234567", "9121234567").forEach { assertTrue(it, iranPhone.validate(it).isValid) }
        listOf("abc", "12345", "0912123456", "0912-123456").forEach { assertFalse(it, iranPhone.validate(it).isValid) }
        // integer checks for digits only, so a leading zero passes while a decimal point fails.
        assertTrue(integer.validate("09121234567").isValid)
        assertFalse(integer.validate("1.5").isValid)
    }

    @Test
    fun smsCodeIsTheLabelledOrTheOnlyFourDigitNumber() {
        // A code with a label wins even when another four-digit number appears in the same text,
        // and Persian digits come back as ASCII.
        assertEquals("4821", smsFourDigitCode("کد تأیید: ۴۸۲۱ تا سال 2026 معتبر است"))
        assertEquals("4821", smsFourDigitCode("DradeRo 4821"))
        // Two unlabelled four-digit numbers give no single code, and five digits are not a code.
        assertNull(smsFourDigitCode("1234 یا 5678"))
        assertNull(smsFourDigitCode("کد 12345"))
    }

    @Test
    fun smsCodeInboxTakesCodesOnlyWhileItWatchesTheNumber() {
        val context = RuntimeEnvironment.getApplication()
        // begin normalises the watched number, so the code is stored under its ten-digit form.
        SmsCodeInbox.begin(context, "0912 123 4567")
        SmsCodeInbox.accept("کد ورود شما 4821")
        assertEquals(SmsCodeInbox.Code("9121234567", "4821"), SmsCodeInbox.codes.value)

        // finish is given the same number in another form. After it, an accepted message leaves no
        // code.
        SmsCodeInbox.finish("+989121234567")
        SmsCodeInbox.accept("کد ورود شما 4821")
        assertNull(SmsCodeInbox.codes.value)

        SmsCodeInbox.begin(context, "09121234567")
        // After five minutes of looper time the watch begun for this number has lapsed, so the
        // message is not taken.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        SmsCodeInbox.accept("کد ورود شما 4821")
        assertNull(SmsCodeInbox.codes.value)
    }
}
