package app.sync

/** Which sync the account is in after sign-in, as the server's post-login navigation says. */
enum class SyncMode {
    DEFAULT,
    PRIMARY,
    SECONDARY,
}
