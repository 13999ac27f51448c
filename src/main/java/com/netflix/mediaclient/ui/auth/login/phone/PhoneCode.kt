/*
 * An immutable country entry holding an id, a dialling prefix and a display name. Gson uses the
 * field names set in the annotations, and the class is Serializable.
 */
package com.netflix.mediaclient.ui.auth.login.phone

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneCode(
    @SerializedName("id") val id: String,
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String) : Serializable {

    fun getFormattedCountryCode(): String {
        return if (code.contains("")) code else ""+code
    }

    /**
     * Used when selectCountry logs a selection; it lists the three fields and ends with ')'.
     */
    override fun toString() =
        StringBuilder().run {
            append(CountryAdapter.decodeString("")).append(id)
            append(CountryAdapter.decodeString("")).append(code)
            append(CountryAdapter.decodeString("")).append(name)
            append(')')
            toString()
        }
}
