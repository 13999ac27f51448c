package z6

/** The string decoder that the cloud-save operations call. The strings stay hidden: each is handed back as it is. */
object l_2 {
    @JvmStatic
    fun a(s: String): String = s
}
