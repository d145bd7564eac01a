// Stand-in for ExpandableLayout (net.cachapa), which no registry here serves: a FrameLayout that
// is expanded while visible and collapsed while gone (start it collapsed with android:visibility).
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExpandableLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val isExpanded: Boolean get() = visibility == VISIBLE

    /**
     * The library animates when animate is true; here it is ignored.
     */
    fun collapse(animate: Boolean = true) {
        visibility = GONE
    }

    fun toggle(animate: Boolean = true) {
        visibility = if (isExpanded) GONE else VISIBLE
    }
}
