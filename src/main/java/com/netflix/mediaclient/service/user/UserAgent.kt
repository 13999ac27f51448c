package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.Agent

/**
 * The agent that holds the signed-in user and profile; the platform hands it to its listeners once ready.
 */
interface UserAgent : Agent {
    fun getCurrentProfileGuid(): String?
}
