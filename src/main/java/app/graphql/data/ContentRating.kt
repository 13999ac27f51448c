package app.graphql.data

data class ContentRating(
    val certificationValue: String?,
    val certificationRatingId: Int?,
    val boardId: Int?,
    val boardName: String?,
    val i18nRating: String?,
    val maturityLevel: Int?,
    val reasons: List<IconText?>?,
    val maturityDescription: String?,
    val shortDescription: String?
) {
    /**
     * Each value follows its own label in declaration order, except certificationValue, which
     * comes right after the prefix; nulls print as the text null, and reasons prints through the
     * list's own toString.
     */
    override fun toString(): String =
        "$toStringPrefix$certificationValue$certificationRatingIdLabel$certificationRatingId" +
            "$boardIdLabel$boardId$boardNameLabel$boardName$i18nRatingLabel$i18nRating" +
            "$maturityLevelLabel$maturityLevel$reasonsLabel$reasons" +
            "$maturityDescriptionLabel$maturityDescription$shortDescriptionLabel$shortDescription)"

    public companion object {
        public lateinit var reasonsLabel: String

        public lateinit var toStringPrefix: String

        public lateinit var shortDescriptionLabel: String

        public lateinit var boardNameLabel: String

        public lateinit var maturityLevelLabel: String

        public lateinit var maturityDescriptionLabel: String

        public lateinit var boardIdLabel: String

        public lateinit var certificationRatingIdLabel: String

        public lateinit var i18nRatingLabel: String

        init {
            initLabels(false)
        }

        // Decodes the strings used by toString.
        public fun initLabels(resetValue: Boolean) {
            // With true the method first calls itself with false and then assigns every field
            // again, so both paths end with the same nine fields set.
            if (resetValue) {
                initLabels(false)
            }
            reasonsLabel = IdAdapter.decryptString("")
            toStringPrefix = IdAdapter.decryptString("")
            shortDescriptionLabel = IdAdapter.decryptString("")
            boardNameLabel = IdAdapter.decryptString("")
            maturityLevelLabel = IdAdapter.decryptString("")
            maturityDescriptionLabel = IdAdapter.decryptString("")
            boardIdLabel = IdAdapter.decryptString("")
            certificationRatingIdLabel = IdAdapter.decryptString("")
            i18nRatingLabel = IdAdapter.decryptString("")
        }
    }
}
