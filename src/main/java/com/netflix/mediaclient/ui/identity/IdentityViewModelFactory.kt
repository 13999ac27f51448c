/*
 * Builds the identity view model with a new repository implementation, so each view model gets its
 * own repository.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class IdentityViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when the requested class is IdentityViewModel or one of its supertypes; any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(IdentityViewModel::class.java)) {
            return IdentityViewModel(IdentityRepositoryImpl()) as T
        }
        throw IllegalArgumentException(IdentityViewModel.decodeString(""))
    }
}
