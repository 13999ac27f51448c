package com.netflix.cl.model.game;

/**
 * The leaderboard requests that events report.
 */
public enum LeaderboardService {
    fetchAroundUser,
    fetchInfo,
    fetchMore,
    fetchTop,
    fetchUser
}
