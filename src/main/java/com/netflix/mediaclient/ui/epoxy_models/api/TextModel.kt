/*
 * Epoxy model that shows text in a NetflixTextView and can act as a sticky header. bind picks the
 * string and sets the click listener, focusability and link handling; unbind removes the listener.
 * The holder finds the text view once, when the view is bound.
 */
package com.netflix.mediaclient.ui.epoxy_models.api

import android.text.method.LinkMovementMethod
import android.view.View

import androidx.annotation.CallSuper

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class TextModel : EpoxyModelWithHolder<TextModel.Holder>(), StickyHeader {
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var text: CharSequence? = null
  @EpoxyAttribute var stringId: Int = -1
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) var linksClickable: Boolean = false
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  var onClick: View.OnClickListener? = null
  @EpoxyAttribute override var isSticky: Boolean = false

  @CallSuper
  override fun bind(holder: Holder) {
    // A positive stringId wins over text: with the default of -1 the resources are skipped and
    // text, possibly null, is shown.
    holder.textView.text = holder.textView.resources.takeIf { stringId > 0 }?.getString(stringId)
      ?: text
    holder.textView.setOnClickListener(onClick)
    holder.textView.isFocusable = true
    holder.textView.movementMethod = if (linksClickable) LinkMovementMethod.getInstance() else null
  }

  @CallSuper
  override fun unbind(holder: Holder) {
    holder.textView.setOnClickListener(null)
    super.unbind(holder)
  }

  override fun getDefaultLayout(): Int = R.layout.epoxy_text_model

  class Holder : KotlinEpoxyHolder() {
    lateinit var textView: NetflixTextView
      private set

    override fun onViewBound(itemView: View) {
      // Falls back to the root view when no R.id.text child exists; the cast throws if neither is
      // a NetflixTextView.
      textView = (itemView.findViewById(R.id.text) ?: itemView) as NetflixTextView
    }
  }
}
