package games.player.service

/** The outcome of one profile-language sync attempt: done, to be tried again (offline), or refused. */
enum class ProfileFetchResult {
    Success,
    Offline,
    Invalid,
}
