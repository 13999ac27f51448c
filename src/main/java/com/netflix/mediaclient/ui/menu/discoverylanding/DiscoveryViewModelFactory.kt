/*
 * Creates DiscoveryViewModel instances for a ViewModelProvider, passing on the repository, the
 * DiscoveryCl and the menu setting type given to the factory. Any other requested class is
 * rejected with an exception. Its message is decoded into the companion field when the companion
 * is first initialised.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.netflix.games.discovery.cl.DiscoveryCl
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.ui.menu.MenuSettingType

class DiscoveryViewModelFactory(
    private val discoveryRepo: DiscoveryRepo,
    private val discoveryCl: DiscoveryCl,
    private val menuSettingType: MenuSettingType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(DiscoveryViewModel::class.java)) {
            DiscoveryViewModel(
                repo = discoveryRepo,
                discoveryCl = discoveryCl,
                menuSettingType = menuSettingType,
            ) as T
        } else {
            throw IllegalArgumentException(illegalArgumentMessage)
        }

    companion object {
        private var illegalArgumentMessage: String = ""

        init {
            initStrings(false)
        }

        @JvmStatic
        fun initStrings(recover: Boolean) {
            // With recover set, the decode runs twice, and the second pass writes the same value
            // again.
            if (recover) initStrings(false)
            illegalArgumentMessage = CurrentGame.decodeString("")
        }
    }
}
