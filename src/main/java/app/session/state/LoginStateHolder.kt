package app.session.state

/** The achievements session's [LoginState], read and set from the sync's threads; signed out at first. */
class LoginStateHolder {
    @Volatile
    var state: LoginState = LoginState.LOGGED_OUT
}
