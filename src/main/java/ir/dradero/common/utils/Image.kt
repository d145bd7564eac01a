/*
 * Load images into an ImageView with Glide and cross-fade them in: one call can cap the size and
 * pick the crop mode, the other blurs.
 */
package ir.dradero.common.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.BlurTransformation

fun ImageView.load(
    url: String,
    fadeDuration: Int = 400,
    centerCrop: Boolean = true,
    lowQuality: Boolean = false,
    thumbnail: Boolean = false,
) {
    var options = RequestOptions()
        .fitCenter()

    // lowQuality is checked first, so it wins when both flags are set: it caps at 200x400, and
    // thumbnail alone caps at 100x200.
    if (lowQuality) {
        options = options.override(200, 400)
    } else if (thumbnail) {
        options = options.override(100, 200)
    }

    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(fadeDuration))
        .apply(options)
        .run {
            // This runs after apply(options), so the crop mode set here comes after the fitCenter
            // set in options.
            if (centerCrop) centerCrop() else fitCenter()
        }
        .into(this)
}

fun ImageView.blurLoad(
    url: String,
    fadeDuration: Int = 400,
    blur: Int = 0,
) {
    // The caller sets the blur radius, and the sampling factor is fixed at 1.
    Glide.with(context)
        .load(url)
        .transition(DrawableTransitionOptions.withCrossFade(fadeDuration))
        .transform(BlurTransformation(blur, 1))
        .into(this)
}
