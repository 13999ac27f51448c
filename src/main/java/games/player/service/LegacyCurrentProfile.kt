/*
 * Adapts a CurrentProfile so both legacy getters delegate to a LegacyProfileFieldsImpl, which does
 * the enablement check and event logging.
 */
package games.player.service

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.LegacyProfileFields

/**
 * [CurrentProfile] whose legacy gamer access token and gamer profile id are read from
 * [legacyFields].
 */
class LegacyCurrentProfile(
  profileGuid: String,
  fullHandle: String?,
  preferredLanguage: String?,
  legacyProfileFields: LegacyProfileFieldsImpl,
) : CurrentProfile(profileGuid, fullHandle, preferredLanguage) {

  /**
   * Held as the LegacyProfileFields interface, though the constructor demands the concrete
   * implementation.
   */
  private val legacyFields: LegacyProfileFields = legacyProfileFields

  override fun getLegacyGamerAccessToken(): NetflixResult<String> =
    legacyFields.getGamerAccessToken()

  override fun getLegacyGamerProfileId(): NetflixResult<String> =
    legacyFields.getGamerProfileId()

}
