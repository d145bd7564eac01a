/*
 * Sets one typeface on every text-bearing descendant of a root view. The typeface comes either
 * directly or from a Font converted through the view's context. Only a ViewGroup root is walked,
 * so a single view passed in on its own is left unchanged.
 */
package com.zalrodor.provider.core.view

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout

class ViewPumper {

    companion object {
        fun pump(view: View, font: Font) =
            pump(view, font.toTypeface(view.context))

        fun pump(view: View, typeface: Typeface) {
            if (view is ViewGroup) {
                find(view, typeface)
            }
        }

        // Applies the typeface to every text view in the hierarchy, recursively
        private fun find(viewGroup: ViewGroup, typeface: Typeface) {
            for (i in 0..viewGroup.childCount) {
                val childView = viewGroup.getChildAt(i)
                if (childView is ViewGroup) {
                    find(childView, typeface)
                }
                if (childView is TextView) {
                    childView.typeface = typeface
                }
                // TextInputLayout is also a ViewGroup, so it is first recursed into and then given
                // the typeface itself.
                if (childView is TextInputLayout) {
                    childView.typeface = typeface
                }
            }
        }
    }

}
