/*
 * Epoxy model that renders one achievement card: bind copies the model's attributes into the views
 * that Holder looks up by id, and unbind releases the image before Epoxy's own unbind runs. Text
 * size ranges are read from resources once per model instance into an Assets object, which is
 * cached on the first bind. The file-level applyAutoSize helper clears a TextView's text, so bind
 * calls it before it sets the title and description.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.netflix.mediaclient.ui.achievements.SublistTitlesController
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.mediaclient.ui.epoxy_models.api.bindRequiredView
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener

@EpoxyModelClass
abstract class AchievementCardModel : EpoxyModelWithHolder<AchievementCardModel.Holder>() {

    @EpoxyAttribute
    var achievementImageUrl: String? = null
    @EpoxyAttribute
    var fallbackImage: Drawable? = null

    @EpoxyAttribute
    var title: String? = null
    @EpoxyAttribute
    var description: String? = null

    @EpoxyAttribute
    var statusText: Pair<String, String>? = null

    @EpoxyAttribute
    var background: Drawable? = null

    @EpoxyAttribute
    var sublistType: SublistTitlesController.SublistType? = null

    @EpoxyAttribute
    var opacity: Float = 1f

    @EpoxyAttribute
    var highlight: Boolean = false

    @EpoxyAttribute
    var posInSublist: Int = 0

    @EpoxyAttribute
    var renderCompletionListener: RenderCompletionListener? = null

    private var assets: Assets? = null

    override fun getDefaultLayout() = R.layout.achievement_card

    override fun bind(holder: Holder) {
        super.bind(holder)
        // Assets is built from the item view's context on the first bind and reused for later
        // binds of this same model instance, so its sizes come from that first context.
        val assets = this.assets ?: Assets(holder.itemView.context).also { this.assets = it }
        with(holder.imageView) {
            // fallbackImage is passed in two argument positions, and a null
            // renderCompletionListener is passed through as null.
            showImage(achievementImageUrl, fallbackImage, fallbackImage, renderCompletionListener)
        }
        with(assets) {
            // Auto-size must be configured before the text is assigned below, because
            // applyAutoSize empties the text and would wipe a title set earlier.
            holder.titleView.applyAutoSize(
                titleAutoSizeMinTextSize,
                titleAutoSizeMaxTextSize
            )
            holder.descriptionView.applyAutoSize(
                descAutoSizeMinTextSize,
                descAutoSizeMaxTextSize
            )
        }
        with(holder) {
            titleView.text = title
            descriptionView.text = description
            // The pair's first value is the shown text and its second is the spoken content
            // description; a null pair hides the view and sets both to null.
            statusTextView.isVisible = statusText != null
            statusTextView.text = statusText?.first
            statusTextView.contentDescription = statusText?.second
            backgroundView.background = background
            // highlight only chooses between two color resource ids; the card's own stroke is not
            // touched here.
            backgroundView.setStrokeColorResource(
                if (highlight) {
                    assets.strokeColorHighlightRes
                } else {
                    assets.strokeColorNormalRes
                }
            )
            // Alpha applies to the whole item; the default of 1f leaves it fully opaque.
            itemView.alpha = opacity
        }
    }

    override fun unbind(holder: Holder) {
        // The image view is released before super.unbind so that Epoxy's cleanup runs on a view
        // whose image is already dropped.
        holder.imageView.onViewRecycled()
        super.unbind(holder)
    }

    /**
     * Each property resolves its view lazily by id within the achievement_card layout.
     */
    class Holder : KotlinEpoxyHolder() {
        val card by bindRequiredView<MaterialCardView>(R.id.achievement_card, true)
        val backgroundView by bindRequiredView<ShapeableImageView>(R.id.background, true)
        val group by bindRequiredView<View>(R.id.group, true)
        val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
        val titleView by bindRequiredView<NetflixTextView>(R.id.body, true)
        val descriptionView by bindRequiredView<NetflixTextView>(R.id.description, true)
        val statusTextView by bindRequiredView<NetflixTextView>(R.id.statusText, true)
    }

    /**
     * getDimensionPixelSize rounds each dimension to whole pixels, and those values match the
     * pixel unit that applyAutoSize uses.
     */
    class Assets(context: Context) {
        val titleAutoSizeMinTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_min_text_size)
        val titleAutoSizeMaxTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_title_max_text_size)
        val descAutoSizeMinTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_min_text_size)
        val descAutoSizeMaxTextSize =
            context.resources.getDimensionPixelSize(R.dimen.achievement_card_description_max_text_size)
        val strokeColorHighlightRes: Int = R.color.achievement_card_glow_stroke
        val strokeColorNormalRes: Int = R.color.achievement_card_stroke
    }
}

/**
 * Turns auto-sizing off and clears the text, then applies uniform auto-sizing
 * in pixels between the given sizes and requests a new layout pass.
 */
private fun TextView.applyAutoSize(minTextSize: Int, maxTextSize: Int) {
    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
    setText("")
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        minTextSize,
        maxTextSize,
        1,
        TypedValue.COMPLEX_UNIT_PX
    )
    // requestLayout is posted so it runs after the caller's code in the current message, which
    // here has set the new text by then.
    post { this.requestLayout() }
}
