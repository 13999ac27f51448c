/*
 * Immutable value holding one title's rating and advisory data. It implements both RatingDetails
 * and Advisory, so one object serves rating-icon lookup and advisory display.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * advisoryBoard decides which board provider ContentAdvisoryProvider uses to resolve this rating's
 * icon. A null board falls back to the default provider.
 */
data class ContentAdvisory(
    val i18nRating: String?,
    val i18nAdvisories: String?,
    val broadcastReleaseDate: String?,
    val broadcastDistributorName: String?,
    val icons: List<ContentAdvisoryIcon>?,
    val certSystemConfirmationId: String?,

    override val advisoryBoard: AdvisoryBoard?,
    override val ratingLevel: String?,
    override val ratingValue: String?,
    override val ratingId: String?,
    override val ratingDescription: String?,
    override val ratingShortDescription: String?,
    override val type: Advisory.Type?,
    override val duration: Float,
    override val delay: Float,
    override val message: String?,
    override val secondaryMessage: String?,
): RatingDetails, Advisory {
    override fun getData(jsonElem: JsonElement?): JsonObject? {
        throw NotImplementedError(KOCountryContentAdvisoryProvider.nX(""))
    }
}
