/*
 * Asks the player profile service for the default language and turns its answer into a fetch
 * outcome: success when there is no error, offline when the error code is the common network code,
 * and invalid for any other error.
 */
package games.player.service

import com.netflix.games.errors.ErrorCodes
import strings.StringDecoder as SessionContinuation

class ProfileStatusFetcher(
    private val api: PlayerProfileService,
) : ProfileSource {
    companion object {
        private var stateMessage: String = ""

        init { initMessages(false) }
        private fun initMessages(forceReset: Boolean) {
            if (forceReset) initMessages(false)

            stateMessage = SessionContinuation.decode("")
        }
    }

    /**
     * Only the error decides the outcome, and any data in the response is discarded.
     */
    override suspend fun fetchProfile(): ProfileFetchResult {
        val result = api.fetchDefaultLanguage()
        return when (result.error) {
            null -> ProfileFetchResult.Success
            else -> {
                val error = result.error
                if (error != null && error.code == ErrorCodes.Common.NETWORK) ProfileFetchResult.Offline else ProfileFetchResult.Invalid
            }
        }
    }
}
