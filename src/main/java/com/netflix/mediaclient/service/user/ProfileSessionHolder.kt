/*
 * Pairs a UserSession with an AppConfig and a pending flag that starts false.
 */
package com.netflix.mediaclient.service.user

import app.sync.AppConfig

class ProfileSessionHolder
	: UserSession
{
	@JvmField val userAgent: AppConfig
	@JvmField var pending = false

	constructor(userAgent: AppConfig)
	{
		this.userAgent = userAgent
	}
}
