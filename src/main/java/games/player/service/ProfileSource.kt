package games.player.service

/** Source of a [ProfileFetchResult] for a profile sync. */
interface ProfileSource {

  suspend fun fetchProfile(): ProfileFetchResult

}
