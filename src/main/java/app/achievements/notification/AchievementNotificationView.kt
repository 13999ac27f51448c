/*
 * Shows an achievement notification card with an optional title line and body line from a
 * generated binding. It starts hidden, and each text property updates its view when assigned: a
 * string shows that text, while null collapses the line.
 */
package app.achievements.notification

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.achievements.databinding.NotificationBinding

class AchievementNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NotificationBase(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent while the object is being built, before the init block
     * runs, so the setters below can reach its views.
     */
    val binding = NotificationBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.visibility = View.INVISIBLE
    }

    var title: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.titleView.text = value
                binding.titleView.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the remaining line takes up the freed space.
                binding.titleView.visibility = View.GONE
            }
        }

    var body: String? = null
        set(value) {
            field = value
            if (value != null) {
                binding.bodyView.text = value
                binding.bodyView.visibility = View.VISIBLE
            } else {
                binding.bodyView.visibility = View.GONE
            }
        }
}
