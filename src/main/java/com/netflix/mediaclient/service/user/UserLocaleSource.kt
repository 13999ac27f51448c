package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.l10n.UserLocale

/**
 * The locale the SDK's screens show: the current profile's preferred game language, else its primary language,
 * else the device's.
 */
class UserLocaleSource private constructor(private val context: Context) {
    fun getUserLocale(): UserLocale {
        val profile = NetflixPlatformProvider.netflixPlatform?.agentRegistry
            ?.findAgent(UserAgent::class.java)?.currentProfile
        val tag = profile?.gamePreferredLanguage ?: profile?.primaryLanguage
        return UserLocale(if (tag.isNullOrBlank()) UserLocale.getLocaleTag(context) else tag)
    }

    companion object {
        @JvmStatic
        fun forContext(context: Context): UserLocaleSource = UserLocaleSource(context)
    }
}
