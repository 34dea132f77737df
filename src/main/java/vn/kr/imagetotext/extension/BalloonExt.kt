/*
 * Shows a tooltip balloon hanging below a view, with the recognition-language options hint on a
 * blue background. The rest of the screen is dimmed by a fading overlay, and the balloon appears
 * with an elastic animation.
 */
package vn.kr.imagetotext.extension

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import vn.kr.imagetotext.R

/**
 * onDismiss is optional. The dismiss listener calls it only when it is non-null, so a caller can
 * run the next step once the balloon closes.
 */
fun View.showBalloonOptionsModel(
    lifecycle: LifecycleOwner,
    onDismiss: (() -> Unit)? = null
) {
    // The arrow sits at the anchor's midpoint (0.5f). Clicks on the overlay do not dismiss the
    // balloon. Passing the lifecycle owner lets the library dismiss the balloon when that owner is
    // destroyed.
    Balloon.Builder(context)
        .setWidth(BalloonSizeSpec.WRAP)
        .setHeight(BalloonSizeSpec.WRAP)
        .setText(context.getString(R.string.txt_language_options_recognition))
        .setTextColorResource(R.color.white)
        .setTextSize(12f)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setArrowSize(10)
        .setArrowPosition(0.5f)
        .setPadding(12)
        .setIsVisibleOverlay(true)
        .setOverlayColorResource(R.color.colorOverlay)
        .setOverlayPadding(1f)
        .setOverlayPaddingColorResource(R.color.white)
        .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
        .setDismissWhenOverlayClicked(false)
        .setCornerRadius(1f)
        .setBackgroundColorResource(R.color.colorBlue)
        .setBalloonAnimation(BalloonAnimation.ELASTIC)
        .setOnBalloonDismissListener { onDismiss?.invoke() }
        .setLifecycleOwner(lifecycle)
        .build()
        .showAsDropDown(this)
}
