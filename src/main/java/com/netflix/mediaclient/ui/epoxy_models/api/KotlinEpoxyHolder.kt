/*
 * Epoxy holder base that keeps the bound root view in itemView and lets subclasses look up child
 * views in onViewBound.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.view.View

import com.airbnb.epoxy.EpoxyHolder

abstract class KotlinEpoxyHolder : EpoxyHolder() {
  lateinit var itemView: View

  final override fun bindView(
    itemView: View,
  ) {
    this.itemView = itemView
    onViewBound(itemView)
  }

  open fun onViewBound(
    itemView: View,
  ) {
  }
}
