package app.graphql.data

data class DisplayName(
    val displayName: String?
) {
    override fun toString(): String = "$toStringPrefix$displayName)"

    public companion object {
        public lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        // Decodes the string used by toString.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
