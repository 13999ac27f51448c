/*
 * Reacts to user login, logout, profile change and profile-ready callbacks for a GameService
 * session. Login, logout and a successful profile change push the current player id to the crash
 * reporter, and login and logout also replace the session's profileGateState. Logout and
 * profile-ready both end by launching a MutexLockedTask on the main dispatcher. For profile-ready,
 * the task is launched only after GameService.awaitProfileReady completes inside a coroutine.
 */
package app.session

import app.games.bridge.MutexLockedTask
import app.status.StatusCodes
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import crashreporting.AgentTypeC
import crashreporting.BacktraceCrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Handles user status callbacks for the game session.
 */
class UserStatusHandler(private val session: GameService) : UserStatusListener {

    override fun onLogin() {
        (AgentTypeC.getInstance() as BacktraceCrashReporter).updatePlayerId(session.userAgent.currentPlayerId)
        // Every user state other than LOGGED_IN and PROFILE_INCOMPLETE yields INACTIVE, so a login
        // with an incomplete profile is the only case that yields ACTIVE here.
        val mode = when (session.userAgent.userState) {
            UserAgent.UserState.LOGGED_IN -> ProfileGateMode.PENDING
            UserAgent.UserState.PROFILE_INCOMPLETE -> ProfileGateMode.ACTIVE
            else -> ProfileGateMode.INACTIVE
        }
        // Replaces the whole state, so any message left by an earlier logout is cleared and
        // dismissible resets to false.
        session.profileGateState = ProfileGateState(
            mode = mode,
            status = StatusCodes.OK
        )
    }

    override fun onLogout(reason: UserAgent.LogoutReason) {
        (AgentTypeC.getInstance() as BacktraceCrashReporter).updatePlayerId(session.userAgent.currentPlayerId)
        // A failure while clearing menus is logged and swallowed, so the gate state update and the
        // follow-up task below still run.
        try {
            session.services.menuController.clearAllNetflixMenus()
        } catch (t: Throwable) {
            Log.a(
                logTag,
                t,
                logoutErrorMessage,
                *arrayOfNulls<Any>(0)
            )
        }
        // The mode is INACTIVE whatever the reason, and the reason's enum name is kept as the gate
        // message.
        session.profileGateState = ProfileGateState(
            mode = ProfileGateMode.INACTIVE,
            status = StatusCodes.OK,
            message = reason.name
        )
        Log.d(
            logTag,
            "$logoutPrefix$reasonPrefix$reason"
        )
        // Launched in the session's scope on the main dispatcher, so onLogout returns without
        // waiting for the task.
        session.launch(Dispatchers.Main) { MutexLockedTask(session).run() }
    }

    override fun onProfileChange(success: Boolean) {
        // A failed profile change leaves both the crash reporter's player id and the menus
        // untouched.
        if (success) {
            (AgentTypeC.getInstance() as BacktraceCrashReporter).updatePlayerId(session.userAgent.currentPlayerId)
            try {
                session.services.menuController.resetAllNetflixMenus()
            } catch (t: Throwable) {
                Log.a(
                    logTag,
                    t,
                    profileErrorMessage,
                    *arrayOfNulls<Any>(0)
                )
            }
        }
    }

    override fun onCurrentProfileReadyToUse() {
        Log.a(logTag, readyMessage)
        // Launched with no dispatcher argument, so it runs in the session's own context and the
        // callback returns at once. Only the follow-up task is switched to the main dispatcher.
        session.launch {
            GameService.awaitProfileReady(session, checkStepName)
            Log.d(taskLogTag, readyLogMessage)
            session.launch(Dispatchers.Main) {
                MutexLockedTask(session).run()
            }
        }
    }

    companion object {
        // The decoder is seeded before the constants below are decoded.
        init {
            LoginResultCallback.scratchState = 6368
        }

        private val statusExpressionName: String = LoginResultCallback.decodeString("")
        private val logoutParamName: String = LoginResultCallback.decodeString("")
        private val logoutPrefix: String = LoginResultCallback.decodeString("")
        private val logTag: String = LoginResultCallback.decodeString("")
        private val profileErrorMessage: String = LoginResultCallback.decodeString("")
        private val logoutErrorMessage: String = LoginResultCallback.decodeString("")
        private val reasonPrefix: String = LoginResultCallback.decodeString("")
        private val readyMessage: String = LoginResultCallback.decodeString("")

        // Constants used by the profile-ready coroutine, decoded with a fresh seed.
        init {
            LoginResultCallback.scratchState = 6368
        }

        private val taskLogTag: String = LoginResultCallback.decodeString("")
        private val checkStepName: String = LoginResultCallback.decodeString("")
        private val illegalStateMessage: String = LoginResultCallback.decodeString("")
        private val readyLogMessage: String = LoginResultCallback.decodeString("")
    }
}
