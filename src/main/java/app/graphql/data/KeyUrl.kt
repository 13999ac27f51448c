package app.graphql.data

data class KeyUrl(
    val key: String?,
    val url: String?
) {
    override fun toString(): String = "$toStringPrefix$key$urlLabel$url)"

    public companion object {
        public lateinit var urlLabel: String

        public lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            urlLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
