/*
 * Opens a payment endpoint returned by the server. apply adds token, params, otp and authority to
 * the endpoint as query parameters and then chooses how to open it. When the gateway activity
 * class exists and resolves, a zmpg URI starts that activity for a result, https opens in a Custom
 * Tab, and any other scheme opens a fixed start-pay URL built from the authority. Without that
 * activity, https still opens in a Custom Tab and everything else uses the same fallback URL.
 */
package com.zalrodor.toolbox

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import com.zalrodor.provider.model.response.ShetabResponse

class ShetabRouter(private val context: FragmentActivity) {

    companion object {
        const val MPG_COMPONENT_NAME =
            "com.zalrodor.provider.mpg.MobilePaymentGatewayActivity"
        private const val TOKEN_KEY = "token"
        private const val PARAMS_KEY = "params"
        private const val OTP_KEY = "otp"
        private const val AUTHORITY_KEY = "authority"
    }

    fun apply(response: ShetabResponse){
        val uri = Uri.parse(response.endpoint)
            .buildUpon()
            .appendQueryParameter(TOKEN_KEY, response.params?.token)
            .appendQueryParameter(PARAMS_KEY, response.params?.params)
            .appendQueryParameter(OTP_KEY, response.params?.harim)
            .appendQueryParameter(AUTHORITY_KEY, response.authority)
            .build()
        when {
            // The request code is RESULT_FIRST_USER + 1001, which is 1002, and the activity's
            // result handling has to check for that value.
            hasMPG -> when (uri.scheme) {
                "zmpg" -> context.startActivityForResult(
                    mpgIntent.apply { data = uri },
                    AppCompatActivity.RESULT_FIRST_USER + 1001
                )
                "https" -> CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(context, uri)
                else -> CustomTabsIntent.Builder()
                    .build()
                    .launchUrl(context, Uri.parse("https://gateway.example/pg/StartPay/${response.authority}"))
            }
            uri.scheme == "https" -> CustomTabsIntent.Builder()
                .build()
                .launchUrl(context, uri)
            else -> CustomTabsIntent.Builder()
                .build()
                .launchUrl(context, Uri.parse("https://gateway.example/pg/StartPay/${response.authority}"))
        }
    }

    /**
     * This intent is only built after hasMPG is true, because Class.forName throws when the class
     * is absent.
     */
    private val mpgIntent
        get() = Intent(context, Class.forName(MPG_COMPONENT_NAME))

    /**
     * A missing class and an intent that resolves to no activity both count as no gateway.
     */
    private val hasMPG
        get() = try {
        context.packageManager.let {
            val intent = Intent(context, Class.forName(MPG_COMPONENT_NAME))
            intent.resolveActivityInfo(
                it,
                0
            ) != null
        }
    } catch (e: Exception) {
        false
    }
}
