/*
 * Drives the screen where a user types or receives a four-digit code for registration, phone
 * change or password reset, then sends it to AuthViewModel and routes on the result. An SMS
 * consent broadcast launches the consent activity, whose message goes to SmsCodeInbox; the codes
 * flow then fills the OTP field, and that runs the same onOTPComplete path as typing. A resend
 * countdown is kept as an absolute elapsedRealtime deadline, saved across recreation, and driven
 * by one CountDownTimer. Receiver, timer and binding are set up in onViewCreated and released in
 * onDestroyView, so they live exactly as long as the view.
 */
package ir.dradero.auth_feature.ui.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint

import `in`.aabhasjindal.otptextview.OTPListener

import ir.dradero.auth_feature.databinding.FragmentPhoneVerifyBinding
import ir.dradero.common.utils.SmsCodeInbox
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.isTelevision
import ir.dradero.common.utils.latinDigits
import ir.dradero.common.utils.toHome
import ir.dradero.common.utils.toProfile
import ir.dradero.common.viewmodels.AuthViewModel

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhoneVerifyFragment : Hilt_PhoneVerifyFragment() {
    private var _binding: FragmentPhoneVerifyBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; the timer callbacks use _binding
     * directly for that reason.
     */
    private val binding get() = _binding!!
    private val authViewModel by viewModels<AuthViewModel>()

    /**
     * Filled from the navigation arguments; a missing argument becomes an empty string rather than
     * null.
     */
    var phone = ""; private var name = ""; private var password = ""; private var type = ""
    /**
     * Deadline in elapsedRealtime milliseconds after which a resend is allowed; it is checked on
     * click, on busy changes and in updateCountdown.
     */
    private var resendAt = 0L
    private var timer: android.os.CountDownTimer? = null

    // رضایت کاربر برای خواندن پیامک: متن پیامک تأییدشده به SmsCodeInbox می‌رود.
    private val smsConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A cancelled consent dialog yields a result code other than RESULT_OK, and nothing
        // reaches SmsCodeInbox.
        if (it.resultCode == Activity.RESULT_OK)
            it.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let(SmsCodeInbox::accept)
    }
    /**
     * Receives the SMS retriever broadcast; only a SUCCESS status carries the consent intent,
     * which is launched through smsConsent so the user approves sharing the message.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val extras = intent.extras ?: return
            @Suppress("DEPRECATION")
            if (extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)?.statusCode == CommonStatusCodes.SUCCESS)
                extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)?.let { smsConsent.launch(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        _binding = FragmentPhoneVerifyBinding.inflate(inflater, parent, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        name = arguments?.getString("name") ?: ""
        phone = arguments?.getString("phone") ?: ""
        password = arguments?.getString("password") ?: ""
        type = arguments?.getString("type") ?: ""
        // Shows the number as a leading 0 plus iranMobile's result; if iranMobile returns null,
        // the raw argument is shown.
        binding.txtVerifyPhone.text =
            "کد چهاررقمی ارسال‌شده به ${iranMobile(phone)?.let { "0$it" } ?: phone} را وارد کنید"
        // روی تلویزیون راهنمای ورود کد با ریموت نمایش داده می‌شود
        if (requireContext().isTelevision())
            binding.smsAutofillHint.text = "کد ارسال‌شده به موبایل را با ریموت وارد کنید"
        binding.btnBack.setOnClickListener { findNavController().popBackStack() }

        // زمان ارسال دوباره به‌صورت مطلق؛ حتی با چند بار چرخش صفحه هم ۲ دقیقه پابرجاست.
        resendAt = state?.getLong("resend_at")
            ?: (android.os.SystemClock.elapsedRealtime() + 120_000L)
        // Sets the button label and state at once, so a rotation mid-countdown resumes from the
        // saved deadline rather than restarting.
        updateCountdown()
        binding.btnResendCode.setOnClickListener {
            // Guarded again here, not only by isEnabled, so a click cannot send while the deadline
            // has not passed or a request is in flight.
            if (android.os.SystemClock.elapsedRealtime() >= resendAt && authViewModel.busy.value != true)
                // Maps the screen type to the resend type: register stays register, update_phone
                // becomes update, and any other value, including empty, becomes resetpass.
                authViewModel.resendOtp(
                    to = phone,
                    type = if (type == "register") "register" else if (type == "update_phone") "update" else "resetpass",
                )
        }
        binding.edtPhoneVerificationCode.otpListener = object : OTPListener {
            override fun onInteractionListener() {}

            override fun onOTPComplete(otp: String) {
                if (authViewModel.busy.value == true) return
                // Digits are normalized first, so a code typed in another script still matches;
                // anything other than exactly four ASCII digits is ignored.
                val code = otp.latinDigits()
                if (!code.matches(Regex("[0-9]{4}"))) return
                // The same type split as resend: register signs up, update_phone changes the
                // number, and every other type runs recovery with the password.
                if (type == "register")
                    authViewModel.signUp(name, mobile = phone, password = password, otp = code)
                else if (type == "update_phone")
                    authViewModel.updatePhone(phone, code)
                else authViewModel.recovery(phone, password, code)
            }
        }

        authViewModel.busy.observe(viewLifecycleOwner) { loading ->
            binding.verificationProgress.isVisible = loading
            binding.edtPhoneVerificationCode.isEnabled = !loading
            // Resend is enabled only when idle and past the deadline; otherwise the countdown
            // keeps it disabled.
            binding.btnResendCode.isEnabled = !loading && android.os.SystemClock.elapsedRealtime() >= resendAt
        }
        authViewModel.loginLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            val body = it.data
            // Success needs the success flag plus a non-blank user_id and access_token; a success
            // flag without both still takes the error branch.
            if (it.success && body?.user_id.isNullOrBlank().not() && body?.access_token.isNullOrBlank().not()) {
                // On registration the typed name is saved; otherwise the server's display_name,
                // then name, then a fixed default.
                authViewModel.saveLogin(
                    body!!.user_id,
                    phone,
                    body.access_token,
                    if (type == "register") name else
                        body.display_name ?: body.name ?: "کاربر DradeRo"
                )
                // Consumed in both branches, so the null guard above skips the same result when
                // the observer fires again.
                authViewModel.consumeLogin()
                toHome(true)
            } else {
                Toast.makeText(
                    context, body?.msg ?: body?.message
                        ?: "تأیید کد انجام نشد؛ دوباره امتحان کنید", Toast.LENGTH_LONG
                ).show()
                authViewModel.consumeLogin()
                binding.edtPhoneVerificationCode.setOTP("")
            }
        }
        authViewModel.otpLiveData.observe(viewLifecycleOwner) {
            // Consumed once shown, so a re-created view neither repeats the toast nor restarts the
            // countdown.
            if (it == null) return@observe
            authViewModel.consumeOtp()
            Toast.makeText(
                context,
                it.message?.takeIf { item -> item.isNotBlank() }
                    ?: if (it.code == 1) "کد دوباره ارسال شد" else "ارسال کد انجام نشد",
                Toast.LENGTH_LONG
            ).show()
            // Only code 1 counts as a sent code and restarts the two-minute window; any other code
            // leaves the deadline unchanged.
            if (it.code == 1) {
                resendAt = android.os.SystemClock.elapsedRealtime() + 120_000L
                updateCountdown()
            }
        }
        // Unlike the other results, this one is neither null-checked nor consumed here.
        authViewModel.updatePhoneLiveData.observe(viewLifecycleOwner) {
            if (it.success) {
                authViewModel.updatePhoneShared(phone)
                toProfile(true)
            } else {
                Toast.makeText(
                    context, it.data?.msg ?: "تغییر شماره انجام نشد",
                    Toast.LENGTH_LONG
                ).show()
                binding.edtPhoneVerificationCode.setOTP("")
            }
        }
        // Exported because the broadcast comes from another process; SEND_PERMISSION limits
        // senders to holders of that permission.
        ContextCompat.registerReceiver(
            requireContext(), smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED
        )
        // فقط کد پیامکی همین شماره مصرف می‌شود و otpListener همان مسیر تأیید را اجرا می‌کند.
        viewLifecycleOwner.lifecycleScope.launch {
            SmsCodeInbox.codes
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { item ->
                    if (item == null || item.phone != iranMobile(phone) || authViewModel.busy.value == true) return@collect
                    SmsCodeInbox.consume()
                    // otpListener متعلق به همین صفحه است و فقط وقتی otp کامل شد اجرا می‌شود.
                    binding.edtPhoneVerificationCode.setOTP(item.value)
                }
        }
    }

    private fun updateCountdown() {
        timer?.cancel()
        // Clamped at zero, so a deadline already passed, as after a long pause, shows the ready
        // label at once.
        val remaining = (resendAt - android.os.SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        if (remaining == 0L) {
            binding.btnResendCode.text = "ارسال دوبارهٔ کد"
            binding.btnResendCode.isEnabled = authViewModel.busy.value != true
            return
        }
        binding.btnResendCode.isEnabled = false
        timer = object : android.os.CountDownTimer(remaining, 1_000L) {
            override fun onTick(left: Long) {
                // Formats minutes and zero-padded seconds: left = 65_000 gives 65_000 / 60_000 = 1
                // and 65 % 60 = 5, shown as 1:05.
                _binding?.btnResendCode?.text = "ارسال دوباره در ${left / 60_000}:${((left / 1_000) % 60).toString().padStart(2, '0')}"
            }
            override fun onFinish() {
                _binding?.btnResendCode?.text = "ارسال دوبارهٔ کد"
                _binding?.btnResendCode?.isEnabled = authViewModel.busy.value != true
            }
        }.start()
    }

    override fun onSaveInstanceState(out: Bundle) {
        // Saving the absolute deadline lets a recreated view continue the same countdown.
        out.putLong("resend_at", resendAt)
        super.onSaveInstanceState(out)
    }

    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        // Pairs with the registration in onViewCreated; a view that is created again registers
        // once more.
        requireContext().unregisterReceiver(smsReceiver)
        // کد پیامک فقط هنگام خروج واقعی از صفحه یا بسته‌شدن اکتیویتی پاک می‌شود، نه در چرخش صفحه.
        if (isRemoving || requireActivity().isFinishing) SmsCodeInbox.finish(phone)
        // Cleared only after the timer is cancelled and the receiver removed, so neither can reach
        // a destroyed view.
        _binding = null
        super.onDestroyView()
    }
}
