/*
 * Finishes a slide-out: when the animation ends it hides the view, detaches itself from the
 * animator and runs the optional callback.
 */
package app.achievements.notification

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

internal class HideAfterAnimationListener(
    private val view: NotificationBase,
    private val animator: ViewPropertyAnimator,
    private val onEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.setVisibility(View.INVISIBLE)
        // view.animate() returns the same animator each time, so the listener is cleared to keep
        // it from outliving this animation.
        animator.setListener(null)
        onEnd?.invoke()
    }
}
