/*
 * Drives a profile screen that switches between a guest view and a signed-in view, sends its
 * buttons to navigation helpers, and shows subscription progress. Membership data flows from
 * refreshMembership, which needs the shared server timestamp in SaveInApp, into
 * MemberShipViewModel, whose LiveData observers render the result or an error and re-enable the
 * refresh button. The refresh button's enabled state also acts as an in-flight flag: it stays
 * disabled while a request runs, so timestamp updates do not start a second one. onResume
 * re-renders when SaveInApp.refresh is set, and onDestroyView releases the dialog and binding.
 */
package ir.dradero.profile_feature.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import cn.pedant.SweetAlert.SweetAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import ir.dradero.common.downloads.DownloadsActivity
import ir.dradero.common.support.SupportActivity
import ir.dradero.common.utils.Appearance
import ir.dradero.common.utils.Theme
import ir.dradero.common.utils.changeTheme
import ir.dradero.common.utils.getShared
import ir.dradero.common.utils.isDarkThemeEnabled
import ir.dradero.common.utils.startActivity
import ir.dradero.common.utils.toRecovery
import ir.dradero.common.utils.toSignIn
import ir.dradero.common.utils.toSignUp
import ir.dradero.common.utils.toUpdatePhone
import ir.dradero.common.utils.SaveInApp
import ir.dradero.common.viewmodels.AuthViewModel
import ir.dradero.common.viewmodels.MemberShipViewModel
import ir.dradero.profile_feature.databinding.FragmentProfileBinding
import ir.belbetro.subscription_feature.ui.controllers.PaymentActivity

/**
 * Profile screen: account info, membership status and app settings
 * (theme, downloads, support, appearance).
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because
     * _binding is null outside that window.
     */
    private val binding get() = checkNotNull(_binding)
    private var logoutDialog: SweetAlertDialog? = null

    private val authViewModel: AuthViewModel by viewModels()
    private val memberShipViewModel: MemberShipViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The checked state is set before the listener is attached, so restoring it does not call
        // changeTheme.
        binding.themeSwitch.isChecked = isDarkThemeEnabled()
        binding.themeSwitch.setOnCheckedChangeListener { _, isChecked ->
            changeTheme(if (isChecked) Theme.DARK else Theme.LIGHT)
        }

        binding.btnSupport.setOnClickListener {
            // Signed-out users are sent to sign-in instead of support.
            if (authViewModel.isUserAuthenticated) SupportActivity.launch(requireContext())
            else toSignIn()
        }

        binding.btnDownloads.setOnClickListener {
            DownloadsActivity.launch(requireContext())
        }

        binding.btnPersonalize.setOnClickListener {
            Appearance.showPicker(requireActivity())
        }

        binding.btnAuth.setOnClickListener {
            toSignIn()
        }

        binding.btnCreateAccount.setOnClickListener {
            toSignUp()
        }

        binding.layoutChangePhone.setOnClickListener {
            toUpdatePhone()
        }

        binding.layoutChangePassword.setOnClickListener {
            // Passes the stored phone so the recovery flow starts for the current account.
            toRecovery(phone = authViewModel.phone)
        }

        binding.btnBuySubscriptions.setOnClickListener {
            startActivity(PaymentActivity::class.java)
        }

        binding.btnRefreshSubscription.setOnClickListener {
            refreshMembership()
        }

        binding.layoutLogout.setOnClickListener {
            confirmLogout()
        }

        renderAccount()

        // Emissions are ignored while signed out; renderAccount hides the membership card in that
        // case anyway.
        memberShipViewModel.memberShipLevelLiveData.observe(viewLifecycleOwner) { membership ->
            if (!authViewModel.isUserAuthenticated) return@observe
            binding.btnRefreshSubscription.isEnabled = true
            binding.btnRefreshSubscription.text = "بررسی دوباره\u0654 اشتراک"
            binding.subscriptionLayout.isVisible = membership.hasSubscription
            binding.txtMembershipHint.text = if (membership.hasSubscription) "اشتراک شما فعال است" else "در حال حاضر اشتراک فعالی برای حساب شما ثبت نشده است."
            binding.btnBuySubscriptions.text = if (membership.hasSubscription) "تمدید اشتراک" else "خرید اشتراک"
            val remaining = membership.subscriptionRemaining.coerceAtLeast(0)
            val total = membership.totalSubscription.coerceAtLeast(0)
            // With remaining 12 and total 30 this gives 1200 / 30 = 40f; a total of 0 yields 0f
            // instead of dividing by zero, and coerceIn caps the result at 100 when remaining
            // exceeds total.
            val percent = if (total > 0) ((remaining.toDouble() * 100.0) / total.toDouble()).coerceIn(0.0, 100.0).toFloat() else 0f
            binding.progressSubscription.maxValue = 100f
            binding.progressSubscription.value = percent
            // When total is 0 the label shows only the remaining days, with no "of total" part.
            binding.txtSubscriptionStatus.text = if (total > 0) "$remaining از $total روز" else "$remaining روز باقی\u200cمانده"
            binding.txtSubscriptionRemaining.text = "زمان باقی\u200cمانده: $remaining روز"
        }
        // Reacts only to a true error for a signed-in user, and re-enables the button so the user
        // can retry.
        memberShipViewModel.membershipError.observe(viewLifecycleOwner) { hasError ->
            if (hasError && authViewModel.isUserAuthenticated) {
                binding.txtMembershipHint.text = "وضعیت اشتراک دریافت نشد؛ دوباره تلاش کن."
                binding.btnRefreshSubscription.isEnabled = true
                binding.btnRefreshSubscription.text = "تلاش دوباره"
            }
        }
        // LiveData replays the current value once the view starts, so a timestamp that is already
        // known triggers a refresh here; the isEnabled check skips it while a request is running.
        SaveInApp.timeStamp.observe(viewLifecycleOwner) { timeStamp ->
            if (timeStamp != null && binding.btnRefreshSubscription.isEnabled) refreshMembership()
        }
        // The null case is not covered by the observer above, so refreshMembership runs here only
        // to show the waiting-for-server-time hint.
        if (SaveInApp.timeStamp.value == null) refreshMembership()
    }

    private fun renderAccount() {
        val isAuth = authViewModel.isUserAuthenticated
        binding.guestCard.isVisible = !isAuth
        binding.layoutLoggedIn.isVisible = isAuth
        binding.membershipCard.isVisible = isAuth
        binding.needLoginSettings.isVisible = isAuth

        val shared = requireContext().getShared()
        // Missing preferences, a missing name and a blank name all fall back to the default label.
        binding.txtUserName.text = shared?.getString("user_name", null)?.takeIf { it.isNotBlank() } ?: "کاربر DradeRo"
        binding.txtUserPhone.text = shared?.getString("user_phone", "") ?: ""
    }

    private fun refreshMembership() {
        // Does nothing while signed out, so no request is sent without an account.
        if (!authViewModel.isUserAuthenticated) return
        val timeStamp = SaveInApp.timeStamp.value
        if (timeStamp == null) {
            binding.txtMembershipHint.text = "زمان سرور هنوز دریافت نشده؛ اتصال اینترنت را بررسی کن و دوباره تلاش کن."
            return
        }
        binding.txtMembershipHint.text = "در حال بررسی وضعیت اشتراک…"
        // Only the membership or error observers re-enable the button; if neither emits, it stays
        // disabled.
        binding.btnRefreshSubscription.isEnabled = false
        binding.btnRefreshSubscription.text = "در حال بررسی…"
        memberShipViewModel.getMemberShipLevel(timeStamp)
    }

    private fun confirmLogout() {
        // Stops a second tap from stacking another dialog over a visible one.
        if (logoutDialog?.isShowing == true) return
        logoutDialog = SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
            .setTitleText("خروج از حساب؟")
            .setContentText("برای دسترسی دوباره به حساب و اشتراک باید وارد شوی.")
            .setCancelText("ماندن در حساب")
            .setConfirmText("خروج")
            .showCancelButton(true)
            .setConfirmClickListener { dialog ->
                authViewModel.logout()
                // Re-renders at once so the guest card appears without waiting for onResume.
                renderAccount()
                dialog.dismissWithAnimation()
            }
        logoutDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        // The refresh flag is a one-shot signal; clearing it before rendering makes each set cause
        // exactly one re-render and refresh.
        if (_binding != null && SaveInApp.refresh) {
            SaveInApp.refresh = false
            renderAccount()
            refreshMembership()
        }
    }

    override fun onDestroyView() {
        // The dialog is dismissed before the view goes away so it does not outlive the view it was
        // shown from.
        logoutDialog?.dismiss()
        logoutDialog = null
        _binding = null
        super.onDestroyView()
    }
}
