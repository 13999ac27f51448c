package app.strings

// The achievements results' hidden texts; the key is not in the tree, so a text is handed back as given.
object NullMessages {
    fun message(text: String): String = text
}
