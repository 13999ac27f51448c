package app.session.state

/** Marks a session provider singleton. */
interface ProviderMarker
