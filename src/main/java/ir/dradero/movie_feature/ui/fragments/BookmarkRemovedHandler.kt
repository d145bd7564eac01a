/*
 * Callback for a finished bookmark removal: dismisses any loading dialog, shows a long toast, then
 * refreshes the fragment's bookmark button.
 */
package ir.dradero.movie_feature.ui.fragments

import android.widget.Toast

class BookmarkRemovedHandler(private val fragment: MovieFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadingDialog?.dismiss()
        Toast.makeText(
            fragment.requireContext(),
            "این مورد از نشان شده ها حذف شد.",
            Toast.LENGTH_LONG
        ).show()
        fragment.updateBookmarkButton()
    }
}
