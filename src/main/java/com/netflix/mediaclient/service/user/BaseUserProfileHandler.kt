/*
 * Applies an account selection to the user state and reports a status. The account id is compared
 * with the one saved in preferences to set serviceManager.accountChanged. The profile list and
 * account token are stored when present. For the selected profile, credentials are rebound to its
 * guid, but only when the MSL credential token is blank or equals a fixed string. The result is
 * OK, NO_PROFILE, or an MSL_ERROR status.
 */
package com.netflix.mediaclient.service.user

import account.AccountData
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PrefsStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import app.provider.LicenseHandler
import app.provider.MslLicenseAgent
import app.status.MessageStatus
import app.status.StatusBase
import app.status.StatusCodes
import java.util.Objects
import java.util.stream.Collectors

abstract class BaseUserProfileHandler : UserServiceBase
{
	constructor(handler:Handler, serviceManager: NgpLeaderboard, profileRepository: LicenseHandler)
			: super(handler, serviceManager, profileRepository)
	{
	}

	// Account, guid and token updates are written before the profile check, so they persist even
	// when NO_PROFILE or MSL_ERROR is returned.
	fun switchProfile(selection: AccountData): StatusBase
	{
		Log.debug(g_2.hJh(""), userId + g_2.hJh("") + selection)

		val context = serviceManager.serviceContext
		val newAccountId = selection.accountId
		val currentAccountId = PrefsStore.getStringPref(context, g_2.hJh(""), null)
		val accountChanged : Boolean
		// The first run saves the id without counting as a change. Stored null with new "A" gives
		// false, stored "A" with new "B" gives true, and stored "A" with new "A" gives false and
		// writes nothing.
		if (currentAccountId == null)
		{
			Log.infoFormat(g_2.hJh(""), g_2.hJh(""), newAccountId)
			PrefsStore.putStringPref(context, g_2.hJh(""), newAccountId)
			accountChanged = false
		}
		else
		{
			if (currentAccountId != newAccountId)
			{
				Log.verbose(g_2.hJh(""), g_2.hJh(""))
				PrefsStore.putStringPref(context, g_2.hJh(""), newAccountId)
				accountChanged = true
			}
			else
			{
				Log.verbose(g_2.hJh(""), g_2.hJh(""))
				accountChanged = false
			}
		}
		serviceManager.accountChanged = accountChanged

		val guids = selection.guids
		// A null list keeps the previously stored guids.
		if (guids == null)
		{
			Log.info(g_2.hJh(""), g_2.hJh(""))
		}
		else
		{
			userState.guids = guids
			Log.debugFormat(g_2.hJh(""), g_2.hJh(""), userState.tokenHolder.token)
			Log.debug(g_2.hJh(""), g_2.hJh(""))
			ProfileUtils.saveProfiles(userState.context, guids)
		}
		val accessToken = selection.token
		// A null token keeps the previous account token and its saved preference.
		if (accessToken == null)
		{
			Log.info(g_2.hJh(""), g_2.hJh(""))
		}
		else
		{
			userState.accountToken = accessToken
			val tokenString = accessToken.toString()
			if (Log.enabled)
			{
				Log.debug(g_2.hJh(""), g_2.hJh("") + tokenString)
			}
			PrefsStore.putStringPref(userState.context, g_2.hJh(""), tokenString)
		}
		val profile = selection.profile()
		return if (profile == null)
		{
			Log.info(g_2.hJh(""), g_2.hJh(""))
			StatusCodes.NO_PROFILE
		}
		else
		{
			try
			{
				val credentialRegistry = serviceManager.getMSLUserCredentialRegistry()
				val msl = credentialRegistry as MslUserCredentialRegistry
				val userId = msl.credentialToken
				// Only a blank token or one equal to a fixed string leads to rebinding; any other
				// token is left as is.
				if (StringUtils.isBlank(userId) || g_2.hJh("") == userId)
				{
					Log.debug(g_2.hJh(""), this.userId + g_2.hJh(""))
					saveUniqueGuids(selection.guids)
					Log.debug(g_2.hJh(""), this.userId + g_2.hJh("") + userId)
					Log.debug(g_2.hJh(""), this.userId + g_2.hJh("") + profile.getProfileGuid())
					val agent = profileRepository as MslLicenseAgent
					// profileRepository must be an MslLicenseAgent, or this cast throws.
					agent.renameEntity(profile.getProfileGuid())
					userState.tokenHolder.setGuid(profile.getProfileGuid())
					Log.debug(g_2.hJh(""), this.userId + g_2.hJh("") + userState.tokenHolder.token)
					// The cache is emptied before the token, now bound to the new guid, is saved.
					profileCache.clear()
					userState.saveToken(userState.tokenHolder.token, ProfileStore2.defaultStore)
					StatusCodes.OK
				}
				else
				{
					// An existing credential token is kept, and the switch still reports OK.
					Log.warn(g_2.hJh(""), g_2.hJh("") + userId + g_2.hJh(""))
					StatusCodes.OK
				}
			}
			catch (e: MslException)
			{
				Log.debugException(g_2.hJh(""), e, userId + g_2.hJh(""))
				MessageStatus(StatusCode.MSL_ERROR)
			}
		}
	}

	// Null input saves nothing. Null guids are dropped and duplicates collapse in the set, so
	// profiles with guids [a, a, null] save {a}.
	fun saveUniqueGuids(guids:ArrayList<UserProfile>?)
	{
		if (guids == null)
		{
			return
		}
		val profileGuids: Set<String> = guids
			.stream()
			.map(UserProfile::getProfileGuid)
			.filter(Objects::nonNull)
			.collect(Collectors.toSet())
		val storage = OptionalFieldAdapter.getInstance(context)
		storage.saveProfileGuids(profileGuids)
	}
}
