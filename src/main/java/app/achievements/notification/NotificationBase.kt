/*
 * Base card for notifications: a themed FrameLayout that pins itself to the top end corner of its
 * parent with fixed margins and draws a rounded, tinted, outlined and shadowed background. The
 * companion holds the shared 300 ms slide animations. slideIn makes the view visible and animates
 * it back to zero translation. slideOut animates it to a given vertical offset and then hides it.
 * Both cancel any running animation first and report completion through a callback run by their
 * end listener.
 */
package app.achievements.notification

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.netflix.nfgsdk.R

abstract class NotificationBase @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    ContextThemeWrapper(context, R.style.Theme_MaterialComponents_NoActionBar),
    attrs, defStyleAttr
) {
    init {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply { gravity = Gravity.TOP or Gravity.END }
        // Converted to whole pixels with the system density: 20 dp at density 2.0 gives 40 px on
        // each side.
        val padding = 20f.dp().toInt()
        layoutParams.setMargins(padding, padding, padding, padding)
        this.layoutParams = layoutParams
        background = createBackground(context)
    }

    private fun createBackground(context: Context): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel().toBuilder().setAllCorners(
                CornerFamily.ROUNDED,
                context.resources.getDimension(R.dimen.achievement_notification_corner_radius)
            )
                .build()
        val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            setTint(ContextCompat.getColor(context, R.color.hawkins_surface_background_color_dark_darktheme))
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            // Truncated to whole pixels: at density 1.5 this gives 6 px of elevation, and the 1 dp
            // stroke becomes 1 px.
            elevation = 4f.dp().toInt().toFloat()
            setStroke(
                1f.dp().toInt().toFloat(),
                context.resources.getColor(R.color.achievement_notification_stroke, context.theme)
            )
            setPaintStyle(Paint.Style.FILL_AND_STROKE)
        }
        return materialShapeDrawable
    }

    companion object {
        /**
         * Uses the system display metrics rather than a view's context, so it works inside the
         * companion with no view at hand.
         */
        private fun Float.dp() = TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

        fun slideIn(view: NotificationBase, integer: Int?, function: () -> Unit) {
            // A null offset keeps the current translation, so the view animates from wherever it
            // already is.
            if (integer != null) {
                view.setTranslationY(integer.toFloat())
            }
            view.setVisibility(0)
            // Stops any slide in progress before the view's shared animator gets new targets and a
            // new listener.
            view.animate().cancel()
            val animator: ViewPropertyAnimator = view.animate()
            animator.translationX(0.0f)
            animator.translationY(0.0f)
            animator.setInterpolator(AccelerateDecelerateInterpolator())
            animator.setDuration(300L)
            animator.setListener(ViewAnimatorEndListener(animator, function))
            animator.start()
        }

        fun slideOut(view: NotificationBase, integer: Int?, function: () -> Unit) {
            view.animate().cancel()
            val animator: ViewPropertyAnimator = view.animate()
            if (integer != null) {
                animator.translationY(integer.toFloat())
            }
            animator.setInterpolator(AccelerateDecelerateInterpolator())
            animator.setDuration(300L)
            animator.setListener(HideAfterAnimationListener(view, animator, function))
            animator.start()
        }
    }
}
