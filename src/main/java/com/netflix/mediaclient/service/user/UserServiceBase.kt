/*
 * Pulls the user state, profile cache, current user id and context from the service manager once
 * at construction, so subclasses read these fields directly.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import app.provider.LicenseHandler

abstract class UserServiceBase
{
	@JvmField val serviceManager: NgpLeaderboard
	@JvmField val profileRepository: LicenseHandler
	@JvmField val userState: ContentRefAdapter
	@JvmField val profileCache: EntryPage
	@JvmField val userId: String
	@JvmField val context: Context

	constructor(handler: Handler, serviceManager: NgpLeaderboard, profileRepository: LicenseHandler)
	{
		this.serviceManager = serviceManager
		this.profileRepository = profileRepository
		userState = serviceManager.getUserState()
		profileCache = serviceManager.getProfileCache()
		// The id is fixed when the object is built; later changes in user state do not update this
		// field.
		userId = userState.currentUserId()
		context = serviceManager.getContext()
	}
}
