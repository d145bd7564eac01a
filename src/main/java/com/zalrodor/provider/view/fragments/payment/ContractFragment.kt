/*
 * Lists the wallets available for a contract and pays with the one the user selects. onViewCreated
 * reads the contract and a JSON-serialized payment provider from the arguments, builds the view
 * model and fills the header. It then shows a progress overlay until the wallet list arrives. If
 * loading fails, it shows a timeout toast and pops the back stack. The pay button needs both a
 * selected wallet and provider data that parses as Contract.Params; pay then shows button progress
 * and hands the transfer result to PayObserver together with the callback URL.
 */
package com.zalrodor.provider.view.fragments.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.zalrodor.Wallet
import com.zalrodor.contract.Contract
import com.zalrodor.provider.R
import com.zalrodor.provider.core.model.toSerialize
import com.zalrodor.provider.core.view.ButtonProgress
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.view.adapters.WalletAdapter
import com.zalrodor.provider.viewModel.ContractFragmentViewModel
import com.zalrodor.provider.viewModel.createWalletViewModel

class ContractFragment : BasePaymentProviderFragment() {
    /**
     * Stays null until the first wallet list arrives, so a pay click before that returns without
     * doing anything.
     */
    private var adapter: WalletAdapter? = null
    private lateinit var viewModel: ContractFragmentViewModel
    override fun getLayout(viewGroup: ViewGroup?): Int {

        return R.layout.fragment_contract_wallet_payment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contract = arguments?.getSerializable("EXTRA_CONTRACT") as Contract
        val provider: AuthorityInfo.PaymentProvider? =
            arguments?.getString("EXTRA_SERIALIZED_OBJECT")?.let {
                // The provider is optional; when the extra is absent the header icon gets null and
                // pay does nothing.
                GsonBuilder().create().fromJson(it, object : TypeToken<AuthorityInfo.PaymentProvider>() {}.type)
            }

        viewModel =
            ContractFragmentViewModel.createWalletViewModel(contract).create(ContractFragmentViewModel::class.java)
        headerView?.setTitle(contract.menu?.title)
        headerView?.img?.load(provider?.icon, true)


        // The overlay is hidden only once a non-null wallet list arrives; on the failure path the
        // fragment leaves through the back stack instead.
        fadeProgressVisible(true)
        viewModel.wallets.observe(this) { result ->
            val wallets = result.getOrNull()
            // Both a failed Result and a successful Result that holds null take this branch.
            if (wallets == null) {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.zp_sdk_error_timeout),
                    Toast.LENGTH_SHORT
                )
                    .show()
                fragmentManager?.popBackStack()

                return@observe
            }

            // Each emission replaces the adapter, and the pay click reads its lastSelectedWallet.
            adapter = WalletAdapter(wallets)
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                adapter = this@ContractFragment.adapter
            }

            fadeProgressVisible(false)

        }

        requireView().findViewById<ButtonProgress>(R.id.btn_pay).setOnClickListener {
            val selectedItem = adapter?.let {
                it.lastSelectedWallet
            } ?: return@setOnClickListener

            // The provider's data is turned back into JSON and parsed as Contract.Params to get
            // the authority and the callback; if Gson returns null, the click ends here.
            val data = provider?.data.toSerialize()

            val params =
                GsonBuilder().create().fromJson<Contract.Params>(
                    data,
                    object : TypeToken<Contract.Params>() {}.type
                ) ?: return@setOnClickListener

            pay(
                adapter?.lastSelectedWallet,
                params.authority,
                params.callback
            )
        }

    }

    /**
     * Shows progress on the pay button and disables the root view before starting the transfer,
     * whose LiveData result goes to PayObserver with the callback URL.
     */
    private fun pay(wallet: Wallet?, authority: String?, verificationUrlCallback: String) {
        requireView().findViewById<ButtonProgress>(R.id.btn_pay)
            .progressVisibility = true
        view?.isEnabled = false
        viewModel.transfer(
            wallet?.walletId,
            authority,
        ).observe(this, PayObserver(this, verificationUrlCallback))
    }

}
