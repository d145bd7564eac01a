/*
 * Draws a horizontal button that swaps its caption for an indeterminate spinner while work runs.
 * The constructors create both child views and load the XML attributes into them, and
 * onFinishInflate adds them to the row. progressVisibility fades the caption, then switches which
 * child is shown when the fade ends, and it turns clicks off while the spinner is up.
 */
package com.zalrodor.provider.core.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.zalrodor.provider.core.R

class ButtonProgress : LinearLayout {

    constructor(context: Context) : this(context, null)

    /**
     * The constructors that take attrs create txtCaption and progressBar; a view built with the
     * context alone goes through them with no attrs.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setAttributes(attrs)
    }

    /**
     * These are created in setAttributes before any setter below touches them; calling those
     * setters earlier would throw.
     */
    private lateinit var txtCaption: TextView
    private lateinit var progressBar: ProgressBar

    var progressVisibility: Boolean = false
        set(value) {
            field = value
            isClickable = !value
            // Fades the caption out when showing progress and back in when hiding it.
            txtCaption.fadeAnimation(isReverse = value, listener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // The children switch visibility only when the fade finishes, not at the moment
                // the property is set.
                override fun onAnimationEnd(animation: Animation?) {
                    if (value) {
                        txtCaption.visibility = View.GONE
                        progressBar.visibility = View.VISIBLE
                    } else {
                        txtCaption.visibility = View.VISIBLE
                        progressBar.visibility = View.GONE
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
        }

    fun startProgress() {
        progressVisibility = true
    }

    fun stopProgress(){
        progressVisibility = false
    }

    var text: String? = ""
        set(value) {
            field = value
            txtCaption.text = value
        }

    var textColor: Int? = -1
        set(value) {
            // A null color is still stored but leaves the caption's current color unchanged.
            if (value != null)
                txtCaption.setTextColor(value)
            field = value
        }

    var progressColor: Int? = -1
        set(value) {
            if (value != null) {
                // MULTIPLY tints the spinner by multiplying its drawable's pixels with the color.
                progressBar.indeterminateDrawable
                    .setColorFilter(value, PorterDuff.Mode.MULTIPLY)
            }
            field = value
        }

    var backgroundResourceId: Int? = -1
        set(value) {
            field = value
            // -1 means no background was requested
            if (value == null || value != -1) {
                // Null clears the background. Any other id is loaded as a drawable, such as
                // btn_default, the default from setAttributes.
                val drawable: Drawable? = if (value != null) AppCompatResources.getDrawable(context, value) else null
                background = drawable
            }
        }


    /**
     * Children are added only here, and the framework calls this after inflating the view from
     * layout XML.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        initView()
    }

    private fun initView() {
        // Adding the spinner first places it to the left of the caption in the horizontal row.
        addView(getProgressBar())
        addView(getTextView())
    }


    private fun setAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0) {
        // Both children are built before the attributes are read, because the property setters
        // below write into them.
        txtCaption = TextView(context, null, defStyleAttr)
        progressBar = ProgressBar(context)
        val array = context?.obtainStyledAttributes(attrs, R.styleable.ButtonProgress)
        try {
            // Text is null when android:text is absent. Background and colors fall back to
            // btn_default and white.
            text = array?.getString(R.styleable.ButtonProgress_android_text)
            backgroundResourceId = array?.getResourceId(R.styleable.ButtonProgress_android_background, android.R.drawable.btn_default)
            // If the TypedArray is null, the throw lands in the catch and the progress color is
            // skipped. The throw also lets array be used without a null check on the next line.
            textColor = array?.getColor(R.styleable.ButtonProgress_android_textColor, Color.WHITE)
                ?: throw NullPointerException()
            progressColor = array.getColor(R.styleable.ButtonProgress_android_progressTint, Color.WHITE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            array?.recycle()
        }
    }

    private fun getTextView(): TextView {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        params.setMargins(
            0.toPixel(), 0, 0.toPixel(), 0
        )
        params.gravity = Gravity.CENTER

        txtCaption.layoutParams = params
        txtCaption.gravity = Gravity.CENTER
        return txtCaption
    }

    private fun getProgressBar(): ProgressBar {
        val params = LayoutParams(
            40.toPixel(), 40.toPixel()
        )
        params.gravity = Gravity.CENTER

        progressBar.layoutParams = params
        // Starts hidden so that only the caption shows until progress is turned on.
        progressBar.visibility = View.GONE
        progressBar.isIndeterminate = true
        return progressBar
    }
}
