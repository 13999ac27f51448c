package app.ui.tiles

/** The string decoder of this package. The strings stay hidden: each is handed back as it is. */
object StringDecoder {
    var seed: Int = 0

    @JvmStatic
    fun decode(s: String): String = s
}
