package com.netflix.mediaclient.ui.auth.login.phone

/**
 * Builds a flag asset URL by putting the country code between two strings produced by
 * CountryAdapter.decodeString.
 */
object CountryFlagUtils {

    fun getCountryFlagAssetUrl(countryCode: String): String {
        return StringBuilder(CountryAdapter.decodeString(""))
            .append(countryCode).append(CountryAdapter.decodeString("")).toString()
    }
}
