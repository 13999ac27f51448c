package games.player.service

import app.strings.SessionContinuation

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

    override suspend fun fetchProfile(): ItemAdapter {
        val result = api.fetchDefaultLanguage()
        return when (result.error) {
            null -> ItemAdapter.SUCCESS
            else -> {
                val error = result.error
                if (error != null && error.code == -7) ItemAdapter.CODE_MINUS_7 else ItemAdapter.FAILURE
            }
        }
    }
}
