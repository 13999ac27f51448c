/*
 * Switches the active profile on a background coroutine. It finds the requested profile in the
 * session and flushes the event logger. It copies the account's store entry to the profile when
 * the profile has none, then fetches a game session for it. On success it writes the session
 * fields onto the profile, saves the per-profile values to preferences, selects the profile and
 * reports. On failure it may request an MSL logout and reports a status chosen from the response
 * and the stored state. Each path that returns normally ends with exactly one dispatchResult call.
 */
package com.netflix.mediaclient.service.user

import agent.AgentManagerImpl
import app.agent.BaseAgent
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import app.account.GameSessionFetcher
import graphql.NgpGraphQLRepository
import kotlinx.coroutines.launch
import app.provider.LicenseHandler
import app.provider.MslLicenseAgent
import app.agent2.LazySessionHolder
import app.agent2.LoggerAgent
import org.json.JSONException
import org.json.JSONObject
import app.status.StatusCodes

class ProfileSwitchScope(
    userAgent: NgpLeaderboard,
    val repository: LicenseHandler,
    val sessionAgent: LazySessionHolder
) : ProfileScopeBase(userAgent) {

    companion object {
        const val defaultFlags = 0

        private val emptyGuidMessage: String = StringDecoder.decode("")
        private val logoutLogPrefix: String = StringDecoder.decode("")
        private val noProfileMessage: String = StringDecoder.decode("")
        private val flushLogMessage: String = StringDecoder.decode("")
        private val cacheKeyName: String = StringDecoder.decode("")
        private val guidMismatchPrefix: String = StringDecoder.decode("")
        private val logTag: String = StringDecoder.decode("")
        private val validLogMessage: String = StringDecoder.decode("")
        private val profileNotFoundPrefix: String = StringDecoder.decode("")
        private val sessionLogPrefix: String = StringDecoder.decode("")
        private val flushLogTag: String = StringDecoder.decode("")
        private val agentKey: String = StringDecoder.decode("")
    }

    override fun switchProfile(
        profileGuid: String?,
        value: String?,
        callback: UserAgentCallback?) {
        launch {
            // A blank guid skips the lookup and yields null, as does a null profile list or no
            // matching guid, and all of these are reported as INVALID_PROFILE_REQUEST.
            val newProfile = if (StringUtils.isBlank(profileGuid)) null else userSession.profiles
                ?.firstOrNull { profile -> profile?.profileGuid == profileGuid }

            if (newProfile == null) {
                Log.error(logTag, "$profileNotFoundPrefix$profileGuid")
                dispatchResult(
                    StatusCodes.INVALID_PROFILE_REQUEST,
                    callback,
                    null
                )
                return@launch
            }

            // Inside let, it is the requested guid, and the elvis branch at the end runs only when
            // profileGuid is null.
            profileGuid?.let {
                val uid = userSession.userAccount.userId
                // Without an account user id there is no source entry to copy, so the request is
                // reported as INVALID_PROFILE_REQUEST.
                if (StringUtils.isBlank(uid)) {
                    Log.error(logTag, "$guidMismatchPrefix$uid")
                    dispatchResult(
                        StatusCodes.INVALID_PROFILE_REQUEST,
                        callback,
                        null
                    )
                    return@launch
                } else {
                    // sessionAgent must be a LoggerAgent, or the cast throws ClassCastException
                    // and the coroutine ends without a report.
                    val log = sessionAgent as LoggerAgent
                    Log.debug(flushLogTag, flushLogMessage)
                    // throws if the logger has not been initialized yet
                    log.eventLogger
                    Logger.flush()

                    // copy the account's store entry to the new profile when it has none
                    (repository as MslLicenseAgent).let { repo ->
                        val repoInstance = repo.licenseContext
                        // The entry is looked up by the new profile guid. The account user id's
                        // entry is copied only when the profile has none. An MslException during
                        // the copy is swallowed and leaves the profile without an entry.
                        val newProfileLicenseData =
                            repoInstance.store.findEntry(it)

                        if (newProfileLicenseData == null) {
                            repoInstance.store.findEntry(uid)?.let { oldProfileLicenseData ->
                                try {
                                    repoInstance.store.addEntry(it, oldProfileLicenseData)
                                } catch (ignore: MslException) {
                                }
                            }
                        }
                    }

                    // repository must also be a BaseAgent whose GraphQL repository is an
                    // NgpGraphQLRepository, and the fetch is keyed by the target guid together
                    // with value.
                    val userIdTokenRequester =
                        GameSessionFetcher(
                            it,
                            value,
                            (repository as BaseAgent).getGraphQLRepository() as NgpGraphQLRepository
                        )
                    val response =
                        userIdTokenRequester.fetch()

                    // A success status without a session goes to the failure branch.
                    if (response.status().isSuccess() && response.session() != null) {
                        response.session()?.let { sessionData ->
                            Log.debug(logTag, "$sessionLogPrefix$sessionData")
                            // The session identifiers are set on the profile object before
                            // selectProfile receives it.
                            newProfile.gamerProfileId = sessionData.gamerProfileId()
                            newProfile.gamerAccessToken = sessionData.gamerAccessToken()
                            newProfile.ucid = sessionData.ucid()
                            val store = userSession.profileValueStore
                            // value is stored under the guid and replaces any earlier value for
                            // that profile, and a null value ends up absent from the JSON because
                            // JSONObject.put with null removes the key.
                            store.valuesByProfile.put(it, value)
                            // persist all per-profile values as one JSON object
                            val json = JSONObject()
                            // Iteration holds the map's monitor. A JSONException ends the loop,
                            // and whatever was copied so far is still saved.
                            synchronized(store.valuesByProfile) {
                                try {
                                    for (key in store.valuesByProfile.keys) {
                                        json.put(key, store.valuesByProfile[key])
                                    }
                                } catch (ignore: JSONException) {
                                }
                            }
                            // The whole map is rewritten under one preferences key each time, not
                            // just the entry for this profile.
                            PrefsStore.putString(store.context, cacheKeyName, json.toString())
                        }
                        // dispatchResult reads currentProfile afterwards, so the callback reflects
                        // what selectProfile set.
                        userSession.selectProfile(newProfile, it)
                        dispatchResult(
                            response.status(),
                            callback,
                            null
                        )
                    } else {
                        val status =
                            if (response.status().getStatusCode() == StatusCode.MSL_LOGOUT_REQUIRED) {
                                val status = response.status()
                                Log.error(logTag, "$logoutLogPrefix${response.status()}")
                                userAgent.requestMslLogout()
                                status
                            } else {
                                // Otherwise the failure status is passed through only when the
                                // still-active profile is stored in the agent registered under
                                // agentKey. With no active guid or no stored entry, a logout is
                                // requested and PROFILE_SWITCH_FAILED is reported. Example: a
                                // fetch fails while the old profile is stored, so that failure
                                // status is reported and selectProfile is not called.
                                val activeProfile = userSession.currentProfile
                                if (activeProfile?.profileGuid != null) {
                                    val licenseAgent = userSession.agentManager as AgentManagerImpl

                                    // A missing key gives null, and casting null to the non-null
                                    // LicenseHandler throws.
                                    val agent = licenseAgent.agents[agentKey] as LicenseHandler

                                    if ((agent as MslLicenseAgent).isStored(activeProfile.profileGuid)) {
                                        val status = response.status()
                                        Log.debug(logTag, validLogMessage)
                                        status
                                    } else {
                                        Log.error(logTag, noProfileMessage)
                                        userAgent.requestMslLogout()
                                        StatusCodes.PROFILE_SWITCH_FAILED
                                    }
                                } else {
                                    Log.error(logTag, noProfileMessage)
                                    userAgent.requestMslLogout()
                                    StatusCodes.PROFILE_SWITCH_FAILED
                                }
                            }
                        // Only the failure path passes the response message as extra, while
                        // success passes null.
                        dispatchResult(
                            status,
                            callback,
                            response.message()
                        )
                    }
                }
            } ?: run {
                Log.error(logTag, emptyGuidMessage)
                dispatchResult(
                    StatusCodes.INVALID_PROFILE_REQUEST,
                    callback,
                    null
                )
                return@launch
            }
        }
    }
}
