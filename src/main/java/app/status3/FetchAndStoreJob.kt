/*
 * Fetches a remote config once and applies it to the app state. run logs, builds a fetcher from
 * the owner's config source and repository, and waits on the fetch. It then stores the result in
 * the owner's settings, commits preferences and refreshes the owner with the given StatusText. Any
 * exception is logged and not rethrown.
 */
package app.status3

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PrefsStore
import graphql.ApolloRepository as GraphQLRepositoryImpl
import app.graphql.ConfigQueryFetcher
import app.graphql2.AppConfig as RemoteConfig
import app.sync.AppSettings
import app.sync.AppStateHolder
import app.sync.StatusText

class FetchAndStoreJob(
    private val config: StatusText,
    private val owner: AppStateHolder
) {

    suspend fun run() {
        try {
            Log.d(logTagFetch, "$logPrefix${config.value}")
            val fetcher = ConfigQueryFetcher(
                AppStateHolder.configSource(owner),
                owner.graphQLRepository as GraphQLRepositoryImpl
            )
            val response: RemoteConfig = fetcher.fetch()
            // If fetch throws, this and the steps after it are skipped, so the stored settings
            // stay unchanged.
            owner.lazySettings.value.setConfig(response)

            PrefsStore.commitPrefs(owner.appContext)

            AppStateHolder.refresh(owner, config)

            // The result of this comparison is discarded
            owner.lazySettings.value.config.isRemoteDebugLoggerEnabled == true
        } catch (e: Exception) {
            AppSettings.logError(logTagError, e)
        }
    }

    companion object {
        private var logPrefix: String = ""
        private var logTagError: String = ""
        private var logTagFetch: String = ""

        init {
            initStrings(false)
        }

        /**
         * With reinitialize true, the non-reinitializing pass runs first and the three assignments
         * then run again.
         */
        private fun initStrings(reinitialize: Boolean) {
            if (reinitialize) {
                initStrings(false)
            }
            logPrefix = AppStateHolder.decodeString("")
            logTagError = AppStateHolder.decodeString("")
            logTagFetch = AppStateHolder.decodeString("")
        }
    }
}
