/*
 * Implements the auth repository on top of AuthApi. Each operation normalizes the phone number
 * with canonicalPhone, calls the API, and converts the Retrofit response with authBody, all inside
 * authCall, so any exception becomes a failed Result. A rejected phone number throws before the
 * network call and ends up as that failure. An HTTP error whose JSON body parses into the expected
 * type and signals failure is returned as a successful Result, so callers must also check the
 * body's own success fields.
 */
package ir.dradero.common.repository.auth

import com.google.gson.Gson
import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone
import ir.dradero.common.network.AuthApi
import ir.dradero.common.utils.iranMobile
import ir.dradero.common.utils.latinDigits
import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.Response

class AuthRepoImpl(private val authApi: AuthApi) : AuthRepo {

    override suspend fun sendOtp(countryCode: String, to: String, type: String) =
        authCall {
            val response = authApi.sendOtp(countryCode, canonicalPhone(to), type)
            response.authBody(OtpResponse::class.java)
        }

    override suspend fun resendOtp(countryCode: String, to: String, type: String) =
        authCall {
            val response = authApi.resendOtp(countryCode, canonicalPhone(to), type)
            response.authBody(OtpResponse::class.java)
        }

    override suspend fun signUp(
        name: String,
        countryCode: String,
        mobile: String,
        password: String,
        otp: String
    ) = authCall {
        // Only the OTP goes through latinDigits; name and password are sent unchanged.
        val response = authApi.signUp(name, countryCode, canonicalPhone(mobile), password, latinDigits(otp))
        response.authBody(LoginResponse::class.java)
    }

    override suspend fun signIn(phone: String, password: String) =
        authCall {
            // The country code is always Iran's (+98) here
            val response = authApi.signIn(canonicalPhone(phone), "+98", password)
            response.authBody(LoginResponse::class.java)
        }

    override suspend fun recovery(phone: String, newPassword: String, otp: String) =
        authCall {
            // The country code is always Iran's (+98) here
            val response = authApi.recovery(canonicalPhone(phone), "+98", latinDigits(otp), newPassword)
            response.authBody(LoginResponse::class.java)
        }

    override suspend fun updatePhone(
        newPhone: String,
        otp: String,
        token: String
    ) = authCall {
        // The country code is always Iran's (+98) here
        val response = authApi.updatePhone(token, "+98", canonicalPhone(newPhone), latinDigits(otp))
        response.authBody(UpdatePhone::class.java)
    }
}

// Wraps the call in a Result; coroutine cancellation is always rethrown.
private suspend inline fun <T> authCall(block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working instead of turning it into a failed
        // Result.
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

private fun <T> Response<T>.authBody(type: Class<T>): T {
    if (isSuccessful) {
        // A successful status with a null body is reported as an IOException.
        return body() ?: throw IOException("پاسخ خالی از سرویس ورود دریافت شد")
    }

    // A failed response may still carry a typed error body the caller can show.
    val errorJson = errorBody()?.use { it.string() }
    if (!errorJson.isNullOrBlank()) {
        // Malformed JSON or a mismatched shape yields null here, which falls through to the final
        // throw.
        val parsed = runCatching { Gson().fromJson(errorJson, type) }.getOrNull()
        // For example, an error body parsed as LoginResponse with success false and non-null data
        // is returned; with data null it is not.
        val isUsableErrorContract = when (parsed) {
            is LoginResponse -> !parsed.success && parsed.data != null
            is OtpResponse -> parsed.code != 1 && !parsed.message.isNullOrBlank()
            is UpdatePhone -> !parsed.success
            else -> false
        }
        // The cast holds because parsed was built by fromJson with this same type.
        @Suppress("UNCHECKED_CAST")
        if (isUsableErrorContract) return parsed as T
    }

    throw IOException("سرویس ورود پاسخ معتبر نداد (HTTP ${code()})")
}

/**
 * Throws IllegalArgumentException when iranMobile returns null; authCall turns it into a failure.
 */
private fun canonicalPhone(value: String): String =
    iranMobile(value)
        ?: throw IllegalArgumentException("شماره موبایل معتبر نیست")
