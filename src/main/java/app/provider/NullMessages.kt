package app.provider

// The MSL agent's string decoder, which the tree does not hold (the package has no other): a hidden string stays as it is.
object NullMessages {
    fun decode(s: String): String = s
}
