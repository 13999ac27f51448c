/*
 * Turns a rating level into one of five bundled drawables by comparing ratingLevel, with no case
 * change, against strings the companion decodes when the class loads; a level that matches none of
 * them goes to the else branch and comes back as null. Loading the class sets
 * KOCountryContentAdvisoryProvider.stringKey, sets guardCounter to 3459 and then fills the
 * lateinit strings, and no advisory icons are supplied.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * USKContentAdvisoryProvider provides content advisory drawable resources for rating and
 * content advisory icons
 */
class USKContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.USK

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Branches are tried top to bottom and the first equal string wins, so if two decoded
        // values coincided the earlier drawable would be chosen.
        val ratingIcon = when (ratingDetails.ratingLevel) {
            // Level based ratings
            rating12Value -> R.drawable.ic_usk_12
            rating16Value -> R.drawable.ic_usk_16
            rating18Value -> R.drawable.ic_usk_18
            rating6Value -> R.drawable.ic_usk_6
            rating0Value -> R.drawable.ic_usk_0
            else -> {
                // Guard-counter check
                if (guardCounter <= 3458) {
                    var counter: Int
                    do {
                        counter = guardCounter
                    } while (counter + 13 != 85)
                    guardCounter = counter xor 0x4b6
                }
                -1
            }
        }
        // At the initial guardCounter of 3459 the else test (<= 3458) fails, so -1 arrives here
        // and becomes null; only ids above zero are returned.
        return ratingIcon.let {
            if (it > 0) it else null
        }
    }

    override fun getAdvisoryIconResource(context: Context, id: String): Int? {
        return null
    }

    companion object {
        private val decodeString = KOCountryContentAdvisoryProvider::decodeString

        @JvmField
        var guardCounter: Int = 0

        init {
            // stringKey is set first so each decodeString call in initStrings runs after it.
            KOCountryContentAdvisoryProvider.stringKey = 3264
            guardCounter = 3459
            initStrings(false)
        }

        lateinit var rating16Value: String
        lateinit var rating18Value: String
        lateinit var rating6Value: String
        lateinit var rating0Value: String
        lateinit var idParamName: String
        lateinit var ratingDetailsParamName: String
        lateinit var rating12Value: String
        lateinit var contextParamName: String

        @JvmStatic
        fun initStrings(initCompanion: Boolean) {
            if (initCompanion) {
                USKContentAdvisoryProvider.initStrings(false)
            }
            rating16Value = decodeString("")
            rating18Value = decodeString("")
            rating6Value = decodeString("")
            rating0Value = decodeString("")
            idParamName = decodeString("")
            ratingDetailsParamName = decodeString("")
            rating12Value = decodeString("")
            contextParamName = decodeString("")
        }
    }
}
