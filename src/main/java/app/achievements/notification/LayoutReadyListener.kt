/*
 * Delays a notification's slide-in until the view has been laid out. On the first layout change it
 * unregisters itself and computes the starting offset from the presenter container's screen
 * position and height. It then starts the slide-in, which resumes the waiting coroutine with that
 * offset when it finishes.
 */
package app.achievements.notification

import android.view.View
import coroutines.ResumeWithTranslation
import kotlinx.coroutines.CancellableContinuation

class LayoutReadyListener(
    private val presenter: AchievementPresenter,
    private val view: NotificationBase,
    private val continuation: CancellableContinuation<Int>
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed on the first call, so the slide-in starts only once even if layout happens
        // again.
        view.removeOnLayoutChangeListener(this)
        val presenter = this.presenter
        val location = IntArray(2)
        presenter.container.getLocationInWindow(location)
        presenter.container.getLocationOnScreen(location)
        val windowTop = location[1]
        // Start fully above the container so the notification slides down into place
        val offset = -(this.presenter.container.height + windowTop)
        NotificationBase.slideIn(this.view, Integer.valueOf(offset),
            ResumeWithTranslation(continuation, offset)
        )
    }
}
