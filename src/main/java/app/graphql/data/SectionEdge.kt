package app.graphql.data

data class SectionEdge(
    val __typename: String,
    val pinotSectionEdge: ItemFragment
) {
    /**
     * The fragment prints through its own toString, so its text nests inside this one before the
     * closing parenthesis.
     */
    override fun toString(): String = "$toStringPrefix${__typename}$sectionEdgeLabel$pinotSectionEdge)"

    public companion object {
        public lateinit var typenameMessage: String

        public lateinit var sectionEdgeLabel: String

        public lateinit var toStringPrefix: String

        public lateinit var sectionEdgeMessage: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString and the parameter null checks.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            typenameMessage = IdAdapter.decryptString("")
            sectionEdgeLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            sectionEdgeMessage = IdAdapter.decryptString("")
        }
    }
}
