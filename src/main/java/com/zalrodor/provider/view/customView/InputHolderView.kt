/*
 * A form row that inflates its own layout with a caption, an icon, an arrow and a description
 * text. The caption, the icon and the arrow's visibility come from XML attributes in the
 * two-argument constructor or from the setters. Setters called before onFinishInflate only store
 * the value, since the child views are still null, and onFinishInflate then applies the stored
 * values. txtDescription has no backing property and is filled directly on the view.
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
import com.zalrodor.toolbox.toHidden

class InputHolderView : LinearLayout {
    var caption: String? = null
        set(value) {
            field = value
            txtCaption?.text = value
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            imgIcon?.setImageDrawable(value)
        }

    var isArrowVisible: Boolean? = true
        set(value) {
            field = value
            // The arrow is hidden when value is false; a null value throws here because of the !!
            // operator.
            imgArrow?.toHidden(!value!!)
        }

    var txtCaption: TextView? = null
    var txtDescription: TextView? = null
    var imgIcon: ImageView? = null
    var imgArrow: ImageView? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val array = context?.obtainStyledAttributes(attrs, R.styleable.InputHolderView)
        caption = array?.getString(R.styleable.InputHolderView_zp_sdk_holder_caption)
        icon = array?.getDrawable(R.styleable.InputHolderView_android_src)
        // Defaults to true, so the arrow shows unless the attribute turns it off.
        isArrowVisible = array?.getBoolean(R.styleable.InputHolderView_zp_sdk_holder_visible_arrow, true)
        array?.recycle()

    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = LayoutInflater.from(context).inflate(R.layout.view_input, null, false)
        txtCaption = view.findViewById(R.id.txt_caption)
        imgIcon = view.findViewById(R.id.img_icon)
        imgArrow = view.findViewById(R.id.img_arrow)
        txtDescription = view.findViewById(R.id.txt_description)
        caption?.let {
            txtCaption?.text = it
        }
        icon?.let {
            imgIcon?.setImageDrawable(it)
        }
        isArrowVisible?.let {
            imgArrow?.toHidden(!it)
        }
        addView(view)
    }

}
