/*
 * Supplies ProfilePinViewModel to ViewModelProvider, giving it a new ProfilePinRepository on each
 * create call. Any other requested class is rejected with IllegalArgumentException carrying
 * errorMessage, which the companion init sets when the class loads.
 */
package com.netflix.mediaclient.ui.profiles_gate.pin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ProfilePinViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes such as ViewModel, so those requests get a
        // ProfilePinViewModel too.
        if (modelClass.isAssignableFrom(ProfilePinViewModel::class.java)) {
            return ProfilePinViewModel(ProfilePinRepository()) as T
        }
        throw IllegalArgumentException(errorMessage)
    }
    companion object {
        lateinit var modelClassName: String
        lateinit var errorMessage: String

        @JvmStatic
        fun initStrings(hasBeenInitialized: Boolean) {
            if (hasBeenInitialized) {
                initStrings(false)
            }
            modelClassName = ProfilePinDialogFragment.decryptString("")
            errorMessage = ProfilePinDialogFragment.decryptString("")
        }
        init { initStrings(false) }
    }
}
