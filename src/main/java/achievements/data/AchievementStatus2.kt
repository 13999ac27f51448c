package achievements.data

// The state of a stored achievement entry, as its callers name it (the unlock and read-receipt uploads
// and the sync); stored as its code. The order, and so the codes, were chosen here.
enum class AchievementStatus2(@JvmField val code: Int) {
    RESOLVED(0),
    UNLOCK_PENDING(1),
    UNLOCK_FAILED(2),
    REPORTED(3),
    READ(4),
    UNLOCKED(5),
}
