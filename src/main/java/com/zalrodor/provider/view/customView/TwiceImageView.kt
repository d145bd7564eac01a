/*
 * Shows two images in a FrameLayout. When XML inflation finishes, it inflates a logo layout, keeps
 * its merchant and launcher image views, and adds the layout as a child. The load overloads send a
 * URL or a drawable to each view, and setColor tints the merchant view.
 */
package com.zalrodor.provider.view.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.load

class TwiceImageView : FrameLayout {

    private var imgLauncher: ImageView? = null
    private var imgMerchantLogo: ImageView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * onFinishInflate runs only after XML inflation, so a view built in code keeps both fields
     * null and its calls do nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        val child = View.inflate(context, R.layout.logo_view, null)
        imgMerchantLogo = child.findViewById(R.id.img_merchant)
        imgLauncher = child.findViewById(R.id.img_launcher)
        addView(child)
    }

    fun load(originUrlImage: String, sideUrlImage: String? = null) {
        this.imgMerchantLogo?.load(originUrlImage, true)
        if (sideUrlImage != null)
            this.imgLauncher?.load(sideUrlImage, true)
    }

    fun load(originUrlImage: String, sideUrlImage: Drawable) {
        // Unlike the other overload, the string goes to the launcher view.
        this.imgLauncher?.load(originUrlImage, true)
        this.imgMerchantLogo?.load(sideUrlImage, true)
    }

    fun setColor(color: Int?) {
        // A null color, such as Wallet.getColor returns for a bad string, becomes red.
        this.imgMerchantLogo?.setColorFilter(color ?: Color.RED)
    }
}
