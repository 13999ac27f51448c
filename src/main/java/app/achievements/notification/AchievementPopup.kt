/*
 * Hosts an achievement presenter's container as the content of a popup window. The content is set
 * only once and the container is emptied on dismissal, so old notifications don't linger.
 */
package app.achievements.notification

import android.content.Context
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

class AchievementPopup(context: Context) : NetflixPopupWindow(context) {
    val presenter = AchievementPresenter(NotificationContainer(context))
    override var marginX: Int = 0

    override fun updateContentView(context: Context) {
        if (contentView == null) {
            contentView = presenter.container
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Children are removed after the window closes, so a reopened popup starts with an empty
        // container.
        presenter.container.removeAllViews()
    }
}
