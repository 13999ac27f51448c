package provider

/**
 * The names of the values that [ContentInserter] writes to the cross-app store; each name is
 * hidden, like the store's other strings.
 */
enum class KeyNames {
    PRIMARY,
    SECONDARY,
    GUARDED,
    ALTERNATE,
    ALTERNATE_SECONDARY,
    ALTERNATE_TERTIARY;

    fun value(): String = decode("")

    companion object {
        /** The package's string decoder, missing from the tree: hands its argument back. */
        @JvmStatic
        fun decode(input: String): String = input
    }
}
