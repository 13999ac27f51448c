package app.profile

import android.app.Activity
import app.achievements.notification.AchievementPopup
import app.dialog.DialogHolder
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import java.lang.ref.WeakReference

/** The achievements unlock popup: over the tracked activity, once per achievement and session. */
class DialogController(private val cache: ProfileCache) : DialogHolder {
    var dialog: AchievementPopup? = null
    var activityRef: WeakReference<Activity>? = null

    /** Shows [list]'s newly unlocked achievements, runs [onShown] once they are on screen, and closes after the slide. */
    suspend fun show(ref: WeakReference<Activity>, list: List<Achievement>, onShown: suspend () -> Unit) {
        val fresh = list.filter { it.id in cache.unseen(list.map { a -> a.id }) }
        val activity = ref.get() ?: return
        if (fresh.isEmpty() || activity.isFinishing || activity.isDestroyed) return
        dialog?.dismiss()
        val popup = AchievementPopup(activity)
        dialog = popup
        activityRef = ref
        popup.show(activity)
        cache.markShown(fresh.map { it.id })
        val notification = popup.presenter.createNotification(activity, fresh) { popup.hide() }
        popup.presenter.container.addView(notification)
        onShown()
        try {
            popup.presenter.animateIn(notification)
        } finally {
            popup.hide()
            if (dialog === popup) {
                dialog = null
                activityRef = null
            }
        }
    }
}
