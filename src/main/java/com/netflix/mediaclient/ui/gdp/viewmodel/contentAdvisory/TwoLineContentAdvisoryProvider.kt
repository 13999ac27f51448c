/*
 * Answers every rating and advisory icon request with null, whatever context, rating details, size
 * flag or id it gets, so no lookup depends on companion state. Loading the class sets
 * KOCountryContentAdvisoryProvider.stringKey and then fills three parameter-name strings through
 * decodeString.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

/**
 * TwoLineContentAdvisoryProvider provides no drawable resources for rating and
 * content advisory icons.
 */

class TwoLineContentAdvisoryProvider : CountryContentAdvisoryProvider {
    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? = null

    override fun getAdvisoryIconResource(context: Context, id: String): Int? = null

    companion object {
        /**
         * Companion initializers run in textual order, so this reference is assigned before the
         * init block below calls initStrings.
         */
        private val decodeString = KOCountryContentAdvisoryProvider::decodeString

        init {
            KOCountryContentAdvisoryProvider.stringKey = 3264
            initStrings(false)
        }

        lateinit var ratingDetailsParamName: String
        lateinit var idParamName: String
        lateinit var contextParamName: String

        @JvmStatic
        fun initStrings(initCompanion: Boolean) {
            if (initCompanion) {
                TwoLineContentAdvisoryProvider.initStrings(false)
            }
            contextParamName = decodeString("")
            idParamName = decodeString("")
            ratingDetailsParamName = decodeString("")
        }
    }
}
