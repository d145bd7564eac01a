/*
 * Runs the sign-in screen: it checks the phone and password, passes them to the shared auth view
 * model, and reacts to that model's busy and login LiveData. submit() stores the normalized phone
 * before it calls signIn, and the login observer later saves that phone with the returned user id
 * and token, so these steps must run in that order. The phone is also kept in the saved-state
 * bundle. A failed or incomplete response shows an error text. A good response saves the login and
 * goes home with the back stack cleared.
 */
package ir.dradero.auth_feature.ui.fragments

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.auth_feature.databinding.FragmentSignInBinding
import ir.dradero.common.utils.hide
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.toHome
import ir.dradero.common.utils.toRecovery
import ir.dradero.common.utils.toSignUp
import ir.dradero.common.viewmodels.AuthViewModel

@AndroidEntryPoint
class SignInFragment : Hilt_SignInFragment() {

    private var _binding: FragmentSignInBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException.
     */
    private val binding get() = checkNotNull(_binding)

    private val authViewModel: AuthViewModel by viewModels()

    /**
     * The observer saves this value, not the live field text, so edits made after submitting don't
     * change the stored phone.
     */
    private var submittedPhone: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignInBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restored so that a login result handled after recreation is still saved with the
        // submitted phone. It is empty when there is no saved state.
        submittedPhone = savedInstanceState?.getString(STATE_SUBMITTED_PHONE).orEmpty()

        binding.btnGoSignUp.setOnClickListener { toSignUp() }
        binding.btnRecoveryPassword.setOnClickListener {
            val mobile = binding.edtPhone.text.toString().iranMobile()
            // Recovery always gets a number starting with "0", even when the input is invalid
            val prefilled = mobile?.let { "0$it" } ?: "0"
            toRecovery(phone = prefilled)
        }
        binding.btnSignIn.setOnClickListener { submit() }

        binding.edtPassword.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
                true
            } else false
        }

        binding.btnShowPassword.setOnClickListener {
            // The current transformation decides the toggle: a masked password becomes visible,
            // and anything else becomes masked again.
            val isHidden = binding.edtPassword.transformationMethod is PasswordTransformationMethod
            binding.edtPassword.transformationMethod =
                if (isHidden) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            binding.btnShowPassword.text = if (isHidden) "پنهان\u200cکردن رمز" else "نمایش رمز"
            // Puts the caret back after the last character once the transformation has been
            // swapped.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
        }

        // While busy, every input and button is disabled. submit() also checks busy itself, so a
        // second request can't start.
        authViewModel.busy.observe(viewLifecycleOwner) { busy ->
            binding.btnSignIn.isEnabled = !busy
            binding.btnGoSignUp.isEnabled = !busy
            binding.btnRecoveryPassword.isEnabled = !busy
            binding.edtPhone.isEnabled = !busy
            binding.edtPassword.isEnabled = !busy
            binding.btnSignIn.text = if (busy) "در حال ورود…" else "ورود به DradeRo"
            binding.loginProgress.isVisible = busy
        }

        authViewModel.loginLiveData.observe(viewLifecycleOwner) { res ->
            if (res == null) return@observe
            val data = res.data
            // A response counts as a success only when the flag is true and both user_id and
            // access_token are non-blank. Any other response takes the error path.
            if (!res.success || data == null || data.user_id.isNullOrBlank() || data.access_token.isNullOrBlank()) {
                // Blank strings become null so they fall through. The order is msg, then message,
                // then the fixed fallback text.
                binding.txtLoginError.text = data?.msg?.ifBlank { null }
                    ?: data?.message?.ifBlank { null }
                    ?: "ورود کامل نشد؛ لطفاً دوباره تلاش کنید"
                binding.txtLoginError.isVisible = true
                // Consumed on both paths once the result has been handled.
                authViewModel.consumeLogin()
                return@observe
            }
            // The display name falls back in the same way: display_name, then name, then a
            // default.
            authViewModel.saveLogin(
                userId = data.user_id,
                phone = submittedPhone,
                token = data.access_token,
                name = data.display_name
                    ?.takeIf { it.isNotBlank() }
                    ?: data.name?.takeIf { it.isNotBlank() }
                    ?: "کاربر DradeRo"
            )
            binding.edtPassword.text?.clear()
            authViewModel.consumeLogin()
            toHome(clearBackStack = true)
        }
    }

    private fun submit() {
        // Blocks keyboard Done submissions while a request is still running.
        if (authViewModel.busy.value == true) return

        val phone = binding.edtPhone.text.toString().iranMobile()
        val pass = binding.edtPassword.text.toString()

        binding.txtLoginError.hide()

        // The phone is checked first. When both inputs are invalid, only the phone error shows and
        // the phone field gets focus.
        when {
            phone == null -> {
                binding.edtPhone.error = "شماره موبایل معتبر وارد کنید"; binding.edtPhone.requestFocus()
            }
            pass.isEmpty() -> {
                binding.edtPassword.error = "رمز عبور را وارد کنید"; binding.edtPassword.requestFocus()
            }
            else -> {
                submittedPhone = phone
                authViewModel.signIn(phone, pass)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(STATE_SUBMITTED_PHONE, submittedPhone)
        super.onSaveInstanceState(outState)
    }

    /**
     * The fragment can outlive its view, so the binding is dropped here and stops holding on to
     * destroyed views.
     */
    override fun onDestroyView() { _binding = null; super.onDestroyView() }

    companion object { private const val STATE_SUBMITTED_PHONE = "submitted_phone" }
}
