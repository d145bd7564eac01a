/*
 * Shows a card payment screen for a provider passed as a serialized string in the fragment
 * arguments. The header gets the provider's title and a fixed image. Pressing pay asks the view
 * model to pay for the provider's authority and observes the returned LiveData. The button shows
 * progress until a result arrives. A success is handed to the router with the host activity, and a
 * failure is parsed into a local message shown as a toast.
 */
package com.zalrodor.provider.view.fragments.payment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.zalrodor.provider.R
import com.zalrodor.provider.core.model.toDeserialize
import com.zalrodor.provider.core.view.ButtonProgress
import com.zalrodor.provider.core.view.OnClickRateLimitListener
import com.zalrodor.provider.core.view.load
import com.zalrodor.provider.model.response.AuthorityInfo
import com.zalrodor.provider.viewModel.ShetabPaymentViewModel
import com.zalrodor.toolbox.SdkExceptionParser
import com.zalrodor.toolbox.ShetabRouter

class ShetabPaymentProviderFragment : BasePaymentProviderFragment() {


    override fun getLayout(viewGroup: ViewGroup?): Int {
        return R.layout.fragment_card_payment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built with the fragment as owner, so the model is scoped to this fragment.
        val model: ShetabPaymentViewModel =
                ViewModelProvider(this).get(ShetabPaymentViewModel::class.java)
        // If the argument is missing or does not deserialize, provider stays null, and the header
        // title and the pay action both fall back to null-safe paths.
        val data = arguments?.getString("EXTRA_SERIALIZED_OBJECT")
        val provider = data?.toDeserialize(AuthorityInfo.PaymentProvider::class.java)
        // headerView is set by the base class's onCreateView, which must have run before this.
        headerView?.setTitle(provider?.title)
        headerView?.img?.load(
                request = "https://cdn.payment-provider.example/sdk/assets/images/shetab.png",
                disableAnimation = true
        )


        getView()!!.findViewById<ButtonProgress>(R.id.btn_pay).setOnClickListener(object : OnClickRateLimitListener {
            override fun onClick(view: View?, limit: Int) {
                getView()!!.findViewById<ButtonProgress>(R.id.btn_pay).startProgress()
                // Without an authority no payment is requested and nothing is observed.
                provider?.authority?.let { authority ->
                    model.pay(authority).observe(viewLifecycleOwner, Observer { result ->
                        result.onSuccess { response ->
                            getView()!!.findViewById<ButtonProgress>(R.id.btn_pay)
                                    .stopProgress()
                            ShetabRouter(requireActivity()).apply(response)
                        }.onFailure {
                            getView()!!.findViewById<ButtonProgress>(R.id.btn_pay)
                                    .stopProgress()
                            // The failure is mapped to an SDK exception so its local message can
                            // be shown to the user.
                            val exception = SdkExceptionParser().parse(it)
                            Toast.makeText(context, exception.zalroDorLocalMessage, Toast.LENGTH_LONG).show()
                        }
                    })
                }
            }
        })

    }


}
