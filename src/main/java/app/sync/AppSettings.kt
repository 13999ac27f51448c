package app.sync

import android.content.Context
import app.graphql.types.EnumTypes
import app.graphql2.AppConfig
import app.graphql2.SsoPolicy
import com.google.gson.Gson
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsStore

/**
 * The server's app configuration as the config agent keeps it: the last one fetched, saved in the preferences,
 * so a failed fetch leaves the one from before (none yet: every field unset).
 */
class AppSettings(private val context: Context?, config: AppConfig) {

    @Volatile
    var config: AppConfig = config
        private set

    constructor(context: Context) : this(context, load(context))

    class FtvCompatibility(val legacyAuthTokensEnabled: Boolean?)

    val ftvCompatibility: FtvCompatibility get() = FtvCompatibility(config.isLegacyGamerAccessTokenSupported)

    fun setConfig(config: AppConfig) {
        this.config = config
        if (context != null) {
            PrefsStore.putStringPref(context, KEY_CONFIG, Gson().toJson(config))
        }
    }

    fun snapshot(): AppSettings = AppSettings(null, config)

    fun syncType(): EnumTypes? = config.ngpPostLoginNavigation

    fun configSource(): AppSettings = this

    fun current(): SsoPolicy? = config.androidSdkConfig

    companion object {
        private val KEY_CONFIG get() = decrypt("")
        private val MSG_LOAD get() = decrypt("")

        val EMPTY = AppConfig(null, null, null, null, null, null, null, null)

        private fun load(context: Context): AppConfig {
            val json = PrefsStore.getStringPref(context, KEY_CONFIG, null) ?: return EMPTY
            return try {
                Gson().fromJson(json, AppConfig::class.java) ?: EMPTY
            } catch (e: RuntimeException) {
                logError(MSG_LOAD, e)
                EMPTY
            }
        }

        // The package has no string decoder: a hidden string stays as it is.
        fun decrypt(value: String): String = value

        fun logError(tag: String, e: Throwable) {
            Log.error(tag, e, e.toString())
        }
    }
}
