package app.sync

import android.os.Build
import app.agent.BaseAgent
import app.auth.AuthCheckModule
import app.auth.PreferencesHolder
import app.graphql.types.OptionalFieldsEight
import app.status.StatusBase
import app.status3.FetchAndStoreJob
import app.status3.StatusFetchJob
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.ProfileSessionHolder
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserSession
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The config agent: fetches the server's app configuration when it starts and again on each sign-in and
 * profile change, keeps it in [lazySettings], holds the game-play session id and the sign-in session, and
 * reports ready with the game's release status.
 */
open class AppStateHolder(
    context: PlatformClientContext,
    dependencies: List<String>,
) : BaseAgent(context, dependencies), AppConfig {

    private val sessionId: String = UUID.randomUUID().toString()

    override val lazySettings: Lazy<AppSettings> = lazy { AppSettings(appContext) }

    val stateFlow: MutableStateFlow<UserSession> = MutableStateFlow(ProfileSessionHolder(this))

    private val userAgent: UserAgent? get() = getController().findAgent(UserAgent::class.java)

    override fun getAgentName(): String = decrypt("")

    override fun start() {
        userAgent?.getUserStatusListeners()?.add(UserStatusListenerImpl(this))
        launch {
            FetchAndStoreJob(StatusText.IdleState, this@AppStateHolder).run()
            StatusFetchJob(this@AppStateHolder).run()
        }
    }

    suspend fun fetchStatus(): StatusBase = StatusFetcher(this).fetchStatus()

    override fun getSessionId(): String = sessionId

    override fun accountId(): String? = userAgent?.getCurrentProfileGuid()

    override val currentGameId: String? get() = getClientContext().clientId

    /** The access check: its handler keeps the token and its expiry in the SDK's preferences. */
    override val authModule: AuthCheckModule? by lazy {
        AuthCheckModule(getAgentManager(), getClientContext(), PreferencesHolder(appContext), this, PreferencesHolder(appContext))
    }

    override fun currentLanguage(): String =
        userAgent?.getCurrentProfile()?.gamePreferredLanguage ?: Locale.getDefault().toLanguageTag()

    companion object {
        /** The config query's input: what the server needs to know of the game and the device. */
        fun configSource(owner: AppStateHolder): OptionalFieldsEight = OptionalFieldsEight(
            linkedMapOf(
                decrypt("") to owner.packageName,
                decrypt("") to owner.getClientContext().clientId,
                decrypt("") to owner.currentLanguage(),
                decrypt("") to Build.VERSION.SDK_INT,
                decrypt("") to Build.MANUFACTURER,
                decrypt("") to Build.MODEL,
            )
        )

        /** Tells the log which state the configuration was fetched for, with what it holds now. */
        fun refresh(owner: AppStateHolder, state: StatusText) {
            Log.debug(decrypt(""), state.value + owner.lazySettings.value.config)
        }

        fun decrypt(value: String): String = AppSettings.decrypt(value)

        fun decodeString(value: String): String = AppSettings.decrypt(value)
    }
}
