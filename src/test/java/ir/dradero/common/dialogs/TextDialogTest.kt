/*
 * Checks that a TextDialog shown on MainActivity keeps its text through a rotation. The dialog is
 * shown under the tag "text" and the main looper is idled so the fragment transaction commits.
 * After rotate, the recreated fragment is looked up by the same tag and its description must still
 * hold the text it was built with.
 */
package ir.dradero.common.dialogs

import android.os.Looper
import ir.dradero.movieapp.MainActivity
import ir.dradero.testing.StubTest
import ir.dradero.testing.launch
import ir.dradero.testing.rotate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class TextDialogTest : StubTest() {
    @Test
    fun aShownDialogKeepsItsTextsThroughARotation() {
        val activity = launch(MainActivity::class.java)
        TextDialog("عنوان", "متن").show(activity.supportFragmentManager, "text")
        // Idling the main looper commits the show transaction; without it the dialog would not
        // exist yet when the activity rotates.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.rotate().supportFragmentManager.findFragmentByTag("text") as TextDialog
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("متن", dialog.binding.description.text.toString())
    }
}
