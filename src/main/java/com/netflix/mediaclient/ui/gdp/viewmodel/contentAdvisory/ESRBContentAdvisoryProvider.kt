/*
 * Resolves an ESRB rating level string to one of five ESRB drawables, or to null when nothing
 * matches, and never supplies advisory icons. Companion initialization runs in textual order: it
 * sets KOCountryContentAdvisoryProvider.dispatchState, gives the public ratingDispatchState its
 * starting value 9755, and then fills the five level strings through decodeString. The mature
 * branch and the fallback branch both test ratingDispatchState before producing their result. Code
 * elsewhere that writes this public field therefore changes which path those branches take.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context

import com.netflix.nfgsdk.R

class ESRBContentAdvisoryProvider : CountryContentAdvisoryProvider {
    companion object {
        init {
            KOCountryContentAdvisoryProvider.dispatchState = 3264
        }

        /**
         * The starting value makes both tests in getRatingIconResource fall through. 9755 xor
         * 0x261b is 0, and 9755 is not at most 9754, so the mature level goes straight to its
         * drawable and an unmatched level goes straight to -1.
         */
        @JvmField
        var ratingDispatchState = 9755

        private lateinit var everyoneLevel : String
        private lateinit var everyone10Level : String
        private lateinit var teenLevel : String
        private lateinit var matureLevel : String
        private lateinit var adultsOnlyLevel : String

        init {
            loadRatingLevels(false)
        }

        /**
         * A true reload runs the false path first and then reassigns every level, so each level
         * string is decoded twice per reload.
         */
        @JvmStatic
        fun loadRatingLevels(reload: Boolean) {
            if (reload) {
                loadRatingLevels(false)
            }
            adultsOnlyLevel = KOCountryContentAdvisoryProvider.decodeString("")
            matureLevel = KOCountryContentAdvisoryProvider.decodeString("")
            everyone10Level = KOCountryContentAdvisoryProvider.decodeString("")
            teenLevel = KOCountryContentAdvisoryProvider.decodeString("")
            everyoneLevel = KOCountryContentAdvisoryProvider.decodeString("")
        }
    }
    val board = AdvisoryBoard.ESRB

    override fun getRatingIconResource(context: Context, ratingDetails: RatingDetails, small: Boolean) : Int? {
        // Levels are compared in the written order, and the first equal string wins. The mature
        // and fallback branches are the only ones that read ratingDispatchState.
        val iconResource = when (ratingDetails.ratingLevel) {
            everyoneLevel -> R.drawable.esrb_rating_e
            everyone10Level -> R.drawable.esrb_rating_e10
            teenLevel -> R.drawable.esrb_rating_t

            matureLevel -> {
                // Guard loops; skipped while the state keeps its initial value
                if ((ratingDispatchState xor 0x261b) != 0) {
                    while (true) {
                        val current = ratingDispatchState
                        val shifted = current + 117
                        if (shifted != 55) {
                            if (shifted != 83) {
                                if (shifted != 233) {
                                    if (shifted != 317) {
                                        continue
                                    }
                                    while (true) {
                                        ratingDispatchState = ratingDispatchState xor 0xd34
                                    }
                                }
                            } else {
                                ratingDispatchState = (current shr 42) xor 0x73e
                            }
                            ratingDispatchState = (ratingDispatchState shr 6) % 97 % 62
                        }
                        while (true) {
                            ratingDispatchState += current
                        }
                    }
                }
                // Returned once the state test above has been passed over, as it is at the
                // starting value 9755.
                R.drawable.esrb_rating_m
            }

            adultsOnlyLevel -> R.drawable.esrb_rating_ao
            else -> {
                // Guard loop; skipped while the state keeps its initial value
                if (ratingDispatchState <= 9754) {
                    while (true) {
                        val current = ratingDispatchState
                        if (current + 13 != 81) {
                            continue
                        }
                        ratingDispatchState = current * 71
                    }
                }
                -1
            }
        }
        // Only the -1 fallback is non-positive, so only an unmatched level becomes null here.
        // Every matched drawable id is returned as is.
        return iconResource.takeIf { it > 0 }
    }

    override fun getAdvisoryIconResource(context: Context, id: String) : Int? {
        return null
    }
}
