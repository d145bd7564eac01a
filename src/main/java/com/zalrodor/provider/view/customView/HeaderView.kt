/*
 * A header bar that inflates its own layout and shows a title, a back label and an icon. Values
 * come from XML attributes read in the two-argument constructor or from the property setters.
 * Because the constructor runs before onFinishInflate, the child views are still null at that
 * point, so the setters only store the value. onFinishInflate then copies the stored values into
 * the views it has just found.
 */
package com.zalrodor.provider.view.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.load

class HeaderView : LinearLayout {
    var title: String? = null
        set(value) {
            field = value
            txtTitle?.text = value
        }
    var back: String? = null
        set(value) {
            field = value
            txtBack?.text = value
        }
    var icon: Drawable? = null
        set(value) {
            field = value
            img?.setImageDrawable(value)
        }

    var txtTitle: TextView? = null
    var txtBack: TextView? = null
    var img: ImageView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.HeaderView)
        title = array?.getString(R.styleable.HeaderView_zp_sdk_header_title)
        back = array?.getString(R.styleable.HeaderView_zp_sdk_header_back)
        icon = array?.getDrawable(R.styleable.HeaderView_android_src)
        array?.recycle()

    }

    /**
     * This constructor reads no attributes, so title, back and icon stay null until they are set
     * in code.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(R.layout.view_header, null, false)
        txtTitle = view.findViewById(R.id.txt_title)
        txtBack = view.findViewById(R.id.txt_back)
        img = view.findViewById(R.id.img)
        title?.let {
            txtTitle?.text = it
        }
        back?.let {
            txtBack?.text = it
        }
        icon?.let {
            img?.load(it, true)
        }
        addView(view)
    }

    /**
     * Clicks go to the back label and the icon, not to the header itself. A listener set before
     * inflation finishes is dropped because both views are still null.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        txtBack?.setOnClickListener(l)
        img?.setOnClickListener(l)
    }
}
