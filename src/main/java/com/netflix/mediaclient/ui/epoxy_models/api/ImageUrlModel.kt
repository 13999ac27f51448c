/*
 * Epoxy model that shows an image from a URL in the NetflixImageView its Holder finds. bind loads
 * or clears the image and sets accessibility and click handling from the attributes. unbind drops
 * the listener and background and lets the view release its image, so a recycled view starts
 * clean.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.graphics.drawable.ColorDrawable
import android.view.View

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class ImageUrlModel : EpoxyModelWithHolder<ImageUrlModel.Holder>() {
  @EpoxyAttribute var url: String? = null
  /**
   * Attributes marked DoNotHash are left out of the model's hash, so changing only them does not
   * make Epoxy treat the model as changed.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var contentDescription: CharSequence? = null
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var backgroundColor: Int? = null
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var onClick: View.OnClickListener? = null

  override fun getDefaultLayout() = R.layout.epoxy_image_url_model

  override fun bind(holder: Holder) {
    super.bind(holder)
    // A null or blank url clears the image instead, and the background color is applied only
    // alongside a loaded image.
    url?.takeIf { it.isNotBlank() }?.let {
      holder.imageView.showImage(it)
      holder.imageView.background = backgroundColor?.let { color -> ColorDrawable(color) }
    } ?: holder.imageView.clearImage()
    // Without a description the view is hidden from accessibility and no click listener is
    // attached here.
    if (contentDescription != null) {
      holder.imageView.contentDescription = contentDescription
      holder.imageView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
      holder.imageView.setOnClickListener(onClick)
    } else {
      holder.imageView.contentDescription = null
      holder.imageView.importantForAccessibility =
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
  }

  override fun unbind(holder: Holder) {
    holder.imageView.setOnClickListener(null)
    holder.imageView.background = null
    holder.imageView.onViewRecycled()
    super.unbind(holder)
  }

  class Holder : KotlinEpoxyHolder() {
    val imageView by bindRequiredView<NetflixImageView>(R.id.image, true)
  }
}
