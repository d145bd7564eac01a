/*
 * Runs one support request and applies its outcome only if revision still equals the
 * requestRevision taken when it started, so stale replies are dropped. Success clears busy and the
 * status text. Failure re-enables the form and shows a message. For reads, failure also adds a
 * retry button.
 */
package ir.dradero.common.support

import com.google.gson.JsonObject
import java.util.concurrent.CancellationException
import android.widget.Toast

internal suspend fun SupportActivity.performRequest(
    action: suspend () -> JsonObject,
    requestRevision: Int,
    isMutation: Boolean,
    onSuccess: (JsonObject) -> Unit,
) {
    try {
        val payload = action()
        if (requestRevision != revision) return
        busy = false
        if (isMutation) {
            mutationUncertain = false
            enableForm(true)
        }
        status.text = ""
        onSuccess(payload)
    } catch (cancel: CancellationException) {
        // Rethrown so that coroutine cancellation is not shown as a request failure.
        throw cancel
    } catch (error: Exception) {
        if (requestRevision != revision) return
        busy = false
        enableForm(true)
        // A write may already have been stored unless the server clearly rejected it.
        val canBeApplied = if (isMutation) {
            (error as? SupportFailure)?.let { failure ->
                failure.status >= 500 || failure.status !in 400..499 || failure.status == 409
            } ?: true
        } else false
        // A mutation stays uncertain on 409, any 5xx or non-4xx status, or a non-SupportFailure
        // error; 400 or 401 clears it.
        if (isMutation) mutationUncertain = canBeApplied
        val failureMessage = (error as? SupportFailure)?.message ?: "ارتباط با پشتیبانی برقرار نشد؛ دوباره تلاش کن"
        status.text = failureMessage + if (canBeApplied) {
            "\nپیش از ارسال دوباره، فهرست/گفتگو را بررسی کن؛ ممکن است پیام ثبت شده باشد."
        } else ""
        if (error is SupportFailure && error.status == 401) {
            Toast.makeText(this, "دوباره وارد حساب برنامه شو", Toast.LENGTH_LONG).show()
        }
        if (!isMutation) add(button("تلاش دوباره") { RequestRetryAction(this).invoke() })
    }
}
