package com.netflix.mediaclient.ui.game

import android.content.Context
import com.netflix.mediaclient.service.user.UserLocaleSource
import locale.LocaleConfigurationUtils

/** [context] in the user's locale (the profile's language), as the SDK's activities show their texts. */
fun LocaleConfigurationUtils.localizedContext(context: Context): Context =
    context.createConfigurationContext(
        getConfigWithLocale(context.resources.configuration, UserLocaleSource.forContext(context).getUserLocale().locale)
    )
