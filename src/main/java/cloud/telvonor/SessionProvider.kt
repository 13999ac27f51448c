package cloud.telvonor

/** Gives the game-play session id that the cloud-save database summary is logged under. */
interface SessionProvider {
    fun sessionId(): String?
}
