package app.achievements3

import com.netflix.games.errors.ErrorCodes

// The outcome of an achievements request, with the error code the game's callback receives.
// The codes are the SDK's error codes that fit each outcome.
enum class AchievementRequestStatus(val code: Int) {
    SUCCESS(0),
    READ(0),
    INCREMENTED(0),
    NO_PROFILE(ErrorCodes.Common.PLAYER_NOT_SELECTED),
    UNKNOWN_PROFILE(ErrorCodes.Common.PLAYER_NOT_SELECTED),
    PROFILE_CHANGED(ErrorCodes.Common.INTERRUPTED_BY_PLAYER_SWITCH),
    NOT_FOUND(ErrorCodes.Achievements.ACHIEVEMENT_NOT_FOUND),
    UNKNOWN_ACHIEVEMENT(ErrorCodes.Achievements.ACHIEVEMENT_NOT_FOUND),
    NO_ACHIEVEMENTS(ErrorCodes.Achievements.ACHIEVEMENT_NOT_FOUND),
    REJECTED(ErrorCodes.Achievements.ACHIEVEMENT_ARCHIVED),
    UNAVAILABLE(ErrorCodes.Common.SERVICE_UNAVAILABLE),
    OFFLINE(ErrorCodes.Common.NETWORK),
    NETWORK_ERROR(ErrorCodes.Common.NETWORK),
    GENERIC_ERROR(ErrorCodes.Common.INTERNAL),
}
