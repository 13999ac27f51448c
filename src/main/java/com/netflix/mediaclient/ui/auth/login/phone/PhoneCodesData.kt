/*
 * Turns a list of string maps into PhoneCode objects, one per map in the same order, reading id,
 * prefix and name from three fixed keys.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

class PhoneCodesData(phoneCodeData: List<Map<String, String>>) : Serializable {

    companion object {
        private val nameKey = CountryAdapter.decodeString("")
        private val codeKey = CountryAdapter.decodeString("")
        private val idKey = CountryAdapter.decodeString("")
    }

    val phoneCodes: List<PhoneCode>

    init {
        val codes = ArrayList<PhoneCode>(phoneCodeData.size)
        for (code in phoneCodeData) {
            // A missing key becomes an empty string and the entry is still kept, unlike
            // bindCountries, which drops incomplete entries.
            val id = code[idKey] ?: ""
            val prefix = code[codeKey] ?: ""
            val name = code[nameKey] ?: ""
            codes.add(PhoneCode(id, prefix, name))
        }
        phoneCodes = codes
    }
}
