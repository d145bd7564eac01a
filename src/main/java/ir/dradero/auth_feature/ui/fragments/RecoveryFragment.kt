/*
 * A password-recovery screen takes a phone number, either from the "phone" argument or typed by
 * the user, plus a new password entered twice, and asks the shared AuthViewModel to send a
 * "resetpass" code. A tap on the next button runs the validator and then an equality check. On
 * success it stores phone and password in fields, shows a loading dialog and calls sendOtp. The
 * otpLiveData observer closes that dialog and consumes the answer. On code 1 it passes the stored
 * values to toPhoneAuth; otherwise it shows the returned message.
 */
package ir.dradero.auth_feature.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.auth_feature.R
import ir.dradero.auth_feature.databinding.FragmentRecoveryBinding
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.showLoading
import ir.dradero.common.utils.toPhoneAuth
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.validator.integer
import ir.dradero.validator.iranPhone
import ir.dradero.validator.required
import ir.dradero.validator.validator

@AndroidEntryPoint
class RecoveryFragment: Hilt_RecoveryFragment() {
    lateinit var binding: FragmentRecoveryBinding
    val authViewModel: AuthViewModel by viewModels()
    lateinit var loadingDialog: Dialog
    /**
     * Set by the click handler from validated input and read back by the otp observer; phone may
     * also come from the argument, so either path must run before the observer uses it.
     */
    lateinit var password: String
    lateinit var phone: String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recovery, container, false)
        // "0" means no phone was passed in, so the user has to type it
        val isExtraPhone = requireArguments().getString("phone")!! != "0"
        // With a passed phone, the phone field and its hint are hidden and that value feeds every
        // submit instead of typed text.
        if (isExtraPhone) {
            phone = requireArguments().getString("phone")!!
            binding.edtPhone.visibility = View.GONE
            binding.txtPhoneHint.visibility = View.GONE

        }
        authViewModel.otpLiveData.observe(viewLifecycleOwner) {
            // loadingDialog is only assigned on a submit that passes validation; each answer is
            // consumed once handled, so only an answer to a send from this screen gets here.
            if (it == null) return@observe
            loadingDialog.dismiss()
            authViewModel.consumeOtp()
            if (it.code == 1) {
                toPhoneAuth(
                    "recovery",
                    phone,
                    password,
                    "recovery"
                )
            } else {
                Toast.makeText(
                    requireContext(),
                    it.message,
                    Toast.LENGTH_SHORT
                ).show()
            }

        }
        binding.btnRecoveryNext.setOnClickListener {
            // Phone must pass both iranPhone and integer, while the two password fields are only
            // required; the validator never compares them, which is why a separate equality check
            // follows.
            val validator = validator<RecoveryFormValidation> {
                mustBe(
                    RecoveryFormValidation::phone,
                    iranPhone
                ) andMustBe
                        integer
                mustBe(
                    RecoveryFormValidation::password,
                    required
                )
                mustBe(
                    RecoveryFormValidation::passwordConfirm,
                    required
                )


            }.setErrors {
                // Messages are bound to rules, not fields, so an empty password or an empty
                // confirmation both produce the same text.
                on("شماره موبایل معتبر نیست", iranPhone)
                on("شماره موبایل باید عدد باشد", integer)
                on("رمزعبور را وارد کنید", required)
            }
            // Both branches put "0" before what iranMobile returns; when it returns null the raw
            // text is used unchanged, and the validator then judges that raw text.
            val inputPhone = if (isExtraPhone) {
                "0"+ (phone.iranMobile() ?: phone)

            } else {
                val inputPhone = binding.edtPhone.text.toString().iranMobile()
                if (inputPhone != null) "0${inputPhone}" else binding.edtPhone.text.toString()
            }
            val inputPass = binding.edtPassword.text.toString()
            val inputPassConfirm = binding.edtPasswordConfirm.text.toString()

            val result = validator.validate(
                RecoveryFormValidation(
                    phone = inputPhone,
                    password = inputPass,
                    passwordConfirm = inputPassConfirm
                )
            )

            // Only the first error is shown, so the user sees one problem per tap.
            if (result.hasError) {
                Toast.makeText(
                    requireContext(),
                    result.errors.first().message, Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            } else {
                // Reached only when every rule passed; two filled but different passwords stop
                // here without any request.
                if (result.validated.password != result.validated.passwordConfirm) {
                    Toast.makeText(
                        requireContext(),
                        "رمزعبور ها یکسان نیستند",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                } else {
                    loadingDialog = showLoading()
                    // The validated values, not the raw field text, are kept, so toPhoneAuth later
                    // receives exactly what was sent.
                    phone = result.validated.phone
                    password = result.validated.password
                    authViewModel.sendOtp(
                        to = phone,
                        type = "resetpass"
                    )
                }
            }
        }
        // While busy is true the button is disabled, which keeps repeated taps from starting
        // another send.
        authViewModel.busy.observe(viewLifecycleOwner) { busy ->
            binding.btnRecoveryNext.isEnabled = !busy
            binding.btnRecoveryNext.text = if (busy) "در حال ارسال کد…" else "دریافت کد تأیید"
        }
        binding.btnTogglePassword.setOnClickListener {
            // The password field's current state decides the direction for both fields: if it is
            // masked, both become visible, otherwise both are masked.
            val hiddenPassword = binding.edtPassword.transformationMethod is PasswordTransformationMethod
            val newTM =
                if (hiddenPassword)
                    HideReturnsTransformationMethod.getInstance()
                else
                    PasswordTransformationMethod.getInstance()
            binding.edtPassword.transformationMethod = newTM
            // Each field's cursor is placed back at the end of its text after the transformation
            // is swapped.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
            binding.edtPasswordConfirm.transformationMethod = newTM
            binding.edtPasswordConfirm.setSelection(binding.edtPasswordConfirm.text.length)
            // The label names the action the next tap will perform.
            binding.btnTogglePassword.text =if (hiddenPassword) "پنهان‌کردن رمز" else "نمایش رمز"
        }
        return binding.root
    }
    /**
     * Plain holder read by the validator through property references; result.validated returns
     * this type.
     */
    data class RecoveryFormValidation(
        val phone: String,
        val password: String,
        val passwordConfirm: String

    )

}
