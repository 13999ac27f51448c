package com.netflix.games.player.access

/** A change of player access, from [previous] to [current] (null: no player has access). */
class PlayerAccessEvent(val current: PlayerAccessInfo?, val previous: PlayerAccessInfo?) {
    enum class EventType { ACCESS_GAINED, ACCESS_LOST, PLAYER_SWITCHED }

    fun eventType(): EventType = when {
        current == null -> EventType.ACCESS_LOST
        previous == null -> EventType.ACCESS_GAINED
        else -> EventType.PLAYER_SWITCHED
    }
}
