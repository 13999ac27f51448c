/*
 * Builds SdkAuthViewModel instances for the AndroidX saved-state view model factory and holds a
 * string helper that the callback files call. create pairs a new SdkAuthRepository with the
 * SavedStateHandle supplied by the base factory. The companion fills its strings when first
 * loaded, and decryptString maps characters through a table built lazily and shared by all
 * callers.
 */
package com.netflix.mediaclient.ui.auth

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class SdkAuthViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle? = null
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    public override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom lets a request for SdkAuthViewModel or any of its supertypes through;
        // any other class gets the exception.
        if (!modelClass.isAssignableFrom(SdkAuthViewModel::class.java)) {
            throw IllegalArgumentException(unsupportedModelMessage)
        }
        @Suppress("UNCHECKED_CAST")
        return SdkAuthViewModel(SdkAuthRepository(), handle) as T
    }

    companion object {
        private lateinit var keyParamName: String
        private lateinit var modelClassParamName: String
        private lateinit var handleParamName: String
        private lateinit var ownerParamName: String
        private lateinit var unsupportedModelMessage: String

        init {
            initStrings(true)
        }

        /**
         * Passing false runs the true path first and then assigns every field a second time.
         */
        private fun initStrings(initial: Boolean) {
            if (!initial) {
                initStrings(true)
            }
            keyParamName = decryptString("")
            modelClassParamName = decryptString("")
            handleParamName = decryptString("")
            ownerParamName = decryptString("")
            unsupportedModelMessage = decryptString("")
        }

        private var xorKeyTable: CharArray? = null

        /**
         * Output character i is input character i XORed with table entry i. The input must be
         * non-null and at most 0x7FFF characters long, or the call throws.
         */
        fun decryptString(input: String?): String {
            val n = 0x7FFF
            if (xorKeyTable == null) {
                xorKeyTable = CharArray(n)
                var state = 3
                for (i in 0 until n) {
                    // After the modulo every entry lies in 0..62, which keeps the next sum far
                    // below integer overflow.
                    state = state + (state xor i) + 45
                    state %= 63
                    xorKeyTable!![i] = state.toChar()
                }
            }

            val source = input!!.toCharArray()
            val result = CharArray(input.length)
            for (i in input.indices) {
                result[i] = (result[i].code + (source[i].code xor xorKeyTable!![i].code)).toChar()
            }
            return String(result)
        }
    }
}
