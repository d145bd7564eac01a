/*
 * A frame that inflates a layout with two images and fills them on demand through load. The images
 * exist only after onFinishInflate, so a load call made earlier leaves both of them unset.
 */
package com.zalrodor.provider.view.customView

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalrodor.provider.R
import com.zalrodor.provider.core.view.load

class LogoView : FrameLayout {
    private var imgLauncher: ImageView? = null
    private var imgMerchantLogo: ImageView? = null

    constructor(context: Context) : super(context) {

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

    }
    @androidx.annotation.RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val view = View.inflate(context, R.layout.logo_view, null)
        imgMerchantLogo = view.findViewById(R.id.img_merchant)
        imgLauncher = view.findViewById(R.id.img_launcher)
        addView(view)
    }

    // Loads the given URL and the host app's own launcher icon
    fun load(url: String) {
        // Inside run, this is the host app's icon from PackageManager, and it goes into the
        // img_merchant view, while the URL goes into the img_launcher view.
        context.apply {
            packageManager.getApplicationIcon(packageName).run {
                imgLauncher?.load(url, true)
                imgMerchantLogo?.load(this, true)
            }
        }
    }
}
