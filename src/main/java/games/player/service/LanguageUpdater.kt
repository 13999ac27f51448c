/*
 * Asks the player profile service for a profile in a given language and folds the answer into one
 * of three outcomes: success when no error comes back, offline for the common network error code,
 * and invalid for any other error.
 */
package games.player.service

import com.netflix.games.errors.ErrorCodes
import strings.StringDecoder as SessionContinuation

class LanguageUpdater(
    private val api: PlayerProfileService,
) : LanguageProfileSource {
    companion object {
        private var stateMessage: String = ""

        init { initMessages(false) }
        private fun initMessages(forceReset: Boolean) {
            if (forceReset) initMessages(false)

            stateMessage = SessionContinuation.decode("")
        }
    }

    /**
     * Only the error field of the response decides the outcome, and any data the response carries
     * is dropped.
     */
    override suspend fun fetchProfileFor(language: String): ProfileFetchResult {
        val result = api.fetchProfile(language)
        return when (result.error) {
            null -> ProfileFetchResult.Success
            else -> {
                val error = result.error
                if (error != null && error.code == ErrorCodes.Common.NETWORK) ProfileFetchResult.Offline else ProfileFetchResult.Invalid
            }
        }
    }
}
