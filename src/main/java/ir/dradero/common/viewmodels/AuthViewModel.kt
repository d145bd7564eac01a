package ir.dradero.common.viewmodels

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.dradero.common.models.LoginData
import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone
import ir.dradero.common.notification.subscribeToTopic
import ir.dradero.common.repository.auth.AuthRepo
import ir.dradero.common.utils.SmsCodeInbox
import ir.dradero.common.utils.iranMobile
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Holds the auth request state and the user session kept in SharedPreferences; results are
 * delivered through LiveData.
 */
class AuthViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val sharedPreferences: SharedPreferences,
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val _otpLiveData = MutableLiveData<OtpResponse>()
    private val _loginLiveData = MutableLiveData<LoginResponse>()
    private val _updatePhoneLiveData = MutableLiveData<UpdatePhone>()
    private val _connectionError = MutableLiveData(false)
    val connectionError: LiveData<Boolean> = _connectionError
    // Global in-flight guard: any request (OTP / auth / update-phone) sets busy=true,
    // and every caller checks it to refuse re-entry.
    private val _busy = MutableLiveData(false)
    val busy: LiveData<Boolean> = _busy

    val otpLiveData: LiveData<OtpResponse>
        get() = _otpLiveData

    val loginLiveData: LiveData<LoginResponse>
        get() = _loginLiveData

    val updatePhoneLiveData: LiveData<UpdatePhone>
        get() = _updatePhoneLiveData

    // One-shot event: cleared once the observer has handled it.
    fun consumeLogin() { _loginLiveData.value = null }

    // One-shot event as well, so a screen shown again does not act on a code sent before.
    fun consumeOtp() { _otpLiveData.value = null }

    /**
     * Maps an exception to user-facing text; IllegalArgumentException keeps its own message when
     * it has one.
     */
    private fun failure(e: Throwable): String = when (e) {
        is SocketTimeoutException -> "پاسخ سرور طول کشید؛ دوباره تلاش کنید"
        is IllegalArgumentException -> e.message ?: "اطلاعات واردشده معتبر نیست"
        else -> "ارتباط با سرویس ورود برقرار نشد؛ دوباره تلاش کنید"
    }

    /** Shared guard + error handling for the auth call that ends in a login event. */
    private fun loginRequest(request: suspend () -> Result<LoginResponse>) {
        // Checked and set on the main thread before launching, so a second tap arriving before the
        // coroutine runs is refused. The flag is shared with OTP and phone-update requests, so
        // only one of them runs at a time.
        if (_busy.value == true) return
        _busy.value = true
        viewModelScope.launch {
            try {
                // A successful Result with a null body still becomes a failed response, so
                // observers always receive an outcome.
                _loginLiveData.value = request().getOrThrow() ?: LoginResponse(
                    success = false,
                    data = LoginData(null, "پاسخ ورود خالی بود؛ دوباره تلاش کنید")
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other exception is turned into a failed login carrying a readable message
                // instead of crashing.
                _loginLiveData.value = LoginResponse(false, LoginData(null, failure(e)))
            } finally {
                _busy.value = false
            }
        }
    }

    /** Shared guard + error handling for OTP send/resend; also starts
     * [SmsCodeInbox] for [to] before the request is made. */
    private fun otpRequest(to: String, request: suspend () -> Result<OtpResponse>) {
        if (_busy.value == true) return
        _busy.value = true
        // Runs only when the request is actually going ahead, because the busy check returns
        // first.
        SmsCodeInbox.begin(context, to)
        viewModelScope.launch {
            try {
                // A code of -1 marks a locally created failure, both for a null body and for an
                // exception.
                _otpLiveData.value = request().getOrThrow()
                    ?: OtpResponse(-1, "پاسخ ارسال کد خالی بود")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _otpLiveData.value = OtpResponse(-1, failure(e))
            } finally {
                _busy.value = false
            }
        }
    }

    // ارسال کد OTP
    fun sendOtp(countryCode: String = "+98", to: String, type: String = "register") =
        otpRequest(to) { authRepo.sendOtp(countryCode, to, type) }

    // ارسال مجدد کد OTP
    fun resendOtp(countryCode: String = "+98", to: String, type: String = "register") =
        otpRequest(to) { authRepo.resendOtp(countryCode, to, type) }

    // ثبت نام
    fun signUp(
        name: String,
        countryCode: String = "+98",
        mobile: String,
        password: String,
        otp: String
    ) = loginRequest { authRepo.signUp(name, countryCode, mobile, password, otp) }

    // ورود با شماره و رمز عبور
    fun signIn(phone: String, password: String) =
        loginRequest { authRepo.signIn(phone, password) }

    // بازیابی (تعویض) رمز
    fun recovery(phone: String, newPassword: String, otp: String) =
        loginRequest { authRepo.recovery(phone, newPassword, otp) }

    // بروزرسانی شماره
    fun updatePhone(newPhone: String, otp: String) {
        if (_busy.value == true) return
        _busy.value = true
        viewModelScope.launch {
            try {
                // The token is read from preferences when the request runs and sent with a "Bearer
                // " prefix.
                _updatePhoneLiveData.value = authRepo.updatePhone(newPhone, otp, "Bearer ${getAuthToken()}").getOrThrow() ?: UpdatePhone(false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Errors are not described here; the UI only sees false.
                _updatePhoneLiveData.value = UpdatePhone(false)
            } finally {
                _busy.value = false
            }
        }
    }

    // ذخیره اطلاعات کاربر در SharedPreferences
    fun saveLogin(userId: String, phone: String, token: String, name: String) {
        sharedPreferences.edit {
            putBoolean("user_logged_in", true)
            putString("user_id", userId)
            // Normalize via iranMobile so every screen shows one format.
            putString("user_phone", phone.iranMobile() ?: phone)
            putString("user_name", name)
            putString("authorization_token", token)
            // Subscribe to push notifications for this number; failures are ignored.
            runCatching {
                (phone.iranMobile() ?: phone).subscribeToTopic(context) { }
            }
        }
    }

    // خروج کاربر (پاک کردن SharedPreferences)
    fun logout() {
        sharedPreferences.edit {
            remove("user_logged_in")
            remove("user_id")
            remove("user_phone")
            remove("user_name")
            remove("authorization_token")
        }
    }

    // بروزرسانی شماره تلفن در SharedPreferences
    fun updatePhoneShared(newPhone: String) {
        sharedPreferences.edit {
            // Falls back to the raw value when iranMobile returns null.
            putString("user_phone", newPhone.iranMobile() ?: newPhone)
        }
    }

    // بررسی وضعیت ورود کاربر
    val isUserAuthenticated: Boolean get() {
        // A missing key counts as not logged in.
        return sharedPreferences.getBoolean("user_logged_in", false)
    }

    // بازیابی اطلاعات ذخیره شده کاربر
    val userId: String get() = sharedPreferences.getString("user_id", "")!!

    val phone: String get() {
        val stored = sharedPreferences.getString("user_phone", "") ?: ""
        // Values stored before normalization are converted on read; an empty or missing value is
        // returned as "".
        return stored.iranMobile() ?: stored   // normalize stored variants
    }

    /**
     * Returns "" when no token is stored, so the header becomes just "Bearer ".
     */
    fun getAuthToken(): String = sharedPreferences.getString("authorization_token", "")!!

    val userName: String get() = sharedPreferences.getString("user_name", "")!!
}
