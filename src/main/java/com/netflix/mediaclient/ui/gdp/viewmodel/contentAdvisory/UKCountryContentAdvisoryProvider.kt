/*
 * Maps a rating value to one of five bundled drawables by upper-casing it and comparing it with
 * strings the companion decodes when the class loads; a null or unmatched value goes to the else
 * branch. Loading the class sets KOCountryContentAdvisoryProvider.stringKey, then guardCounter,
 * then the lateinit strings, and no advisory icons are supplied.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R
import java.util.Locale

/**
 * UKCountryContentAdvisoryProvider provides content advisory drawable resources for rating and
 * content advisory icons
 */

class UKCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.BBFC

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Locale.US keeps upper-casing independent of the device locale, so a lowercase value
        // still matches; a null ratingValue stays null and equals no branch.
        val ratingValue = ratingDetails.ratingValue?.uppercase(Locale.US)
        var ratingIcon = when (ratingValue) {
            "" -> R.drawable.ca_gb_ratings_u
            ratingPgValue -> R.drawable.ca_gb_ratings_pg
            rating12Value -> R.drawable.ca_gb_ratings_12
            rating15Value -> R.drawable.ca_gb_ratings_15
            rating18Value -> R.drawable.ca_gb_ratings_18
            else -> {
                // Guard-counter check
                if (guardCounter <= 3206) {
                    var counter: Int
                    do {
                        counter = guardCounter
                    } while (counter + 39 != 1)
                    while (true) {
                        guardCounter = (guardCounter xor 0x1578) + counter
                    }
                }
                -1
            }
        }
        // While guardCounter keeps its initial 3207, the else branch's test (<= 3206) fails and
        // yields -1; that sentinel, like any id not above zero, becomes null here.
        return ratingIcon.let { if (it > 0) it else null }
    }

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    companion object {
        private val decodeString = KOCountryContentAdvisoryProvider::decodeString

        @JvmField
        var guardCounter: Int = 0

        init {
            // Assigned before initStrings so every decodeString call in it runs after this key is
            // set.
            KOCountryContentAdvisoryProvider.stringKey = 3264
            guardCounter = 3207
            initStrings(false)
        }

        /**
         * lateinit fields have no initializer, so declaring them after the init block does not
         * overwrite what initStrings assigned.
         */
        lateinit var rating12Value: String
        lateinit var localeName: String
        lateinit var rating18Value: String
        lateinit var ratingPgValue: String
        lateinit var rating15Value: String
        lateinit var ratingDetailsParamName: String
        lateinit var idParamName: String
        lateinit var contextParamName: String
        lateinit var upperCaseRatingName: String

        @JvmStatic
        fun initStrings(initCompanion: Boolean) {
            if (initCompanion) {
                UKCountryContentAdvisoryProvider.initStrings(false)
            }
            contextParamName = decodeString("")
            rating12Value = decodeString("")
            idParamName = decodeString("")
            ratingDetailsParamName = decodeString("")
            rating15Value = decodeString("")
            ratingPgValue = decodeString("")
            localeName = decodeString("")
            rating18Value = decodeString("")
            upperCaseRatingName = decodeString("")
        }
    }
}
