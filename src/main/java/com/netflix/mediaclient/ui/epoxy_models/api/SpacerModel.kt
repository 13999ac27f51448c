/*
 * Epoxy model for a bare view used as a spacer. Its holder gives the root view the spacer id once
 * the view is bound. bind applies visibility, an optional size, a click listener and a measuring
 * opt-in tag to that root view.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View
import android.view.ViewParent

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class SpacerModel : EpoxyModelWithHolder<KotlinEpoxyHolder>() {
  override fun getDefaultLayout() = R.layout.epoxy_basic_view

  @EpoxyAttribute var visibility: Int = View.VISIBLE
  @EpoxyAttribute var width: Int? = null
  @EpoxyAttribute var height: Int? = null
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var clickListener: View.OnClickListener? = null
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var optInMeasuring = false

  override fun bind(
    holder: KotlinEpoxyHolder,
  ) {
    holder.itemView.setTag(R.id.opt_in_row_config_measuring, optInMeasuring)
    holder.itemView.visibility = visibility
    // A null width or height leaves the layout's own value in place.
    if (width != null) {
      holder.itemView.layoutParams.width = width as Int
    }
    if (height != null) {
      holder.itemView.layoutParams.height = height as Int
    }
    // The size is changed by mutating the existing layout params, so a new layout pass is
    // requested for it to take effect.
    holder.itemView.requestLayout()
    holder.itemView.setOnClickListener(clickListener)
  }

  override fun createNewHolder(
    parent: ViewParent,
  ) = object : KotlinEpoxyHolder() {
    override fun onViewBound(
      itemView: View,
    ) {
      itemView.id = R.id.spacer
    }
  }
}
