package app.ui

/**
 * Told when the SDK's own screens are shown over the game and when the last one is gone.
 */
interface NetflixUiListener {
    fun onNetflixUiShown()

    fun onNetflixUiHidden()
}
