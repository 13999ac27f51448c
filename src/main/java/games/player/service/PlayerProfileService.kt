/*
 * Looks up player identities and sets or resets the active profile's preferred language, turning
 * every exception thrown by a fetch into an error result with a negative code. fetchProfiles logs
 * a request event, runs the identity fetch only once the platform reports ready, maps per-player
 * and overall error codes to event statuses and logs a response event. The two language methods
 * follow one order: log a start event, clear the current profile's stored entry, fetch, and on a
 * network error record the change in languageStore and report a temporary success, then log an end
 * event with the elapsed time. languageStore's helpers and the network callback registered at
 * construction all receive this service instance.
 */
package games.player.service

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesRequest
import com.netflix.cl.model.event.discrete.game.GetPlayerIdentitiesResponse
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageReset
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageResetEnd
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSet
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetCached
import com.netflix.cl.model.event.discrete.game.mobile.PreferredLanguageSetEnd
import com.netflix.cl.model.game.PlayerIdentity
import com.netflix.cl.model.game.PlayerIdentityResult
import com.netflix.cl.model.game.PlayerIdentityServiceStatus
import com.netflix.cl.model.game.PlayerStatus
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.PlayerId
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileService
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PlatformContext
import app.auth.ConfigSettings
import app.profile.sync.ConfigHolder
import fetchers.LanguageFetcher
import fetchers.PlayerIdentityFetcher
import fetchers.ProfileFetcher
import logging.LogHandler
import strings.StringDecoder as SessionContinuation
import app.tracking.ConfigSource
import java.util.UUID

/**
 * The [PlayerProfileService] handles requests for profile and player information and updates the players
 * preferred languages.
 */
class PlayerProfileService(
    private val platform: NetflixPlatform,
    private val userAgent: UserAgent,
    private val languageSource: ConfigSettings,
    configSource: ConfigSource,
    logger: LogHandler,
    name: String
) : ProfileService, LoggingContext {

    /**
     * Implements the LoggingContext member with the handler passed to the constructor, so logError
     * calls in this class go through it.
     */
    override val logger: Logger = logger

    /**
     * Every analytics event in this class goes through this holder's delegate, built from the
     * configSource constructor argument.
     */
    private val eventReporter = ConfigHolder(configSource)

    /**
     * Stores Language Preferences
     */
    internal val languageStore = ProfileSyncManager(
        PlatformContext(userAgent.clientContext.context),
        userAgent,
        ProfileStatusFetcher(this),
        LanguageUpdater(this)
    )

    /**
     * Runs once per instance and registers for any network that has the internet capability; the
     * callback receives this service.
     */
    init {
        val req: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
        val connectivityManager: ConnectivityManager =
            userAgent.clientContext.context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityManager.registerNetworkCallback(req, NetworkChangeCallback(this))
    }

    override val tag: String
        get() = SessionContinuation.decode("")

    /**
     * Convert an [Exception] to a [NetflixResult] with an error code for the exception type
     */
    private fun <T> toErrorResult(e: Exception): NetflixResult<T> {
        // The exception message is logged before it is mapped, so the log sees it even when
        // callers only inspect the code.
        logError(SessionContinuation.decode("") + e.message)
        // Only IllegalStateException maps to ERROR_NOT_INITIALIZED (-2); any other exception
        // becomes ERROR_UNKNOWN (-1), and both carry the exception message.
        return if (e is IllegalStateException) {
            NetflixResult.withError(ERROR_NOT_INITIALIZED, e.message)
        } else {
            NetflixResult.withError(ERROR_UNKNOWN, e.message)
        }
    }

    /**
     * Runs a [ProfileFetcher] request, converting any exception into an error result
     */
    internal suspend fun fetchProfile(playerId: String): NetflixResult<String> {
        return try {
            // A new fetcher is built for each call, so no request state is kept between calls.
            ProfileFetcher(userAgent, playerId).fetch()
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    /**
     * Runs a [LanguageFetcher] request, converting any exception into an error result
     */
    internal suspend fun fetchDefaultLanguage(): NetflixResult<String> {
        return try {
            // Like fetchProfile, a failure here comes back as an error result instead of being
            // thrown.
            LanguageFetcher(userAgent).fetch()
        } catch (e: Exception) {
            toErrorResult(e)
        }
    }

    /**
     * toErrorResult produces -1 and -2, the language methods produce -3 when there is no profile
     * GUID, and -7, -2001, -2002 and -2003 are only compared against codes in fetched results.
     */
    private companion object {
        const val ERROR_UNKNOWN = -1
        const val ERROR_NOT_INITIALIZED = -2
        const val ERROR_NO_PROFILE = -3
        const val ERROR_NETWORK = -7
        const val ERROR_LIMIT_EXCEEDED = -2001
        const val ERROR_PLAYER_NOT_FOUND = -2002
        const val ERROR_PLAYER_UNAVAILABLE = -2003
    }

    /**
     * Retrieve profile results by (player) id and log the request and response events
     */
    override suspend fun fetchProfiles(playerIds: Set<PlayerId>): NetflixResult<Map<String, ProfileResult>> {

        // The ids come from a Set, so there are no duplicates; the array goes into the request
        // event and a list copy into the fetcher.
        val stringIds = playerIds.map { it.value }.toTypedArray()
        // The language is read once here and reused in both the request and the response event.
        val defaultLanguage: String = languageSource.currentLanguage()
        val request =
            GetPlayerIdentitiesRequest(stringIds, defaultLanguage)
        // The request event is logged before the readiness check, so a call made while the
        // platform is not ready still logs a request and response pair.
        eventReporter.delegate.logEvent(request)

        val result: NetflixResult<Map<String, ProfileResult>> =
            if (!platform.isReady()) {
                NetflixResult.withError(
                    ERROR_NOT_INITIALIZED,
                    SessionContinuation.decode("")
                )
            } else {
                try  {
                    PlayerIdentityFetcher(userAgent, stringIds.toList()).fetch()
                } catch (e: Exception) {
                    toErrorResult(e)
                }
            }

        // On an error result the data is null, so profiles is null and the identity array below
        // ends up empty.
        @Suppress("UNCHECKED_CAST")
        val profiles: Map<*, ProfileResult>? = result.data as Map<*, ProfileResult>?
        val errorCode = result.error?.code
        // Each entry yields an identity only when it has a profile. For example, an entry with no
        // profile and error -2002 becomes a result with a null identity and status notFound.
        val gamePlayerIdentities = profiles?.values?.map { profileResult ->
            val playerIdentity = profileResult.profile?.let {
                PlayerIdentity(it.playerId)
            }
            val playerStatus = when(profileResult.error?.code) {
                null -> PlayerStatus.ok
                ERROR_PLAYER_UNAVAILABLE -> PlayerStatus.unavailable
                ERROR_PLAYER_NOT_FOUND -> PlayerStatus.notFound
                else -> PlayerStatus.ok
            }
            PlayerIdentityResult(playerIdentity, playerStatus)
        }?.toTypedArray<PlayerIdentityResult>() ?: emptyArray<PlayerIdentityResult>()


        // The overall status depends only on the top-level error code. For example, a fetch that
        // fails with -7 is reported as errorNetwork, and a successful result is reported as ok.
        val status = when (errorCode) {
            null -> PlayerIdentityServiceStatus.ok
            ERROR_NOT_INITIALIZED -> PlayerIdentityServiceStatus.errorPlatformNotInitialized
            ERROR_LIMIT_EXCEEDED -> PlayerIdentityServiceStatus.errorLimitExceeded
            ERROR_UNKNOWN -> PlayerIdentityServiceStatus.errorUnknown
            ERROR_NETWORK -> PlayerIdentityServiceStatus.errorNetwork
            else -> if (result.error == null) {
                PlayerIdentityServiceStatus.ok
            } else {
                PlayerIdentityServiceStatus.errorUnknown
            }
        }

        // The per-player statuses exist only in this event; the caller receives the raw fetch
        // result.
        val response = GetPlayerIdentitiesResponse(
            status,
            gamePlayerIdentities,
            defaultLanguage
        )
        eventReporter.delegate.logEvent(response)
        return result
    }

    /**
     * Reset the preferred language for the current active profile. On a network error the reset is
     * cached and the profile's game default language is returned.
     */
    override suspend fun resetPreferredLanguage(): NetflixResult<String> {
        // This one id ties together the start, cached and end events of a single reset.
        val interactionID = UUID.randomUUID().toString()
        eventReporter.delegate.logEvent(
            PreferredLanguageReset(
                interactionID,
                languageSource.currentLanguage()
            )
        )

        // Elapsed realtime is monotonic, so the duration reported in the end event is unaffected
        // by wall-clock changes.
        val startTimeMs = SystemClock.elapsedRealtime()
        // The stored entry for the active profile is cleared before fetching; with no profile GUID
        // this step is skipped.
        userAgent.currentProfileGuid?.let(languageStore::clearProfile)

        // Any error other than ERROR_NETWORK is returned unchanged.
        var result = fetchDefaultLanguage()
        var isTemporary = false

        // On a network error, keep the change locally and report it as temporary
        if (result.error?.code == ERROR_NETWORK) {
            // The GUID is read again after the fetch and decides whether the change can be kept
            // locally.
            val userProfileGuid = userAgent.currentProfileGuid
            if (userProfileGuid != null) {
                languageStore.let {
                    val cachedLanguage = ProfileLanguage("", userProfileGuid)
                    // The profile's entry is set as current in memory and also handed to
                    // storeProfile.
                    it.currentProfile.set(ProfileLanguage("", userProfileGuid))
                    it.storeProfile(cachedLanguage)
                }

                eventReporter.delegate.logEvent(
                    PreferredLanguageResetCached(
                        interactionID,
                        languageSource.currentLanguage()
                    )
                )

                // The caller gets success with the profile's gameDefaultLanguage, or the fallback
                // string when that is null.
                result = NetflixResult.withData(
                    userAgent.currentProfile?.gameDefaultLanguage ?: SessionContinuation.decode("")
                )
                // Marks the returned value as held only locally, which the end event reports.
                isTemporary = true
            } else {
                logError(SessionContinuation.decode(""))
                // With no active profile there is nothing to cache, so the network error becomes
                // ERROR_NO_PROFILE (-3).
                result = NetflixResult.withError(
                    ERROR_NO_PROFILE,
                    SessionContinuation.decode("")
                )
            }
        }

        // The language is read again here, so the end event reflects any change made during the
        // call.
        val defaultLanguage = languageSource.currentLanguage()
        // On success the message and code fields are null; the duration is measured from
        // startTimeMs.
        eventReporter.delegate.logEvent(
            PreferredLanguageResetEnd(
                result.error?.message,
                isTemporary,
                1L,
                result.error?.code?.toString(),
                SystemClock.elapsedRealtime() - startTimeMs,
                interactionID,
                defaultLanguage
            )
        )

        return result
    }

    /**
     * Set the preferred language of the current active profile. On a network error the change is
     * cached and returned as the result.
     */
    override suspend fun setPreferredLanguage(playerId: String): NetflixResult<String> {
        val interactionID = UUID.randomUUID().toString()
        // Unlike the reset path, the clock starts before the start event is logged.
        val startTimeMs = SystemClock.elapsedRealtime()
        eventReporter.delegate.logEvent(
            PreferredLanguageSet(
                playerId,
                interactionID,
                languageSource.currentLanguage()
            )
        )

        // Same rule as in the reset path: the stale entry is cleared first, and only when a
        // profile GUID exists.
        userAgent.currentProfileGuid?.let(languageStore::clearProfile)

        // A non-network error from this fetch is returned to the caller unchanged.
        var result = fetchProfile(playerId)
        var isTemporary = false

        // On a network error, keep the change locally and report it as temporary
        if (result.error?.code == ERROR_NETWORK) {
            val userProfileGuid = userAgent.currentProfileGuid
            if (userProfileGuid != null) {
                languageStore.let {
                    // A single instance serves as the in-memory current entry and as the stored
                    // one.
                    val cachedLanguage = ProfileLanguage(playerId, userProfileGuid)
                    it.currentProfile.set(cachedLanguage)
                    it.storeProfile(cachedLanguage)
                }

                eventReporter.delegate.logEvent(
                    PreferredLanguageSetCached(
                        playerId,
                        interactionID,
                        languageSource.currentLanguage()
                    )
                )

                // The cached success echoes the requested playerId as its data.
                result = NetflixResult.withData(playerId)
                isTemporary = true
            } else {
                logError(SessionContinuation.decode(""))
                // As in the reset path, there is no profile to attach the change to, so -3 is
                // returned.
                result = NetflixResult.withError(
                    ERROR_NO_PROFILE,
                    SessionContinuation.decode("")
                )
            }
        }

        val defaultLanguage = languageSource.currentLanguage()
        // Unlike the reset end event, this one also carries the requested playerId.
        eventReporter.delegate.logEvent(
            PreferredLanguageSetEnd(
                playerId,
                result.error?.message,
                isTemporary,
                1L,
                result.error?.code?.toString(),
                SystemClock.elapsedRealtime() - startTimeMs,
                interactionID,
                defaultLanguage
            )
        )

        return result
    }
}
