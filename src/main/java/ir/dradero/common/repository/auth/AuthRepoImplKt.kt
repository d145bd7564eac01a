package ir.dradero.common.repository.auth

import com.google.gson.Gson
import ir.dradero.common.models.LoginResponse
import ir.dradero.common.models.OtpResponse
import ir.dradero.common.models.UpdatePhone
import ir.dradero.common.utils.iranMobile
import retrofit2.Response
import java.io.IOException
import java.util.concurrent.CancellationException

// Wraps the call in a Result; coroutine cancellation is always rethrown.
private suspend inline fun <T> authCall(block: suspend () -> T): Result<T> =
    try {
        // The suspending block runs inside the try, so its exceptions become a Result.
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

/**
 * Returns the body of a successful response. A failed response is returned only if it parses as a
 * known error shape; otherwise IOException is thrown with the HTTP code.
 */
private fun <T> Response<T>.authBody(type: Class<T>): T {
    if (isSuccessful) {
        return body() ?: throw IOException("پاسخ خالی از سرویس ورود دریافت شد")
    }

    // A failed response may still carry a typed error body the caller can show.
    val errorJson = errorBody()?.use { it.string() }
    if (!errorJson.isNullOrBlank()) {
        // A malformed error body becomes null here, falls to the else branch and is rejected.
        val parsed = runCatching { Gson().fromJson(errorJson, type) }.getOrNull()
        val isUsableErrorContract = when (parsed) {
            is LoginResponse -> !parsed.success && parsed.data != null
            is OtpResponse -> parsed.code != 1 && !parsed.message.isNullOrBlank()
            is UpdatePhone -> !parsed.success
            else -> false
        }
        @Suppress("UNCHECKED_CAST")
        if (isUsableErrorContract) return parsed as T
    }

    throw IOException("سرویس ورود پاسخ معتبر نداد (HTTP ${code()})")
}

/**
 * Throws instead of returning null, so callers get either the iranMobile form or an exception.
 */
private fun canonicalPhone(value: String): String =
    iranMobile(value)
        ?: throw IllegalArgumentException("شماره موبایل معتبر نیست")
