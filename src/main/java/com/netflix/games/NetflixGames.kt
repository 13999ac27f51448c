/*
 * Holds one instance per process, made under a lock by getInstanceInternal. Its properties build
 * the SDK's parts on first read through Kotlin's synchronized lazy, so each part is built at most
 * once; if a builder throws, the next read tries again. Reading platform creates and starts the
 * platform and assigns uiSessionTracker, so platform must be read before the tracker. Agent
 * getters search the platform's registry on each read, and three builders share one ConfigSource.
 */
package com.netflix.games

import app.achievements3.AchievementsApiImpl
import app.achievements3.AchievementsRepository
import app.auth.ConfigSettings
import app.blobstore.SessionManager
import app.blobstore.ZenvaDexBlobStore
import app.context.ClientContextImpl
import app.leaderboard.data.LeaderboardsImpl
import app.session.AccessSession
import app.session.GameService
import app.session2.DeepLinkLogger
import app.session2.GameAppInitializer
import app.session2.UiSessionTracker
import app.sync.AppConfig
import app.sync.AppStateHolder
import app.tracking.ConfigSource
import appcontext.NullMessages
import cloud.telvonor.ZenvaDexSession
import com.netflix.games.deeplinks.DeepLinksApi
import com.netflix.games.messaging.internal.NotificationsClientImpl
import com.netflix.games.messaging.notifications.NotificationsApi
import com.netflix.games.performance.crashreporting.CrashReportingService
import com.netflix.games.performance.telemetry.TelemetryApi
import com.netflix.games.performance.telemetry.TelemetryApiImpl
import com.netflix.games.player.access.AccessApi
import com.netflix.games.player.profiles.ProfilesApi
import com.netflix.games.player.profiles.ProfilesApiImpl
import com.netflix.games.progression.achievements.AchievementsApi
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.leaderboards.internal.Leaderboards
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import crashreporting.AgentTypeC
import crashreporting.CrashReporterService
import games.player.service.NetflixProfileStore
import games.player.service.PlayerProfileService
import games.service.GamesService
import games.service.StatsApiImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.LogHandler
import notifications.CompatNotificationManager
import notifications.NotificationsServiceImpl
import notifications.NotificationsStoreImpl
import notifications.UserStatusNotifierImpl
import kotlin.time.Duration.Companion.seconds

/**
 * The SDK's composition root. Making it does nothing else (the app's start must not stop at a hidden name): the
 * client context, the platform and each API are built when first asked for, once.
 */
class NetflixGames private constructor() {

    /**
     * Most builders below read this, so whichever of them runs first creates it.
     */
    val gameAppContext: GameAppContext by lazy { GameAppContext.getInstance(NullMessages.application) }

    /** The platform with its agents; the game-session set-up and the UI session run on it before it starts. */
    val platform: NetflixPlatform by lazy {
        NetflixPlatformProvider.getOrCreateNetflixPlatform(gameAppContext).also {
            // The object is not kept; only its construction is used.
            GameAppInitializer(gameAppContext, it)
            // This is the only assignment of uiSessionTracker, so it stays unset until platform
            // has been read once.
            uiSessionTracker = UiSessionTracker(gameAppContext, it)
            it.start()
        }
    }

    /**
     * Reading this before platform throws UninitializedPropertyAccessException. accessApi avoids
     * that because Kotlin evaluates GameService's arguments left to right, so platform is read
     * first.
     */
    lateinit var uiSessionTracker: UiSessionTracker
        private set

    /**
     * Made with the instance and shared by the profile store, the profile service and the crash
     * reporter.
     */
    private val configSource = ConfigSource()

    /**
     * Searches the agent registry on every read, which also builds the platform. The !! throws
     * NullPointerException when no agent of that class is registered, as in appConfig.
     */
    private val userAgent: UserAgent get() = platform.getAgentRegistry().findAgent(UserAgent::class.java)!!

    /**
     * May be null: blobStoreApi passes it on unchanged, while profilesApi's !! throws.
     */
    private val configSettings: ConfigSettings? get() = platform.getAgentRegistry().findAgent(ConfigSettings::class.java)

    private val appConfig: AppConfig get() = platform.getAgentRegistry().findAgent(AppConfig::class.java)!!

    /**
     * Each coroutine API gets its own SupervisorJob on Dispatchers.IO, so one failed child does
     * not cancel the others.
     */
    val accessApi: AccessApi by lazy {
        AccessSession(GameService(gameAppContext, platform, uiSessionTracker), LogHandler(), "", SupervisorJob() + Dispatchers.IO)
    }

    /**
     * configSettings is looked up twice. If either !! throws, this stays unset and the next read
     * rebuilds both parts.
     */
    val profilesApi: ProfilesApi by lazy {
        ProfilesApiImpl(
            NetflixProfileStore(platform, userAgent, configSettings!!, appConfig, configSource, LogHandler(), ""),
            PlayerProfileService(platform, userAgent, configSettings!!, configSource, LogHandler(), ""),
            LogHandler(),
        )
    }

    val blobStoreApi: BlobStoreApi by lazy {
        ZenvaDexBlobStore(SessionManager(ZenvaDexSession(configSettings), gameAppContext, platform))
    }

    /**
     * The bare read of platform makes the game-session set-up run first, even when this is the
     * first API asked for.
     */
    val crashReportingApi: CrashReportingService by lazy {
        platform // the game-session set-up has initialized the reporter
        CrashReporterService(gameAppContext.context, AgentTypeC.getInstance(), configSource)
    }

    /**
     * Both lambdas run on each call, so config and session id are read when an event is logged. A
     * missing AppStateHolder or unloaded settings give a null config, and then attribution is
     * false.
     */
    val telemetryApi: TelemetryApi by lazy {
        TelemetryApiImpl(
            { (platform.getAgentRegistry().findAgent(AppStateHolder::class.java))?.lazySettings?.value?.config },
            { NetflixPlatformProvider.gamePlaySessionId },
        )
    }

    /**
     * A plain getter, not lazy: every read returns the DeepLinkLogger object.
     */
    val deepLinksApi: DeepLinksApi get() = DeepLinkLogger

    val achievementApi: AchievementsApi by lazy {
        AchievementsApiImpl(AchievementsRepository(gameAppContext.context, platform), LogHandler(), SupervisorJob() + Dispatchers.IO)
    }

    val statsApi: StatsApi by lazy { StatsApiImpl(GamesService(gameAppContext.context, platform)) }

    val leaderboards: Leaderboards by lazy { LeaderboardsImpl(ClientContextImpl(platform.getAgentRegistry()), platform) }

    val notificationsApi: NotificationsApi by lazy {
        val context = gameAppContext.context
        NotificationsClientImpl(
            NotificationsStoreImpl(context, LogHandler(), ""),
            NotificationsServiceImpl(context, platform.getAgentRegistry(), com.netflix.cl.Logger, LogHandler(), "", 30.seconds),
            CompatNotificationManager(context, LogHandler(), ""),
            UserStatusNotifierImpl(platform),
            LogHandler(),
        )
    }

    companion object {
        @Volatile
        private var instance: NetflixGames? = null

        /** The instance that androidx.startup's `NetflixSdkInitializer` made; made here if it did not run. */
        @JvmStatic
        fun getInstance(): NetflixGames = getInstanceInternal()

        @JvmStatic
        @Synchronized
        fun getInstanceInternal(): NetflixGames = instance ?: NetflixGames().also { instance = it }
    }
}
