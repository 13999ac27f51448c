/*
 * Builds achievement notifications and runs each one through a slide-in, a fixed pause on screen
 * and a slide-out, suspending the caller until all three finish. The slide-in waits for layout
 * when needed and resumes with the starting offset it used. The slide-out reuses that offset, so
 * the card leaves the way it came. Tap handling is attached when the card is created and removed
 * on the first tap or when the slide-out begins.
 */
package app.achievements.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import coroutines.ResumeOnSlideOut
import coroutines.ResumeWithTranslation
import coroutines.SlideOutCancelHandler
import coroutines.StringDecryptor
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class AchievementPresenter(container: NotificationContainer) {
    val container: ViewGroup = container

    suspend fun animateIn(notification: AchievementNotificationView) {
        // Resumes with the translation the notification slid in from
        val translation = suspendCancellableCoroutine<Int> { continuation ->
            continuation.invokeOnCancellation(StringDecryptor(notification))
            if (ViewCompat.isLaidOut(notification) && !notification.isLayoutRequested) {
                val location = IntArray(2)
                this.container.getLocationInWindow(location)
                this.container.getLocationOnScreen(location)
                val windowTop = location[1]
                // Places the card fully above the screen: for a 200 px tall container whose top is
                // 60 px down the screen, the offset is -260.
                val offset = -(this.container.height + windowTop)
                NotificationBase.slideIn(notification, Integer.valueOf(offset), ResumeWithTranslation(continuation, offset))
            } else {
                // The view isn't measured yet, so the offset can't be computed; the listener does
                // the same work after the next layout pass.
                notification.addOnLayoutChangeListener(LayoutReadyListener(this, notification, continuation))
            }
        }

        // Keeps the card on screen for 2400 ms before it slides out.
        delay(2400L)
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation(SlideOutCancelHandler(notification))
            // Removed first, so a tap during the slide-out can't fire the callback.
            notification.setOnClickListener(null)
            NotificationBase.slideOut(notification, translation, ResumeOnSlideOut(continuation))
        }
    }

    fun createNotification(context: Context, list: List<Achievement>, function: (List<Achievement>) -> Unit): AchievementNotificationView {
        val notification = AchievementNotificationView(context, null, 0)
        // One achievement shows its own title under a single-achievement heading. Any other count,
        // including an empty list, shows only the batched message and never assigns a title.
        if (list.size == 1) {
            notification.body = list[0].title
            notification.title = this.container.resources.getString(R.string.achievement_notification_single_title)
        } else {
            notification.body = this.container.resources.getString(R.string.achievement_notification_batched_title)
        }
        notification.setOnClickListener { view -> onNotificationClick(notification, function, list, view) }
        return notification
    }

    companion object {
        private fun onNotificationClick(notification: AchievementNotificationView, function: (List<Achievement>) -> Unit, list: List<Achievement>, view: View?) {
            // Cleared before the callback runs, so repeated taps deliver the list just once.
            notification.setOnClickListener(null as View.OnClickListener?)
            function(list)
        }
    }
}
