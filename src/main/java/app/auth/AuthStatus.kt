package app.auth

/** The outcome of a request for an auto-login token. */
enum class AuthStatus {
    TOKEN_RECEIVED,
    NO_TOKEN,
    NETWORK_ERROR,
    EXTENSION_ERROR,
    REQUEST_FAILED,
}
