/*
 * Robolectric checks of two core pieces. One is a progress button that keeps its label and stops
 * taking clicks while in progress. The other is an error builder that falls back to an "unknown"
 * type and message when the body is not JSON.
 */
package com.zalrodor.provider.core

import com.zalrodor.provider.core.repository.ZException
import com.zalrodor.provider.core.view.ButtonProgress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZalrodorTest {
    @Test
    fun buttonProgressBuiltInCodeTakesTextAndProgress() {
        val button = ButtonProgress(RuntimeEnvironment.getApplication())
        button.text = "Pay"
        // startProgress must leave the text as set and turn clickability off.
        button.startProgress()
        assertEquals("Pay", button.text)
        assertFalse(button.isClickable)
    }

    @Test
    fun errorBodyThatIsNotJsonGivesTheDefaultException() {
        val exception = ZException.buildThrowable("<html><body>502 Bad Gateway</body></html>")
        assertEquals("unknown", exception.type)
        assertEquals("unknown error", exception.message)
    }
}
