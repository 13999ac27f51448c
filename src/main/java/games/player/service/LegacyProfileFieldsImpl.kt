/*
 * Hands out two legacy identity values only while the app config's legacyAuthTokensEnabled flag is
 * true, and returns NetflixResult errors otherwise. The token getter logs start and end events
 * that share a random request id. The profile-id getter logs ErrorOccurred on each failure and an
 * access event on success. Both getters cast appState to AppConfig and profileContext to
 * ConfigSettings, so other implementations make those casts throw ClassCastException.
 */
package games.player.service

import strings.StringDecoder as SessionContinuation
import app.auth.ConfigAgent
import app.auth.ConfigSettings
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.GamerProfileIdAccess
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGet
import com.netflix.cl.model.event.discrete.game.mobile.LegacyNetflixAccessTokenGetEnd
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.LegacyProfileFields
import com.netflix.mediaclient.StatusCode
import app.sync.AppConfig
import app.sync.AppStateHolder
import app.profile.sync.ConfigHolder
import com.netflix.games.errors.ErrorCodes
import com.netflix.mediaclient.service.NetflixPlatform
import java.util.UUID

/**
 * Implementation of [LegacyProfileFields] that logs every access and only hands out the legacy
 * values while legacy auth tokens are enabled.
 */
class LegacyProfileFieldsImpl(
  private val accessTokenSource: String?,
  private val profileGuid: String?,
  private val configHolder: ConfigHolder,
  profileContext: ConfigSettings,
  private val appState: AppStateHolder,
  dependency: NetflixPlatform,
) : LegacyProfileFields {

  /**
   * Kept as ConfigAgent, so every use casts it back to ConfigSettings, which the constructor
   * parameter guarantees.
   */
  private val profileContext: ConfigAgent = profileContext

  companion object {

    @JvmField
    var profileIdMissingMessage: String = SessionContinuation.decode("")

    @JvmField
    var tokenDisabledMessage: String = SessionContinuation.decode("")

    @JvmField
    var profileIdDisabledMessage: String = SessionContinuation.decode("")

    @JvmField
    var tokenMissingMessage: String = SessionContinuation.decode("")
  }

  @Suppress("DEPRECATION")
  override fun getGamerAccessToken(): NetflixResult<String> {
    // Links the start and end events of this one call.
    val requestId = UUID.randomUUID().toString()
    val requestTime = System.currentTimeMillis()
    Logger.INSTANCE.logEvent(LegacyNetflixAccessTokenGet(requestId, (profileContext as ConfigSettings).currentGameId))
    // Any flag value other than true takes the else branch.
    val response = when ((appState as AppConfig).lazySettings.value.ftvCompatibility.legacyAuthTokensEnabled) {
      // When the flag is enabled, a null stored value yields INTERNAL with tokenMissingMessage
      // instead of data.
      true -> profileGuid?.let { NetflixResult.withData(data = it) }
        ?: NetflixResult.withError(ErrorCodes.Common.INTERNAL,
          tokenMissingMessage)
      else -> NetflixResult.withError(ErrorCodes.Common.NOT_SUPPORTED,
        tokenDisabledMessage)
    }
    // Logged on success too, with null error fields. Duration is the time since requestTime: a
    // call started at 1000 ms and ended at 1004 ms gives 4.
    Logger.INSTANCE.logEvent(LegacyNetflixAccessTokenGetEnd(
      response.error?.message, true,
      1L, response.error?.code?.toString(),
      System.currentTimeMillis() - requestTime, requestId, (profileContext as ConfigSettings).currentGameId))
    return response
  }

  @Suppress("DEPRECATION")
  override fun getGamerProfileId(): NetflixResult<String> {
    // This path checks the flag first and returns before any access event is logged.
    if ((appState as AppConfig).lazySettings.value.ftvCompatibility.legacyAuthTokensEnabled != true) {
      Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.identity,
      ErrorDetails(StatusCode.NETFLIX_DISABLED_FEATURE.toString(),
        (-203).toString(), false, null, null), (profileContext as ConfigSettings).currentGameId))
      return NetflixResult.withError(ErrorCodes.Common.NOT_SUPPORTED,
        profileIdDisabledMessage)
    }
    // Checked only after the flag, so a disabled flag wins even when the value is missing.
    if (accessTokenSource == null) {
      Logger.INSTANCE.logEvent(ErrorOccurred(null, ErrorType.identity,
      ErrorDetails(StatusCode.NETFLIX_NOT_INITIALIZED.toString(),
        (-83).toString(), false, null, null), (profileContext as ConfigSettings).currentGameId))
      return NetflixResult.withError(ErrorCodes.Common.INTERNAL,
        profileIdMissingMessage)
    }
    Logger.INSTANCE.logEvent(GamerProfileIdAccess(null, (profileContext as ConfigSettings).currentGameId))
    return NetflixResult.withData(accessTokenSource)
  }

}
