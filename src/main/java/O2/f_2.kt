package O2

// The string decoder that the notification classes name; the tree has none in this package, so a hidden
// string stays as it is.
object f_2 {
    @JvmStatic
    fun c(value: String): String = value
}
