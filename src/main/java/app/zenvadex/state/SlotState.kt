package app.zenvadex.state

// The states of a slot row: the server's copy, a local write waiting for the network, a conflict, a local copy.
enum class SlotState {
    REMOTE, PENDING, CONFLICT, LOCAL;

    companion object {
        @JvmStatic
        fun describe(state: Int): String = entries.getOrNull(state)?.name ?: state.toString()
    }
}
