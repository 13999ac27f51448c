package app.core

/** The string decoder of this package. The strings stay hidden: each is handed back as it is. */
object StringDecoder {
    @JvmStatic
    fun decode(s: String): String = s
}
