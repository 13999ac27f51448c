package games.player.service

import strings.StringDecoder as SessionContinuation
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.PlatformContext
import com.netflix.mediaclient.util.StringUtils
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex

/**
 * Syncs and persists the [ProfileLanguage] of the current profile.
 */
class ProfileSyncManager(
  private val prefs: PlatformContext,
  private val userAgent: UserAgent,
  profileSource: ProfileSource,
  languageSource: LanguageProfileSource,
  override val coroutineContext: CoroutineContext = Dispatchers.IO,
  private val maxRetries: Int = 5,
  private val retryDelayMs: Long = 30_000,
) : CoroutineScope {

  private val profileSource: ProfileSource = profileSource
  private val languageSource: LanguageProfileSource = languageSource
  val currentProfile = AtomicReference<ProfileLanguage?>().also { it.set(loadStoredProfile()) }
  private val mutex = Mutex()

  companion object {

    /**
     * Runs [retryWithBackoff] for the persisted [currentProfile]: through [profileSource] when its
     * language is empty, through [languageSource] otherwise.
     */
    suspend fun syncOnStart(manager: ProfileSyncManager) {
      Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
      val profile = manager.currentProfile.get()
      val state = profile?.languageSetTo
      when (state) {
        null -> Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
        "" -> manager.retryWithBackoff(profile) { manager.profileSource.fetchProfile() }
        else -> manager.retryWithBackoff(profile) { manager.languageSource.fetchProfileFor(it.languageSetTo) }
      }
    }
  }

  /**
   * Reads the stored [ProfileLanguage] for the current profile GUID.
   */
  fun loadStoredProfile(): ProfileLanguage? =
    userAgent.getCurrentProfileGuid()?.let { profileGuid ->
      val key = SessionContinuation.decode("") + profileGuid
      val language = if (StringUtils.isEmpty(key)) {
        Log.warn(SessionContinuation.decode(""), SessionContinuation.decode(""))
        null
      } else {
        try {
          prefs.preferences.getString(key, null)
        } catch (e: Throwable) {
          Log.error(SessionContinuation.decode(""), SessionContinuation.decode(""), arrayOf<Any>(e))
          null
        }
      }
      language?.let { ProfileLanguage(language, profileGuid) }
    }

  /**
   * Persists the given [ProfileLanguage].
   */
  fun storeProfile(profile: ProfileLanguage) {
    val key = StringBuilder(SessionContinuation.decode("")).append(profile.profileGuid).toString()
    val value = profile.languageSetTo
    if (StringUtils.isEmpty(key)) {
      Log.warn(SessionContinuation.decode(""), SessionContinuation.decode(""))
    } else {
      try {
        prefs.editor.putString(key, value)
      } catch (e: Throwable) {
        Log.error(SessionContinuation.decode(""), SessionContinuation.decode(""), arrayOf<Any>(e))
      }
    }
    prefs.commit()
  }

  /**
   * Clears the cached profile and removes the stored value for [profileGuid].
   */
  fun clearProfile(profileGuid: String) {
    currentProfile.set(null)
    prefs.remove(StringBuilder(SessionContinuation.decode("")).append(profileGuid).toString())
    prefs.commit()
  }

  /**
   * Runs [job] for [cachedProfile] up to [maxRetries] times, waiting [retryDelayMs] times the
   * attempt number between tries. Retries stop as soon as the cached profile or the current
   * profile GUID of [UserAgent] changes.
   */
  suspend fun retryWithBackoff(
    cachedProfile: ProfileLanguage?,
    job: suspend (ProfileLanguage) -> ProfileFetchResult,
  ) {
    if (cachedProfile == null) {
      Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
      return
    }

    var attempts = 0L
    while(attempts++ < maxRetries) {

      // confirm the cached profile hasn't been updated (or removed) during suspension
      if (cachedProfile != currentProfile.get()) {
        Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
        return
      }

      // confirm active account has not changed during suspension
      if (cachedProfile.profileGuid != userAgent.getCurrentProfileGuid()) {
        Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
        clearProfile(cachedProfile.profileGuid)
        return
      }

      // run the sync job for the cached profile
      val result = job(cachedProfile)
      when (result) {
        ProfileFetchResult.Invalid -> {
          Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
          clearProfile(cachedProfile.profileGuid)
          return
        }

        ProfileFetchResult.Success -> {
          Log.debug(SessionContinuation.decode(""), SessionContinuation.decode(""))
          return
        }

        else -> {}
      }

      // delay then try again
      val backoff = retryDelayMs * attempts
      delay(backoff)
    }

    clearProfile(cachedProfile.profileGuid)

    val stringBuilder = StringBuilder(SessionContinuation.decode("")).append(maxRetries)
    stringBuilder.append(SessionContinuation.decode(""))

    Log.info(SessionContinuation.decode(""), stringBuilder.toString())
  }

}
