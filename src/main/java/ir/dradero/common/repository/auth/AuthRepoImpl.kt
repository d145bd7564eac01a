package ir.dradero.common.repository.auth

import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone
import ir.dradero.common.network.AuthApi
import ir.dradero.common.utils.latinDigits

/**
 * Repository for auth calls: each method routes its request through authCall and turns the
 * response into the given model class with authBody.
 */
class AuthRepoImpl(private val authApi: AuthApi) : AuthRepo {

    override suspend fun sendOtp(countryCode: String, to: String, type: String) =
        authCall {
            // Phone numbers go through canonicalPhone before every request, so sign-in, recovery
            // and phone updates send the same number format that sign-up stored.
            val response = authApi.sendOtp(countryCode, canonicalPhone(to), type)
            authBody(response, OtpResponse::class.java)
        }

    override suspend fun resendOtp(countryCode: String, to: String, type: String) =
        authCall {
            val response = authApi.resendOtp(countryCode, canonicalPhone(to), type)
            authBody(response, OtpResponse::class.java)
        }

    override suspend fun signUp(
        name: String,
        countryCode: String,
        mobile: String,
        password: String,
        otp: String
    ) = authCall {
        // The OTP goes through latinDigits before sending, so a code typed in another digit script
        // reaches the server as Latin digits; the password is sent as typed.
        val response = authApi.signUp(name, countryCode, canonicalPhone(mobile), password, latinDigits(otp))
        authBody(response, LoginResponse::class.java)
    }

    override suspend fun signIn(phone: String, password: String) =
        authCall {
            // The country code is always Iran's (+98) here
            val response = authApi.signIn(canonicalPhone(phone), "+98", password)
            authBody(response, LoginResponse::class.java)
        }

    override suspend fun recovery(phone: String, newPassword: String, otp: String) =
        authCall {
            // The country code is always Iran's (+98) here
            val response = authApi.recovery(canonicalPhone(phone), "+98", latinDigits(otp), newPassword)
            authBody(response, LoginResponse::class.java)
        }

    override suspend fun updatePhone(
        newPhone: String,
        otp: String,
        token: String
    ) = authCall {
        // The country code is always Iran's (+98) here
        val response = authApi.updatePhone(token, "+98", canonicalPhone(newPhone), latinDigits(otp))
        authBody(response, UpdatePhone::class.java)
    }
}
