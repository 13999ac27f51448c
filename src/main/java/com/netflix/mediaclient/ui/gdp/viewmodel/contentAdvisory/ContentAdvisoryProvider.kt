/*
 * Picks the icon provider for an advisory board and forwards icon lookups to it. getProvider
 * returns one shared default provider for a null board. Otherwise it builds the board's provider
 * on first request and caches it, so later calls for that board reuse the same instance. Both
 * lookup methods go through getProvider.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

import android.content.Context
import java.util.Locale

object ContentAdvisoryProvider {
    /**
     * Only getProvider writes here, and nothing removes entries, so it holds at most one provider
     * per AdvisoryBoard value.
     */
    private val providerCache = LinkedHashMap<AdvisoryBoard, CountryContentAdvisoryProvider>()

    /**
     * Returned for every null board, so all such callers share this instance.
     */
    private val defaultProvider: CountryContentAdvisoryProvider = TwoLineContentAdvisoryProvider()

    fun getProvider(board: AdvisoryBoard?): CountryContentAdvisoryProvider {
        if (board == null) return defaultProvider

        providerCache[board]?.let { return it }
        // The when has no else branch and must cover every AdvisoryBoard constant, so adding a
        // constant fails to compile until it is mapped here.
        val newProvider: CountryContentAdvisoryProvider = when (board) {
            AdvisoryBoard.ES -> ESCountryContentAdvisoryProvider()
            AdvisoryBoard.KMRB -> KOCountryContentAdvisoryProvider()
            AdvisoryBoard.KFCB -> KenyaCountryContentAdvisoryProvider()
            AdvisoryBoard.NICAM -> NLCountryContentAdvisoryProvider()
            AdvisoryBoard.BRAZIL -> BRCountryContentAdvisoryProvider()
            AdvisoryBoard.BBFC -> UKCountryContentAdvisoryProvider()
            AdvisoryBoard.ZA -> ZACountryContentAdvisoryProvider()
            AdvisoryBoard.PEGI -> PEGIContentAdvisoryProvider()
            AdvisoryBoard.GRAC -> GRACContentAdvisoryProvider()
            // GRAC, GRAC_18 and GRAC_19 each get a separate GRACContentAdvisoryProvider instance,
            // cached under their own keys.
            AdvisoryBoard.GRAC_18 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.GRAC_19 -> GRACContentAdvisoryProvider()
            AdvisoryBoard.BR_PLAY -> BRPLAYContentAdvisoryProvider()
            AdvisoryBoard.ESRB -> ESRBContentAdvisoryProvider()
            AdvisoryBoard.IARC -> IARCContentAdvisoryProvider() 
            AdvisoryBoard.USK -> USKContentAdvisoryProvider()
            AdvisoryBoard.ACB -> ACBContentAdvisoryProvider()
            // TODO when adding more providers, do not forget to add mapping here.
            AdvisoryBoard.NZ -> NZCountryContentAdvisoryProvider()
        }
        providerCache[board] = newProvider
        // The read right after the put finds the new provider, so the default is not reached on
        // this path.
        return providerCache[board] ?: defaultProvider
    }

    fun getRatingIconResource(
        context: Context,
        ratingDetails: RatingDetails,
        small: Boolean = false,
    ): Int? {
        // Dispatch uses the board stored on ratingDetails, so a rating without a board is resolved
        // by the default provider.
        return getProvider(ratingDetails.advisoryBoard)
            .getRatingIconResource(context, ratingDetails, small)
    }

    fun getAdvisoryIconResource(
        context: Context,
        board: AdvisoryBoard,
        iconId: String,
    ): Int? {
        // Ids are upper-cased with Locale.US, so "violence" becomes "VIOLENCE" whatever the device
        // locale.
        return getProvider(board)
            .getAdvisoryIconResource(context, iconId.uppercase(Locale.US))
    }
}
