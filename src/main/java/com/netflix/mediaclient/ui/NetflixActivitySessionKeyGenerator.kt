package com.netflix.mediaclient.ui

import java.util.UUID

/** Makes the session keys that join a UI flow to its activity ([NetflixActivityResultHolder]). */
object NetflixActivitySessionKeyGenerator {
    fun generate(prefix: String): String = prefix + UUID.randomUUID()
}
