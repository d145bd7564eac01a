/*
 * Builds the sign-up screen, which collects a name, phone and password, validates them and asks
 * AuthViewModel to send a one-time code. On a valid Next tap it opens a loading dialog, saves the
 * three values in fields and calls sendOtp. The otpLiveData observer closes that dialog and
 * consumes the answer. It then either goes to phone authentication with the saved values or shows
 * the answer's message. A busy observer disables Next while a send runs, and a preferences flag
 * shows the privacy dialog automatically only while the flag is unset.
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
import cn.pedant.SweetAlert.SweetAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.auth_feature.R
import ir.dradero.auth_feature.databinding.FragmentSignUpBinding
import ir.dradero.common.utils.getShared
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.showLoading
import ir.dradero.common.utils.toPhoneAuth
import ir.dradero.common.utils.toSignIn
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.validator.min
import ir.dradero.validator.integer
import ir.dradero.validator.iranPhone
import ir.dradero.validator.required
import ir.dradero.validator.validator

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment() {

    /**
     * viewModels() scopes this to the fragment, so both observers and the click handlers use the
     * same instance.
     */
    val authViewModel: AuthViewModel by viewModels()
    lateinit var binding: FragmentSignUpBinding
    /**
     * Assigned only in the Next handler after validation passes, and read by the otpLiveData
     * observer when navigating.
     */
    lateinit var name:String
    lateinit var phone:String
    lateinit var password:String
    lateinit var loadingDialog: Dialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_sign_up, container, false)

        // نمایش دیالوگ حریم خصوصی فقط یک بار
        val prefs = requireContext().getShared()
        // A null preferences object skips the dialog entirely. The flag is written right after
        // show, so closing the dialog without confirming still counts as shown.
        if (prefs != null && !prefs.getBoolean("privacy_show", false)) {
            showPrivacyDialog()
            prefs.edit().putBoolean("privacy_show", true).apply()
        }

        // Only a send started by the Next button reaches this observer, as each answer is consumed
        // once handled, so loadingDialog has already been assigned before dismiss runs.
        authViewModel.otpLiveData.observe(viewLifecycleOwner){
            if (it == null) return@observe
            loadingDialog.dismiss()
            authViewModel.consumeOtp()
            // Only code 1 leads to phone authentication; any other code shows the answer's message
            // as a toast.
            if (it.code==1){

                // name, phone and password are stored before the click starts sendOtp, whose
                // answer may arrive before sendOtp returns, so they hold the submitted values here.
                toPhoneAuth(name,phone,password )

            }else{
                Toast.makeText(requireContext(),it.message,Toast.LENGTH_SHORT).show()
            }
        }

        binding.btnGoLogin.setOnClickListener {
            toSignIn()

        }

        binding.btnNextLogin.setOnClickListener {
            val validator = validator<SignUpFormValidation> {
                mustBe(SignUpFormValidation::name, min(5))
                mustBe(SignUpFormValidation::phone, iranPhone).andMustBe(integer)
                mustBe(SignUpFormValidation::password, required)
            }.setErrors {
                on("نام باید حداقل 5 کاراکتر باشد", min(5))
                on("شماره موبایل معتبر نیست", iranPhone)
                on("شماره موبایل باید عدد باشد", integer)
                on("رمزعبور را وارد کنید", required)
            }

            val inputName = binding.edtName.text.toString()

            // When iranMobile returns a value it gets a leading "0". When it returns null the raw
            // text is kept, so the iranPhone and integer rules judge the unconverted input.
            val inputPhone = iranMobile(binding.edtPhone.text.toString())
                ?.let{"0$it"} ?: binding.edtPhone.text.toString()

            val inputPassword = binding.edtPassword.text.toString()

            val result = validator.validate(SignUpFormValidation(inputName,inputPhone,inputPassword))
            if (result.hasError) {
                // Only the first error is shown, even when several fields fail.
                Toast.makeText(requireContext(),result.errors.first().message,Toast.LENGTH_SHORT).show()
            } else {
                loadingDialog = showLoading()
                this.name = result.validated.name
                this.phone = result.validated.phone
                this.password = result.validated.password
                authViewModel.sendOtp(
                    to = result.validated.phone
                )

            }
        }

        // نمایش دوباره تعهدنامه در صورت تمایل کاربر
        binding.privacyLayout.setOnClickListener {
            showPrivacyDialog()
        }

        // اضافه کردن Observe برای busy
        authViewModel.busy.observe(viewLifecycleOwner) { isBusy ->
            binding.btnNextLogin.isEnabled = !isBusy
            // While busy, Next stays disabled, so a second tap cannot start another sendOtp before
            // the first answer arrives.
            binding.btnNextLogin.text = if (isBusy) "در حال ارسال کد…" else "دریافت کد تأیید"
        }

        // دکمهٔ نمایش/مخفی رمز
        binding.btnTogglePassword.setOnClickListener {
            // The check reads the state before switching. A masked field becomes visible and the
            // label changes to the hide text, and the reverse happens for a visible field.
            val isPassword = binding.edtPassword.transformationMethod is PasswordTransformationMethod
            binding.edtPassword.transformationMethod =
                if (isPassword) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            // Moves the cursor after the last character once the field is re-transformed, so
            // typing continues at the end.
            binding.edtPassword.setSelection(binding.edtPassword.text.length)
            binding.btnTogglePassword.text = if (isPassword) "پنهان\u200cکردن رمز" else "نمایش رمز"
        }


        return binding.root
    }

    /**
     * Called on first creation when the flag is unset and whenever privacyLayout is tapped. It
     * only shows text with a confirm label and records nothing.
     */
    fun showPrivacyDialog() {
        val dialog = SweetAlertDialog(requireContext(), SweetAlertDialog.NORMAL_TYPE)
        dialog.setTitleText("قوانین و حریم خصوصی")
        dialog.setContentText( "کاربرگرامی، تمامی اطلاعات درخواست شده اعم از شماره موبایل و ... برای ثبت نام فقط برای ساخت حساب کاربری برای شما در اپلیکیشن و تایید هویت شما، و ذخیره اشتراک و ... شما استفاده خواهد شد و هیچگونه سوئ استفاده ای در قبال آن نخواهد شد")
        dialog.setConfirmText("باشه")
        dialog.show()
    }

    /**
     * Input to the validator. result.validated returns an instance whose fields are copied into
     * name, phone and password.
     */
    data class SignUpFormValidation(val name:String,val phone:String,val password:String)



}
