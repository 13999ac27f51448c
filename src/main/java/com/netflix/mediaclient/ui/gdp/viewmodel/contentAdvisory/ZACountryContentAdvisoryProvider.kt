/*
 * Resolves a rating level to one of six bundled drawables by comparing ratingLevel with strings
 * the companion decodes when the class loads, and returns null when nothing matches. A found id
 * passes a guardCounter check before it is returned, and at the counter's initial value that check
 * is skipped. Loading the class sets KOCountryContentAdvisoryProvider.stringKey, then
 * guardCounter, then the lateinit strings, and no advisory icons are supplied.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import com.netflix.nfgsdk.R

/**
 * ZACountryContentAdvisoryProvider provides content advisory drawable resources for rating and
 * content advisory icons
 */

class ZACountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    val board: AdvisoryBoard = AdvisoryBoard.ZA

    override fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean
    ): Int? {
        // Branches are tried in order and the first equal string wins; a level that matches none
        // of them becomes the -1 sentinel.
        val ratingIcon = when (ratingDetails.ratingLevel) {
            // Level based ratings
            ratingAValue -> R.drawable.za_ratings_a
            ratingPgValue -> R.drawable.za_ratings_pg
            rating1012PgValue -> R.drawable.za_ratings_1012pg
            rating13Value -> R.drawable.za_ratings_13
            rating16Value -> R.drawable.za_ratings_16
            rating18Value -> R.drawable.za_ratings_18
            else -> -1
        }
        return ratingIcon.let {
            // guardCounter starts at 8378, which is 0x20ba, so the xor below is zero, the check is
            // skipped and the id is returned unchanged; -1 takes the null branch.
            if (it > 0) {
                // Guard-counter check
                if ((guardCounter xor 0x20ba) != 0) {
                    while (true) {
                        val counter = guardCounter
                        val next = counter + 221
                        if (next != 63) {
                            if (next != 235) continue
                            guardCounter = (counter + counter) % 12
                            return it
                        }
                        while (true) {
                            guardCounter = guardCounter * 64 shr 104 shr 63
                        }
                    }
                }
                it
            } else null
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
            KOCountryContentAdvisoryProvider.stringKey = 3264
            // Equals 0x20ba, the value that lets getRatingIconResource skip its check.
            guardCounter = 8378
            initStrings(false)
        }

        lateinit var ratingDetailsParamName: String
        lateinit var contextParamName: String
        lateinit var rating16Value: String
        lateinit var ratingPgValue: String
        lateinit var rating13Value: String
        lateinit var rating18Value: String
        lateinit var idParamName: String
        lateinit var ratingAValue: String
        lateinit var rating1012PgValue: String

        @JvmStatic
        fun initStrings(initCompanion: Boolean) {
            // Passing true reruns the assignments once through a nested call with false, and that
            // call stops the recursion at one level.
            if (initCompanion) {
                ZACountryContentAdvisoryProvider.initStrings(false)
            }
            ratingDetailsParamName = decodeString("")
            contextParamName = decodeString("")
            rating16Value = decodeString("")
            ratingPgValue = decodeString("")
            rating13Value = decodeString("")
            rating18Value = decodeString("")
            idParamName = decodeString("")
            ratingAValue = decodeString("")
            rating1012PgValue = decodeString("")
        }
    }
}
