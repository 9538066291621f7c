/*
 * Animates a view's width over 100 ms by a pixel delta, growing it in expand and reducing it in
 * shrink. Each call starts a ValueAnimator from the view's current width, and a listener writes
 * every animated value into the view's layout params and assigns them back.
 */
package com.zaltalia.animation

import android.animation.ValueAnimator
import android.view.View

object WidthAnimator {

    fun expand(view: View, deltaWidth: Int) {
        val oldWidth = view.width
        // Starts from the current laid-out width, so a width of 200 with delta 50 animates from
        // 200 to 250.
        val animator = ValueAnimator.ofInt(oldWidth, oldWidth + deltaWidth)
        animator.addUpdateListener(
            ExpandUpdateListener(
                view
            )
        )
        animator.duration = 100L
        animator.start()
    }

    fun shrink(shrinkView: View, deltaWidth: Int) {
        val oldWidth = shrinkView.width
        // Same start rule, so 200 with delta 50 ends at 150.
        val animator = ValueAnimator.ofInt(oldWidth, oldWidth - deltaWidth)
        animator.addUpdateListener(
            ShrinkUpdateListener(
                shrinkView
            )
        )
        animator.duration = 100L
        animator.start()
    }

    private class ShrinkUpdateListener(private val view: View) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cast holds because ofInt produces Int values.
            val width = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.width = width
            // Assigning the params back makes the view lay out again at the new width.
            view.layoutParams = layoutParams
        }
    }

    private class ExpandUpdateListener(private val view: View) :
        ValueAnimator.AnimatorUpdateListener {

        override fun onAnimationUpdate(animation: ValueAnimator) {
            val width = animation.animatedValue as Int
            val layoutParams = view.layoutParams
            layoutParams.width = width
            view.layoutParams = layoutParams
        }
    }
}
