package games.player.service

import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.LegacyProfileFields

/**
 * [CurrentProfile] whose legacy gamer access token and gamer profile id are read from
 * [legacyFields].
 */
class LegacyCurrentProfile(
  uid: String,
  csrfToken: String?,
  csrfTokenGuid: String?,
  legacyFields: LegacyProfileFieldsImpl,
) : CurrentProfile(uid, csrfToken, csrfTokenGuid) {

  private val legacyFields: LegacyProfileFields = legacyFields

  override fun getLegacyGamerAccessToken(): NetflixResult<String> =
    legacyFields.getGamerAccessToken()

  override fun getLegacyGamerProfileId(): NetflixResult<String> =
    legacyFields.getGamerProfileId()

}
