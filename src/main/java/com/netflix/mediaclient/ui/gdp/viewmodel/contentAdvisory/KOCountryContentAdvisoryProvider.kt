package com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory

/** The provider for the Korean board (KMRB); the app ships no KMRB icons, so it gives none, as [TwoLineContentAdvisoryProvider]. */
class KOCountryContentAdvisoryProvider : CountryContentAdvisoryProvider by TwoLineContentAdvisoryProvider() {
    companion object {
        /** The decoder seed, set under two names by the providers. */
        @JvmField
        var dispatchState: Int = 0

        @JvmField
        var stringKey: Int = 0

        /** The hidden-string decoder of the providers; no decoder exists, so the value is returned as it is. */
        @JvmStatic
        fun decodeString(value: String): String = value

        @JvmStatic
        fun nX(value: String): String = decodeString(value)
    }
}
