/*
 * Keeps the current profile's achievements copied from an on-device repository into an in-memory
 * store, and starts achievement notifications once a UI and a resumed activity are both present.
 * startSession records the user agent and then takes one of two paths: it either syncs at once on
 * a background coroutine through onProfileSwitch, or it registers a user-status listener.
 * onProfileSwitch runs the sync and, on its first successful pass, calls onSessionStart.
 * onSessionStart wires up notifications, the user-status listener and a network callback. The
 * nullable listener fields, the initialized flag, loginState and userAgent are state shared by all
 * these paths.
 */
package app.achievements3

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.SystemClock
import app.achievements.XorStringDecoder.decode
import app.achievements.client.AchievementStore
import app.achievements.sync.ProfileSyncer
import app.achievements.upload.AchievementSource
import app.achievements.upload.ReadReceiptUploader
import app.config.RepoConfig
import app.games.Clock
import app.session.state.LoginState
import app.session.state.LoginStateHolder
import app.status.ActivityLifecycleTracker
import app.status.ActivityReadyListener
import com.netflix.games.progression.achievements.db.AchievementEntry
import achievements.data.AchievementRepository
import com.netflix.games.NetflixGames
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AchievementSyncManager(
    val context: Context,
    val store: AchievementStore
) : RepoConfig {

    /**
     * Builds a new AchievementStore, so this instance shares its store with nothing else unless
     * one is passed to the primary constructor.
     */
    constructor(context: Context) : this(context, AchievementStore())

    val repository = AchievementRepository(context)

    /**
     * Wraps the same store instance; its repository stays unset until startSession assigns it, and
     * until then upload returns without sending.
     */
    val syncState = AchievementSource(store)

    /**
     * Overwritten with SystemClock.elapsedRealtime() just before the network callback is
     * registered in onSessionStart.
     */
    var lastRetryTime: Long = Clock.now()

    /**
     * Null means no network callback has been registered yet; onSessionStart checks this so it
     * never registers a second one.
     */
    var networkCallback: NetworkAvailabilityCallback? = null

    var userAgent: UserAgent? = null

    /**
     * Null means no user-status listener yet; both startSession and onSessionStart check it before
     * adding one to the agent.
     */
    var userAgentListener: UserSessionListener? = null

    suspend fun onSessionStart(agent: UserAgent) {
        // Set first, so a later successful onProfileSwitch will not run onSessionStart again, even
        // if this call ends early.
        initialized = true

        val netflixPlatform = NetflixPlatformProvider.netflixPlatform

        val AgentManager = netflixPlatform?.agentRegistry

        // Activity tracker of the platform, if there is one
        val tracker = AgentManager?.activityTracker

        // With no platform or no tracker, notifications are not started on this path.
        if (tracker != null) {
            Log.a(
                decode(""), decode(
                    ""
                ) + tracker.currentActivity
            )


            // If an activity is already current, notifications start now; otherwise a resumed
            // listener defers them to onActivityReady. The UI comes from the userAgent field, so
            // it is null unless startSession has already run.
            if (tracker.currentActivity != null) {
                val clientContext = userAgent?.clientContext
                val api = (clientContext as? GameAppContext)?.ui

                if (api != null) {
                    api.startAchievementNotifications()
                }
            } else {
                addAchievementListener(tracker)
            }
        }

        // Same guard as in startSession, so the agent gets at most one listener from this class.
        if (userAgentListener == null) {
            Log.a(
                decode(""), decode(
                    ""
                ) + agent.isUserLoggedIn
            )
            userAgentListener = UserSessionListener(this, agent).also { agent.userStatusListeners.add(it) }
        } else {
            Log.a(
                decode(""), decode(
                    ""
                )
            )
        }

        // Gets Netflix Games API
        val game = NetflixGames.getInstance()

        // Only read for the side effect of obtaining the API
        game.achievementApi

        if (networkCallback == null) {
            Log.a(
                decode(""), decode(
                    ""
                ) + agent.isUserLoggedIn + decode(
                    ""
                ) + (loginState.state == LoginState.LOGGED_IN)
            )

            lastRetryTime = SystemClock.elapsedRealtime()


            // Transport types added to one request are matched as alternatives, so this asks for
            // any internet-capable network over Wi-Fi or cellular.
            networkCallback = NetworkAvailabilityCallback(this, agent).also {
                val builder = NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                val request = builder.build();

                val connectivityManager = context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
                connectivityManager.registerNetworkCallback(request, it)
            }
        }

        val currentProfileGuid = agent.currentProfileGuid

        syncProfile(currentProfileGuid, repository, store)
        Log.a(
            decode(""), decode(
                ""
            ) + (loginState.state == LoginState.LOGGED_IN)
        )
    }

    suspend fun syncProfile(
        profileGuid: String?,
        achievementRepository: AchievementRepository,
        store: AchievementStore
    ) {
        // With no current profile, nothing is loaded and the store is left as it is.
        if (profileGuid != null) {
            val entries = achievementRepository.loadEntries(profileGuid)
            store.storeEntries(entries)
        }
    }

    var achievementListener: ActivityReadyListener? = null

    suspend fun startSession(agent: UserAgent) {
        userAgent = agent
        syncState.repository = agent.graphQLRepository

        // Check if user logged in
        if (agent.isUserLoggedIn && agent.currentProfileGuid != null) {
            // The scope is not tied to this object, so startSession returns before onProfileSwitch
            // has finished.
            CoroutineScope(Dispatchers.IO).launch {
                onProfileSwitch(agent)
            }
        } else if (userAgentListener == null) {
            Log.a(
                decode(""), decode(
                    ""
                ) + agent.isUserLoggedIn
            )
            userAgentListener = UserSessionListener(this, agent).also { agent.userStatusListeners.add(it) }
        } else {
            Log.a(
                decode(""), decode(
                    ""
                )
            )
        }
        Log.a(
            decode(""), decode(
                ""
            ) + (loginState.state == LoginState.LOGGED_IN)
        )
    }


    suspend fun onProfileSwitch(agent: UserAgent) {

        // If clearing succeeds, the state is marked LOGGED_IN before the sync starts.
        val cleared = repository.clearAll()
        val cleanClear = cleared
        if (cleanClear) {
            if (loginState.state != LoginState.LOGGED_IN) {
                loginState.state = LoginState.LOGGED_IN
            }
        }

        Log.a(
            decode(""),
            decode("") + agent.currentProfileGuid + ' '
        )

        ProfileSyncer.achievementSync.syncAchievements(
            agent.currentProfileGuid,
            context,
            repository,
            syncState,
            store
        )

        // The second clear only matters if the state is still not LOGGED_IN: for example, a failed
        // first clear and a failed second clear lead to LOGGED_OUT.
        val success = repository.clearAll().also { success ->
            if (loginState.state != LoginState.LOGGED_IN) {
                loginState.state = if (success) LoginState.LOGGED_IN else LoginState.LOGGED_OUT
            }

        }

        // Only a successful pass before any onSessionStart call triggers it; initialized blocks
        // repeats.
        if (success && !initialized) {
            onSessionStart(agent)
        }
    }


    /**
     * Called by the resumed listener that addAchievementListener installs.
     */
    fun onActivityReady(activity: Activity) {
        val clientContext = userAgent?.clientContext
        val api = (clientContext as? GameAppContext)?.ui

        if (api != null) {
            Log.a(
                decode(""), decode(
                    ""
                )
            )

            api.startAchievementNotifications()

            // The listener is removed from the tracker on a background coroutine, but
            // achievementListener keeps its reference to it.
            CoroutineScope(Dispatchers.IO)
                .launch {
                    achievementListener?.let { listener ->
                        NetflixPlatformProvider.netflixPlatform?.agentRegistry?.activityTracker?.resumedListeners?.remove(listener)
                    }
                }
        }
    }


    val loginState = LoginStateHolder()

    // The current profile's achievements as stored on the device.
    suspend fun fetch(): List<AchievementEntry>? =
        userAgent?.currentProfileGuid?.let { repository.loadEntries(it) }

    // Tells the server the player has seen these achievements.
    suspend fun upload(entries: List<AchievementEntry>) {
        // Nothing is sent until startSession has supplied a graph repository.
        val graphQLRepository = syncState.repository ?: return
        ReadReceiptUploader(userAgent?.currentProfileGuid, entries, graphQLRepository, syncState.client).send()
    }

    companion object


    /**
     * 20000 milliseconds, that is, 20 seconds.
     */
    val retryDelayMs: Int = 20000

    /**
     * Read by onProfileSwitch and set by onSessionStart.
     */
    var initialized: Boolean = false

    // Drops the achievements of profiles that no longer belong to the account
    suspend fun syncAllProfiles(uAgnt: UserAgent) {
        Log.a(decode(""), decode(""))

        val profiles = uAgnt.allProfiles

        // If the agent reports no profile list, the method stops here and nothing is deleted.
        if (profiles == null) {
            return
        }

        // Holds the guid of every profile on the account; it is a set, so the membership checks
        // below are cheap.
        val emptyList = mutableSetOf<String>()

        profiles.forEach { profile ->
            emptyList.add(profile.profileGuid)
        }

        var entriesList = mutableListOf<AchievementEntry>()


        // Each stored guid that is not on the account has its entries loaded, pushed into the
        // store and collected. For example, with account profiles A and B and stored keys A and C,
        // only C's entries are collected.
        repository.loadAllKeys().forEach { guid ->
            if (!emptyList.contains(guid)) {
                val entries = repository.loadEntries(guid)

                Log.a(
                    decode(""),
                    decode("") + entries.size + decode("") + guid)

                store.storeEntries(entries)
                entriesList.addAll(entries)
            }
        }

        // All collected entries are deleted in a single call; with none collected, only a log line
        // is written.
        if (entriesList.isEmpty()) {
            Log.a(decode(""), decode(""))
        } else {
            repository.deleteEntries(entriesList)
            Log.a(
                decode(""),
                decode("") + entriesList.size + decode(""))
        }
    }

    fun addAchievementListener(tracker: ActivityLifecycleTracker) {
        Log.a(decode(""), decode(""))
        // Replaces any earlier listener, so onActivityReady can only remove the most recent one.
        achievementListener = ActivityReadyListener { ctx -> onActivityReady(ctx) }
        tracker.resumedListeners.add(achievementListener!!)
    }
}
