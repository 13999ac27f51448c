/*
 * Epoxy model with no attributes that inflates the offline achievement card layout; its holder
 * binds no views, so only the static layout shows.
 */
package com.netflix.mediaclient.ui.achievements.epoxy_models

import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.netflix.mediaclient.ui.epoxy_models.api.KotlinEpoxyHolder
import com.netflix.nfgsdk.R

@EpoxyModelClass
abstract class OfflineModel : EpoxyModelWithHolder<OfflineModel.Holder>() {

    override fun getDefaultLayout() = R.layout.achievement_offline_card

    class Holder : KotlinEpoxyHolder()
}
