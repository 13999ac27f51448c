package com.netflix.games.discovery.models

/** The discovery page the menu shows: the id of the server's page, which the section requests send with them. */
data class GamePage(val id: String)
