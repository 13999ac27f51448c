/*
 * Resolves an IARC rating level string to the 3, 7, 12, 16 or 18 IARC drawable, or to null when
 * nothing matches, and never supplies advisory icons. When the class is initialized, the companion
 * sets KOCountryContentAdvisoryProvider.dispatchState and then fills every lateinit level string
 * via decodeString. As a result, the levels are assigned before any lookup compares against them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class IARCContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        private lateinit var rating3Level : String
        private lateinit var rating7Level : String
        private lateinit var rating12Level : String
        private lateinit var rating16Level : String
        private lateinit var rating18Level : String

        init {
            KOCountryContentAdvisoryProvider.dispatchState = 3264
            loadRatingLevels(false)
        }

        /**
         * With reload true, each level is decoded and assigned twice, first by the nested false
         * call and then again. With false, each is decoded and assigned once.
         */
        @JvmStatic
        fun loadRatingLevels(reload: Boolean) {
            if (reload) {
                loadRatingLevels(false)
            }
            rating12Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating18Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating3Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating7Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating16Level = KOCountryContentAdvisoryProvider.decodeString("")
        }
    }
    val board = AdvisoryBoard.IARC

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) : Int? {
        // Cases are checked in order from rating3Level to rating18Level, and the first equal
        // string decides the drawable.
        val iconResource = when (ratingDetails.ratingLevel) {
            rating3Level -> R.drawable.iarc_rating_3
            rating7Level -> R.drawable.iarc_rating_7
            rating12Level -> R.drawable.iarc_rating_12
            rating16Level -> R.drawable.iarc_rating_16
            rating18Level -> R.drawable.iarc_rating_18
            else -> -1
        }
        // An unmatched level reaches else and gives -1, which takeIf turns into null.
        return iconResource.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String) : Int? {
        return null
    }
}
