package app.device

/** The string decoder of this package. The strings stay hidden: each is handed back as it is. */
object l_2 {
    @JvmStatic
    fun hRR(s: String): String = s
}
