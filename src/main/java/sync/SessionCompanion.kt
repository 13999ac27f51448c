package sync

/**
 * The outcome of a handle request (check or set), as the identity screen reads it: the screen tells the outcomes
 * by their ordinals (0 success; 1, 3, 4 not available; 2 no network; 5 invalid characters; 6 unknown failure).
 */
enum class SessionCompanion {
    SUCCESS,
    UNAVAILABLE,
    NO_NETWORK,
    MODERATION_ERROR,
    THROTTLED,
    INVALID_HANDLE,
    UNKNOWN_ERROR,
}
