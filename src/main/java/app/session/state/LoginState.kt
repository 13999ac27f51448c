package app.session.state

/** Where the achievements' session is: the user's sign-in, and the outcome of the last profile sync. */
enum class LoginState {
    LOGGED_OUT,
    LOGGED_IN,
    COMPLETED,
    FAILED,
}
