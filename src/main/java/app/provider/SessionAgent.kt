package app.provider

import android.content.Context
import app.auth.AuthAgent as PlatformAuthAgent
import app.reporting.ErrorMapper
import app.status.ActivityLifecycleTracker
import com.netflix.mediaclient.service.user.UserAgent

/** The MSL session's user side: the app's context, the user agent, the auth agent, where failures go, the app's lifecycle. */
class SessionAgent(
    val context: Context,
    val userAgent: UserAgent,
    val authAgent: PlatformAuthAgent,
    val errorMapper: ErrorMapper,
    val tracker: ActivityLifecycleTracker
)
