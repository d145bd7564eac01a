package ir.dradero.common.repository.movie

import java.io.IOException
import java.util.concurrent.CancellationException
import retrofit2.HttpException
import retrofit2.Response

// Returns the body of a successful response, failing on HTTP errors or a missing body.
private fun <T> Response<T>.requiredBody(): T {
    if (!isSuccessful) {
        throw HttpException(this)
    }
    return body()
        ?: throw IOException("Empty API response")
}

// Wraps the outcome of block in a Result; cancellation is still propagated.
private suspend fun <T> movieCall(
    block: suspend () -> T,
): Result<T> = try {
    Result.success(block())
} catch (cause: CancellationException) {
    // Rethrown so a cancelled coroutine stops instead of being reported as an ordinary failure.
    throw cause
} catch (cause: Exception) {
    // HTTP errors and empty bodies thrown by requiredBody end up here as failures.
    Result.failure(cause)
}
