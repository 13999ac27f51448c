package obvira

/** The package's string decoder, missing from the tree: hands its argument back. */
object StringLookup {
    @JvmStatic
    fun decode(input: String): String = input
}
