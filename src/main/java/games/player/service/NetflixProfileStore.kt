/*
 * Looks up the current player profile from the user agent and reports each lookup as a pair of
 * telemetry events. getCurrentProfile logs a start event with a fresh request id and the session
 * id. It then returns one of three results: a platform-not-initialized error, a profile built with
 * the gamer id, the token and shared config objects, or a player-not-selected error. It logs an
 * end event with the error message, whether data came back, the error code and the elapsed time,
 * and returns that same result.
 */
package games.player.service

import app.auth.ConfigSettings
import logging.LogHandler
import app.profile.sync.ConfigHolder
import strings.StringDecoder as SessionContinuation
import app.sync.AppConfig
import app.tracking.ConfigSource
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGet
import com.netflix.cl.model.event.discrete.game.mobile.CurrentProfileGetEnd
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.player.profiles.CurrentProfile
import com.netflix.games.player.profiles.ProfileStore
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import java.util.UUID

class NetflixProfileStore(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val profileSource: ConfigSettings,
    private val gameServices: AppConfig,
    cl: ConfigSource,
    logger: LogHandler,
    tag: String,
) : ProfileStore,
    LoggingContext {
    companion object {
        private var loopGuard = 5195
    }

    override val logger: Logger = logger
    override val tag: String
        get() = SessionContinuation.decode("")

    /**
     * One telemetry holder is created per store and handed to every profile this store builds.
     */
    private val telemetry = ConfigHolder(cl)

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        // The profile is read before the readiness check, so it may be null; it is used only once
        // the platform reports ready.
        val runtimeCurrentProfile = userAgent.currentProfile
        val sessionId = profileSource.getSessionId()
        val startTime = System.currentTimeMillis()
        // A new random id per call ties this start event to the end event logged below with the
        // same id.
        val requestId = UUID.randomUUID().toString()
        val eventHandler = com.netflix.cl.Logger.INSTANCE
        eventHandler.logEvent(
            CurrentProfileGet(
                requestId,
                sessionId,
            ),
        )
        val netflixResult: NetflixResult<CurrentProfile>
        if (!platform.isReady()) {
            logDebug(SessionContinuation.decode(""))
            netflixResult = NetflixResult.withError(errorCode = ErrorCodes.Common.PLATFORM_NOT_INITIALIZED, errorMessage = SessionContinuation.decode(""))
        } else if (runtimeCurrentProfile != null && !userAgent.shouldShowProfileGateOrMenu()) {
            netflixResult =
                NetflixResult.withData(
                    LegacyCurrentProfile(
                        profileGuid = runtimeCurrentProfile.ucid,
                        fullHandle = runtimeCurrentProfile.fullHandle,
                        preferredLanguage = runtimeCurrentProfile.gamePreferredLanguage,
                        legacyProfileFields =
                            LegacyProfileFieldsImpl(
                                runtimeCurrentProfile.gamerProfileId,
                                runtimeCurrentProfile.gamerAccessToken,
                                telemetry,
                                profileSource,
                                gameServices as app.sync.AppStateHolder,
                                platform,
                            ),
                    ),
                )
        } else {
            logDebug(SessionContinuation.decode(""))
            netflixResult = NetflixResult.withError(errorCode = ErrorCodes.Common.PLAYER_NOT_SELECTED, errorMessage = SessionContinuation.decode(""))
        }
        // The duration is in wall-clock milliseconds and includes the start-event logging, because
        // startTime is taken before that call.
        val duration = System.currentTimeMillis() - startTime
        val error = netflixResult.error
        val message: String?
        if (error != null) {
            message = error.message
            // Never entered while loopGuard keeps its initial value (5195 == 0x144b).
            if ((loopGuard xor 0x144b) != 0) {
                while (true) {
                    val current = loopGuard
                    val shifted = current + 78
                    if (shifted != 10) {
                        if (shifted == 38) {
                            while (true) {
                                loopGuard = loopGuard * 42 shr 59
                            }
                        }
                        if (shifted != 194) continue
                        loopGuard = current shr 36
                    }
                    while (true) {
                        loopGuard = loopGuard shr 70 xor 0x58b
                    }
                }
            }
        } else {
            message = null
        }
        eventHandler.logEvent(
            CurrentProfileGetEnd(
                message,
                netflixResult.data != null,
                1L,
                netflixResult.error?.code?.toString(),
                duration,
                requestId,
                sessionId,
            ),
        )
        return netflixResult
    }

    /**
     * Delegates straight to the user agent, with no readiness check and no telemetry, unlike
     * getCurrentProfile.
     */
    override fun setPreferredLanguage(language: String) = userAgent.setPreferredLanguage(language)
}
