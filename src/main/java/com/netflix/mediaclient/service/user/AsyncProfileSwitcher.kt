/*
 * Switches the active profile inside a launched coroutine, so the caller gets its answer only
 * through the callback. The requested guid is matched against the session's profile list, and then
 * a fixed chain of checks runs in order: profile found, guid present, gamer access token present,
 * profile stored in the license agent, session token non-blank, and PIN matched when the profile
 * is locked. Each branch ends in one dispatchResult call. Telemetry, the log flush and profile
 * binding happen only after every check passes.
 */
package com.netflix.mediaclient.service.user

import app.agent2.LazySessionHolder
import app.agent2.LoggerAgent
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.launch
import app.provider.LicenseHandler
import app.provider.MslLicenseAgent
import app.status.StatusCodes

class AsyncProfileSwitcher
	: ProfileScopeBase
{
	// Cast to MslLicenseAgent when the stored-profile check runs, so another implementation throws
	// ClassCastException there.
	@JvmField val profileStore: LicenseHandler
	@JvmField val telemetry: LazySessionHolder

	constructor(serviceManager: NgpLeaderboard, profileStore: LicenseHandler, telemetry: LazySessionHolder)
			: super(serviceManager)
	{
		this.profileStore = profileStore
		this.telemetry = telemetry
	}

	override fun switchProfile(gamerGuid: String?, pin: String?, callback: UserAgentCallback?)
	{
		launch {
			Log.info(g_2.hJh(""), g_2.hJh("") + gamerGuid)
			// A null list or a blank guid leaves profile null, which is reported as
			// INVALID_PROFILE below.
			val candidates = userSession.guids

			val profile: UserProfile? =
				if (candidates == null || StringUtils.isBlank(gamerGuid))
					null
				else
					candidates.firstOrNull { gamerId -> gamerId != null && gamerGuid == gamerId.profileGuid }

			if (profile == null)
			{
				Log.info(g_2.hJh(""), g_2.hJh("") + gamerGuid)
				dispatchResult(StatusCodes.INVALID_PROFILE, callback, null)
			}
			else if (gamerGuid == null)
			{
				Log.info(g_2.hJh(""), g_2.hJh(""))
				dispatchResult(StatusCodes.INVALID_PROFILE, callback, null)
			}
			else if (profile.gamerAccessToken == null)
			{
				Log.info(g_2.hJh(""), g_2.hJh("") + gamerGuid)
				dispatchResult(StatusCodes.NO_GAMER_ACCESS_TOKEN, callback, null)
			}
			else if (!(profileStore as MslLicenseAgent).isStored(gamerGuid))
			{
				// The profile is known to the session but absent from the license agent's storage.
				Log.info(g_2.hJh(""), g_2.hJh("") + gamerGuid)
				dispatchResult(StatusCodes.PROFILE_NOT_STORED, callback, null)
			}
			else
			{
				// This is the session-wide token, not the profile's gamer access token checked
				// above.
				val accessToken = userSession.tokenHolder.token
				if (StringUtils.isBlank(accessToken))
				{
					Log.info(g_2.hJh(""), g_2.hJh("") + accessToken)
					dispatchResult(StatusCodes.INVALID_PROFILE, callback, null)
				}
				else
				{
					if (profile.isProfilePinLocked())
					{
						val entryPin =
							if (profile.isProfilePinLocked())
								// PINs are looked up by profile guid from the session's pin store.
								userSession.pinStore.pins[profile.profileGuid]
							else
								null
						// A missing stored PIN fails even when a PIN is supplied: stored null with
						// pin "1234" gives INVALID_PIN, and stored "1234" with pin "1234" passes.
						if (entryPin == null || entryPin != pin)
						{
							Log.info(g_2.hJh(""), g_2.hJh(""))
							dispatchResult(StatusCodes.INVALID_PIN, callback, null)
							return@launch
						}

						Log.debug(g_2.hJh(""), g_2.hJh(""))
					}
					else
					{
						Log.debug(g_2.hJh(""), g_2.hJh(""))
					}

					val agent = telemetry as LoggerAgent
					Log.debug(g_2.hJh(""), g_2.hJh(""))

					// fails if the session has not been initialised yet
					agent.session
					// The flush runs before bindProfile, so buffered events are sent before the
					// profile changes.
					Logger.flush()

					userSession.bindProfile(profile, gamerGuid)
					dispatchResult(StatusCodes.OK, callback, null)
				}
			}
		}
	}
}
