package app.graphql.data

data class TrackFeature(
    val trackId: Int?,
    val feature: String?
) {
    override fun toString(): String = "$toStringPrefix$trackId$featureLabel$feature)"

    public companion object {
        public lateinit var featureLabel: String

        public lateinit var toStringPrefix: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString.
        public fun initLabels(resetValue: Boolean) {
            if (resetValue) {
                initLabels(false)
            }
            featureLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
        }
    }
}
