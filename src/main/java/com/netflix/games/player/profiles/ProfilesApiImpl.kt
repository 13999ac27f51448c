/*
 * Exposes player profile operations: a synchronous read of the current profile from a local store,
 * plus asynchronous profile fetches and preferred-language updates against a remote service. The
 * asynchronous calls run on the class's own coroutine context, which defaults to Dispatchers.IO.
 * Each one logs failures and hands its result to the caller's callback on Dispatchers.Main. When a
 * language change returns data, that value is written to the store before the callback runs.
 */
package com.netflix.games.player.profiles

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.sequence
import com.netflix.games.unwrap
import com.netflix.games.util.Logger
import com.netflix.games.util.LoggingContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Acts as its own CoroutineScope, so every launch below uses the injected coroutineContext.
 */
class ProfilesApiImpl(
        private val profileStore: ProfileStore,
        private val profileService: ProfileService,
        override val logger: Logger,
        override val tag: String = ProfileResult.klV(""),
        override val coroutineContext: CoroutineContext = Dispatchers.IO
) : ProfilesApi, CoroutineScope, LoggingContext {

    companion object {
        const val TAG = ""
    }

    override fun getCurrentProfile(): NetflixResult<CurrentProfile> {
        logInfo(ProfileResult.klV(""))
        return profileStore.getCurrentProfile().logFailure()
    }

    override fun getProfiles(playerIds: List<String>, callback: Callback<Map<String, ProfileResult>>) {
        logInfo(ProfileResult.klV("") + playerIds + ProfileResult.klV("") + callback + "")
        // Parsing, sequence and unwrap happen on the caller's thread before launching; toSet
        // collapses duplicate ids.
        val validIds = playerIds.map { PlayerId.parse(it) }.sequence().unwrap().toSet()
        launch {
            val result = profileService.fetchProfiles(validIds).logFailure()
            withContext(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun resetPreferredLanguage(callback: Callback<String>) {
        logInfo(ProfileResult.klV(""))
        launch {
            val result = profileService.resetPreferredLanguage().logFailure()
            // The store is updated only when the service returned data.
            result.data?.let(profileStore::setPreferredLanguage)
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }

    override fun setPreferredLanguage(preferredLanguage: String, callback: Callback<String>) {
        logInfo(ProfileResult.klV("") + preferredLanguage)
        launch {
            val result = profileService.setPreferredLanguage(preferredLanguage).logFailure()
            result.data?.let(profileStore::setPreferredLanguage)
            withContext(Dispatchers.Main) { callback.onResult(result) }
        }
    }
}
