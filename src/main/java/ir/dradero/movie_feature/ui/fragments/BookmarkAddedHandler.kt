package ir.dradero.movie_feature.ui.fragments

import android.widget.Toast

class BookmarkAddedHandler(private val it: MovieFragment) : () -> Unit {
    override fun invoke() {
        // Dialog may be null; dismissed before the toast so it stops covering the screen.
        it.loadingDialog?.dismiss()
        Toast.makeText(
            it.requireContext(),
            "این مورد به نشان شده ها اضافه شد.",
            Toast.LENGTH_LONG
        ).show()
        it.updateBookmarkButton()
    }
}
