package queuetasks

// The journal's string decoder, missing from the tree: the hidden strings stay as they are.
object QueueStringDecoder {
    @JvmStatic
    fun decode(value: String): String = value
}
