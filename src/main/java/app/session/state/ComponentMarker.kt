package app.session.state

/** Marks a session component singleton. */
interface ComponentMarker
