/*
 * Build LinearLayoutManagers with reverseLayout set to true, horizontal by default, for fragments
 * or activities.
 */
package ir.dradero.common.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Both axes report that they cannot scroll, whatever orientation is passed, so the layout manager
 * never scrolls the list.
 */
fun Fragment.unscrollableLayoutManager(orientation: Int = RecyclerView.HORIZONTAL) =
    object : LinearLayoutManager(requireContext(), orientation, true) {
        override fun canScrollVertically() = false

        override fun canScrollHorizontally() = false
    }

fun Fragment.linearLayoutManager(orientation: Int = RecyclerView.HORIZONTAL) =
    LinearLayoutManager(requireContext(), orientation, true)

fun AppCompatActivity.linearLayoutManager(orientation: Int = RecyclerView.HORIZONTAL) =
    LinearLayoutManager(this, orientation, true)
