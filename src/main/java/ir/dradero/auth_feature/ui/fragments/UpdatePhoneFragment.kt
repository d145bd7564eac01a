/*
 * Lets the user enter a new mobile number and request a verification code for an "update" flow.
 * Clicking the button normalizes and validates the number, shows a loading dialog and calls
 * sendOtp. The view model's busy state disables the button while a request runs. The OTP observer
 * closes the dialog and either moves on to phone verification or shows the server's message.
 */
package ir.dradero.auth_feature.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.auth_feature.R
import ir.dradero.auth_feature.databinding.FragmentUpdatePhoneBinding
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.showLoading
import ir.dradero.common.utils.toPhoneAuth
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.validator.iranPhone

@AndroidEntryPoint
class UpdatePhoneFragment : Hilt_UpdatePhoneFragment() {
    lateinit var binding: FragmentUpdatePhoneBinding
    lateinit var loadingDialog: Dialog
    /**
     * This AuthViewModel is scoped to this fragment through viewModels(), so its otp and busy
     * LiveData belong to this screen alone.
     */
    val authViewModel: AuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_update_phone,
            container,
            false
        )
        observeOtp()

        with(binding) {
            btnUpdatePhone.setOnClickListener {
                // When iranMobile returns a value, a leading "0" is added to it before validation.
                // When it returns null, the raw field text is validated as typed.
                val normalizedPhone = iranMobile(edtPhone.text.toString())
                val phone = if (normalizedPhone != null) { "0$normalizedPhone" } else { edtPhone.text.toString() }

                val result = iranPhone.validate(
                    input = phone
                )
                if (result.isValid) {
                    // The dialog reference is kept so the OTP observer can dismiss it later.
                    loadingDialog = showLoading()
                    authViewModel.sendOtp(to = phone, type = "update")
                } else {
                    Toast.makeText(requireContext(), "شماره موبایل معتبر نیست", Toast.LENGTH_LONG).show()
                }
            }
        }

        authViewModel.busy.observe(viewLifecycleOwner) { busy ->
            binding.btnUpdatePhone.isEnabled = !busy
            binding.btnUpdatePhone.text = if (busy) "در حال ارسال کد…" else  "دریافت کد تأیید"
        }

        return binding.root
    }

    private fun observeOtp() {
        authViewModel.otpLiveData.observe(viewLifecycleOwner) { otpResponse ->
            if (otpResponse == null) return@observe
            // A response can arrive before any click has assigned loadingDialog, so the dialog is
            // dismissed only if it was initialized.
            if (::loadingDialog.isInitialized) {
                loadingDialog.dismiss()
            }
            authViewModel.consumeOtp()
            if(otpResponse.code == 1){//success
                // A code of 1 opens phone verification with the field's current text, not the
                // normalized phone that was sent.
                toPhoneAuth("update",binding.edtPhone.text.toString(),"update","update_phone")
            }else {
                Toast.makeText(
                    requireContext(),
                    otpResponse.message,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
