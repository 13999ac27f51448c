/*
 * Pairs a PhoneCode with a flag marking the country that matches the current location id;
 * bindCountries creates these.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

data class PhoneCodeListWrapper(
    val phoneCode: PhoneCode,
    val currentLocation: Boolean) : Serializable {

    override fun toString() =
        StringBuilder().run {
            append(CountryAdapter.decodeString("")).append(phoneCode)
            append(CountryAdapter.decodeString("")).append(currentLocation)
            append(')')
            toString()
        }
}
