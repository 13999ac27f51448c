package app.graphql.data

data class CursorEdge(
    val cursor: String,
    val node: EntityHolder?
) {
    /**
     * A null node prints as the text null between the node label and the closing parenthesis.
     */
    override fun toString(): String = "$toStringPrefix$cursor$nodeLabel$node)"

    public companion object {
        public lateinit var cursorMessage: String

        public lateinit var toStringPrefix: String

        public lateinit var nodeLabel: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString and the parameter null check.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            cursorMessage = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            nodeLabel = IdAdapter.decryptString("")
        }
    }
}
