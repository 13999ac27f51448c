/*
 * Resolves a GRAC rating level string to one of five GRAC drawables, or to null when nothing
 * matches, and never supplies advisory icons. Companion initialization, in textual order, sets
 * KOCountryContentAdvisoryProvider.dispatchState, gives the public gracDispatchState its starting
 * value 5526, and then fills the five level strings through decodeString. Only the fallback branch
 * of getRatingIconResource reads gracDispatchState, and it does so before yielding -1.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class GRACContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        init {
            KOCountryContentAdvisoryProvider.dispatchState = 3264
        }

        /**
         * At 5526 the fallback test 5526 <= 5525 is false, so an unmatched level goes straight to
         * -1. Writes to this public field from elsewhere can change that path.
         */
        @JvmField
        var gracDispatchState = 5526

        private lateinit var allAgesLevel : String
        private lateinit var rating12Level : String
        private lateinit var rating15Level : String
        private lateinit var rating18Level : String
        private lateinit var rating19Level : String

        init {
            loadRatingLevels(false)
        }

        /**
         * A true reload runs the false path first and then reassigns all five levels. A false
         * reload assigns each level once.
         */
        @JvmStatic
        fun loadRatingLevels(reload: Boolean) {
            if (reload) {
                loadRatingLevels(false)
            }
            rating12Level = KOCountryContentAdvisoryProvider.decodeString("")
            allAgesLevel = KOCountryContentAdvisoryProvider.decodeString("")
            rating18Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating19Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating15Level = KOCountryContentAdvisoryProvider.decodeString("")
        }
    }
    val board = AdvisoryBoard.GRAC

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) : Int? {
        // The first level string equal to ratingDetails.ratingLevel picks the drawable, and the
        // cases are checked from allAgesLevel down to rating19Level.
        val iconResource = when (ratingDetails.ratingLevel) {
            allAgesLevel -> R.drawable.grac_rating_all
            rating12Level -> R.drawable.grac_rating_12
            rating15Level -> R.drawable.grac_rating_15
            rating18Level -> R.drawable.grac_rating_18
            rating19Level -> R.drawable.grac_rating_19

            else -> {
                // Guard loops; skipped while the state keeps its initial value
                if (gracDispatchState <= 5525) {
                    while (gracDispatchState + 13 != 92) {
                    }
                    while (true) {
                        gracDispatchState = gracDispatchState shr 125
                    }
                }
                -1
            }
        }
        // The -1 from the fallback becomes null, while any matched drawable id, being positive,
        // passes.
        return iconResource.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String) : Int? {
        return null
    }
}
