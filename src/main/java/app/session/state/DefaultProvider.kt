package app.session.state

/**
 * Stateless [ProviderMarker] singleton.
 */
object DefaultProvider : ProviderMarker
