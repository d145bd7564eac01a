/*
 * Base row holder that applies the bold font to each item view through ViewPumper when the holder
 * is created.
 */
package com.zalrodor.provider.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrodor.provider.core.view.Font
import com.zalrodor.provider.core.view.ViewPumper

internal open class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    init {
        ViewPumper.pump(v, Font.Bold)
    }
}
