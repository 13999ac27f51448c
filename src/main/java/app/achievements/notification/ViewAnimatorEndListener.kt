/*
 * Runs a callback once an animation ends. It first clears itself from the view's reused animator,
 * so later animations on the same view don't call it again.
 */
package app.achievements.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

class ViewAnimatorEndListener(
    private val animator: ViewPropertyAnimator,
    private val onEnd: () -> Unit,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        animator.setListener(null)
        onEnd()
    }
}
