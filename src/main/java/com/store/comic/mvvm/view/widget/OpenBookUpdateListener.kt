package com.store.comic.mvvm.view.widget

import android.animation.ValueAnimator

/**
 * Drives an [OpenBookView]'s rotation and scale from the animator's float value.
 * Kinds 0 and 1 apply the same update; any other kind throws.
 */
class OpenBookUpdateListener(val kind: Int, val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                // The animator must produce Float values, and target must be an OpenBookView, or
                // the casts throw.
                val value = animator.animatedValue as Float
                target as OpenBookView
                // At value 0.5, rotation is -67.5 degrees and scale is 1 plus half of scaleOffset.
                target.rotateDegree = -135f * value
                target.scaleValue = 1 + value * target.scaleOffset
                // Redraws the view so the new rotation and scale show.
                target.invalidate()

            }
            1 -> {
                val value = animator.animatedValue as Float
                target as OpenBookView
                target.rotateDegree = -135f * value
                target.scaleValue = 1 + value * target.scaleOffset
                target.invalidate()
            }
            else -> throw NullPointerException()
        }
    }
}
