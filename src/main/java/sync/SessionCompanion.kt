package sync

/** The outcome of a handle request (check or set), as the identity screen reads it. */
enum class SessionCompanion {
    INVALID_HANDLE,
    NO_NETWORK,
}
