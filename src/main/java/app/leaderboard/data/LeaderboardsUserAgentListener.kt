package app.leaderboard.data

import com.netflix.mediaclient.service.user.UserStatusListener

/** The leaderboards' listener on the user agent; the leaderboards read the profile when asked, so it keeps nothing. */
class LeaderboardsUserAgentListener : UserStatusListener
