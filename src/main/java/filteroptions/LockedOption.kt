package filteroptions

// The filter option that shows locked achievements.
object LockedOption
