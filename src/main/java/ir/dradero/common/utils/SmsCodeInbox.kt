package ir.dradero.common.utils

import android.content.Context
import android.os.SystemClock
import com.google.android.gms.auth.api.phone.SmsRetriever
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Holds at most one OTP code at a time. */
object SmsCodeInbox {

    data class Code(val phone: String, val value: String)

    private val state = MutableStateFlow<Code?>(null)
    val codes: StateFlow<Code?> = state.asStateFlow()

    /**
     * Null means not listening; begin sets it only to a number that passed iranMobile.
     */
    private var phone: String? = null
    private var expires = 0L // elapsed-realtime deadline in ms

    val isListening get() = phone != null && SystemClock.elapsedRealtime() < expires

    /** Begin watching for [mobile] OTP SMS (5 min). No-op on TV. */
    fun begin(context: Context, mobile: String) {
        if (isTelevision(context)) return
        val number = mobile.iranMobile() ?: return
        phone = number
        // Deadline is 300000 ms after now on the monotonic clock, so wall-clock changes do not
        // shorten or extend it.
        expires = SystemClock.elapsedRealtime() + 5 * 60_000
        // Drops any code left from an earlier request so it cannot be applied to this number.
        state.value = null
        // Consent request failures are swallowed; listening state stays set even if the request
        // fails.
        runCatching { SmsRetriever.getClient(context).startSmsUserConsent(null) }
    }

    /** Takes the full message body and publishes its four-digit code while listening. */
    fun accept(message: String) {
        val number = phone ?: return
        // Messages arriving after the deadline are ignored even though phone is still set.
        if (!isListening) return
        val code = message.smsFourDigitCode() ?: return
        state.value = Code(number, code)
    }

    /** Clears after the code has been applied. */
    fun consume() {
        state.value = null
    }

    /** Stops watching if [mobile] is the number being watched. */
    fun finish(mobile: String) {
        // Compares normalized forms, so the caller may pass the number in any format iranMobile
        // accepts.
        if (phone == mobile.iranMobile()) {
            phone = null
            expires = 0L
            state.value = null
        }
    }
}
