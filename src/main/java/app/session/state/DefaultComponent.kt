package app.session.state

/**
 * Stateless [ComponentMarker] singleton.
 */
object DefaultComponent : ComponentMarker
