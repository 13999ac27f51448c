package achievements.data

// What a stored entry's state says of its achievement. Locked: the server's locked state with no unlock
// under way. Unlocked: as the player sees it, whether or not the server has confirmed it. Unlock synced:
// confirmed by the server. Pending: an unlock waiting for its first upload.
object EntryStatus {
    fun isLocked(status: AchievementStatus2): Boolean = status == AchievementStatus2.RESOLVED

    fun isUnlocked(status: AchievementStatus2): Boolean = status != AchievementStatus2.RESOLVED

    fun isUnlockSynced(status: AchievementStatus2): Boolean =
        status == AchievementStatus2.UNLOCKED || status == AchievementStatus2.READ

    fun isPending(status: AchievementStatus2): Boolean = status == AchievementStatus2.UNLOCK_PENDING
}
