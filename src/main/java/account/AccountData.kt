package account

/**
 * The account as a refresh gives it. The callers in the build only pass it on; the profile switch
 * (BaseUserProfileHandler, out of the build) reads more of it.
 */
class AccountData
