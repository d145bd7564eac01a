/*
 * Gives payment fragments the header found in their inflated view tree and makes a click on that
 * header pop the fragment back stack.
 */
package com.zalrodor.provider.view.fragments.payment

import android.view.View
import android.view.ViewGroup

import com.zalrodor.provider.view.customView.HeaderView
import com.zalrodor.provider.view.fragments.BaseFragment

abstract class BasePaymentProviderFragment : BaseFragment() {

    protected var headerView: HeaderView? = null

    override fun onCreateView(view: View) {
        // The root view is cast to a ViewGroup, so each layout must have a group at its root.
        headerView = findHeaderView(view as ViewGroup)
        headerView?.setOnClickListener { fragmentManager?.popBackStack() }
    }

    // Returns the first header found, descending into the first nested group met
    private fun findHeaderView(viewGroup: ViewGroup): HeaderView? {
        for (i in 0..viewGroup.childCount) {
            val child = viewGroup.getChildAt(i)
            // A nested group's search result is returned as is, so a later sibling is never
            // checked once a group is met.
            when (child) {
                is HeaderView -> return child.findViewById(child.id)
                is ViewGroup -> return findHeaderView(child)
                else -> continue
            }
        }

        return null
    }

}
