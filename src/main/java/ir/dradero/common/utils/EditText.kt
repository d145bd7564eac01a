/*
 * Adds text-change helpers to EditText: one reports each change, and one runs a callback after
 * typing pauses.
 */
package ir.dradero.common.utils

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Passes the full current text to onChange on every edit, including edits made in code.
 */
fun EditText.watch(onChange: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChange(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {}
    })
}

fun EditText.onTypingFinished(mills: Long = 500L, onFinish: () -> Unit) {
    // Each onTypingFinished call keeps its own timer, so calling it twice adds two independent
    // debouncers.
    var timer: CountDownTimer? = null
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Cancelling here drops the pending timer; with a 500 ms delay, edits at 0 and 300 ms
            // fire once, at 800 ms.
            timer?.cancel()
        }

        override fun afterTextChanged(s: Editable?) {
            // onFinish fires mills after the last edit; the one-second tick interval is unused.
            timer = object : CountDownTimer(mills, 1000L) {

                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    onFinish.invoke()
                }

            }
            timer?.start()
        }
    })
}
