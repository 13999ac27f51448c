package games.player.service

/**
 * Source of a [ProfileFetchResult] for a given language value.
 */
interface LanguageProfileSource {

  suspend fun fetchProfileFor(language: String): ProfileFetchResult

}
