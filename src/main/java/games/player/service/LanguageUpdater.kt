package games.player.service

import app.strings.SessionContinuation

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

    override suspend fun fetchProfileFor(language: String): ItemAdapter {
        val result = api.fetchProfile(language)
        return when (result.error) {
            null -> ItemAdapter.SUCCESS
            else -> {
                val error = result.error
                if (error != null && error.code == -7) ItemAdapter.CODE_MINUS_7 else ItemAdapter.FAILURE
            }
        }
    }
}
