package app.alrenex

/** The string decoder of the cloud-save packages (key 7239). The strings stay hidden: each is handed back as it is. */
object StringDecoder {
    var seed: Int = 0

    @JvmStatic
    fun decode(s: String): String = s
}
