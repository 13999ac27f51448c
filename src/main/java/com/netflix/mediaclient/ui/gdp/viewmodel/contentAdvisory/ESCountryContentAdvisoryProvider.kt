/*
 * Maps a rating level string from RatingDetails to one of five ES rating drawables, returning null
 * when nothing matches, and never supplies advisory icons. When the class is initialized, the
 * companion object first sets KOCountryContentAdvisoryProvider.dispatchState. It then fills its
 * five lateinit level strings through decodeString, so each level is assigned before
 * getRatingIconResource compares against it.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESCountryContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        private lateinit var rating0Level : String
        private lateinit var rating7Level : String
        private lateinit var rating12Level : String
        private lateinit var rating16Level : String
        private lateinit var rating18Level : String

        init {
            KOCountryContentAdvisoryProvider.dispatchState = 3264
            loadRatingLevels(false)
        }

        /**
         * With reload true, the false path runs first and then all five levels are assigned again,
         * so each is decoded twice. With false, each is decoded once.
         */
        @JvmStatic
        fun loadRatingLevels(reload: Boolean) {
            if (reload) {
                loadRatingLevels(false)
            }
            rating18Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating7Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating12Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating0Level = KOCountryContentAdvisoryProvider.decodeString("")
            rating16Level = KOCountryContentAdvisoryProvider.decodeString("")
        }
    }
    val board = AdvisoryBoard.ES

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) : Int? {
        // Branches are tested top to bottom and the first equal string wins. A level matching none
        // of them yields -1.
        val iconResource = when (ratingDetails.ratingLevel) {
            rating0Level -> R.drawable.ca_es_ratings_0
            rating7Level -> R.drawable.ca_es_ratings_7
            rating12Level -> R.drawable.ca_es_ratings_12
            rating16Level -> R.drawable.ca_es_ratings_16
            rating18Level -> R.drawable.ca_es_ratings_18
            else -> -1
        }
        // Turns the -1 fallback into null. An unmatched level gives -1, which fails it > 0, so the
        // method returns null, while a matched drawable id is positive and is returned.
        return iconResource.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String) : Int? {
        return null
    }
}
