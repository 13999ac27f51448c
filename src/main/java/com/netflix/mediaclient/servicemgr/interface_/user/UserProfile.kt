package com.netflix.mediaclient.servicemgr.interface_.user

/**
 * Holds the information of a user's profile
 */
interface UserProfile {
    /**
     * Name of the profile.
     */
    val profileName: String

    val profileGuid: String

    var ucid: String

    var fullHandle: String?

    var gamerAccessToken: String?

    var gamerProfileId: String?

    /**
     * preferred language stored in games profile
     */
    var gamePreferredLanguage: String?

    /**
     * game default language
     */
    var gameDefaultLanguage: String?

    val primaryLanguage: String?

    /** Avatar for user. */
    val avatarUrl: String?

    /** If profile is one of primary. */
    val isPrimaryProfile: Boolean

    /** If profile is kids only. */
    val isKidsProfile: Boolean

    /** If profile is locked with a PIN. */
    val isProfilePinLocked: Boolean

    /** Handle configuration for this userProfile. */
    var handleConfiguration: HandleConfiguration?
}
