/*
 * Holds one related game's id, title, genre, artwork URL and entity ids, with only
 * sharedMetadataUUID nullable. Its toString interleaves companion labels with the field values and
 * ends with ')'. The labels are lateinit statics that initStrings sets, called from the
 * companion's init block.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

/**
 * A game similar to the one shown in the game details.
 */
data class SimilarGame(
    val id: Int,
    val title: String,
    val genre: String,
    val artworkUrl: String,
    val unifiedEntityId: String,
    val sharedMetadataUUID: String?
) {
    /**
     * Fields are appended in declaration order, each after its label. A null sharedMetadataUUID is
     * written as the text null.
     */
    override fun toString(): String {
        return StringBuilder(idLabel).append(id).append(titleLabel).append(title).append(genreLabel).append(genre)
            .append(artworkUrlLabel).append(artworkUrl).append(unifiedEntityIdLabel).append(unifiedEntityId)
            .append(sharedMetadataUUIDLabel).append(sharedMetadataUUID).append(')').toString()
    }

    companion object {
        @kotlin.jvm.JvmStatic private lateinit var artworkUrlLabel:String
        @kotlin.jvm.JvmStatic private lateinit var artworkUrlParamName:String
        @kotlin.jvm.JvmStatic private lateinit var genreLabel:String
        @kotlin.jvm.JvmStatic private lateinit var genreParamName:String
        @kotlin.jvm.JvmStatic private lateinit var idLabel:String
        @kotlin.jvm.JvmStatic private lateinit var sharedMetadataUUIDLabel:String
        @kotlin.jvm.JvmStatic private lateinit var titleLabel:String
        @kotlin.jvm.JvmStatic private lateinit var titleParamName:String
        @kotlin.jvm.JvmStatic private lateinit var unifiedEntityIdLabel:String
        @kotlin.jvm.JvmStatic private lateinit var unifiedEntityIdParamName:String

        // Loads the label strings used by toString()
        @kotlin.jvm.JvmStatic
        fun initStrings(repeat: Boolean) {
            // Passing true first runs a nested pass with false, then reassigns every field here.
            // The nested call passes false, so it does not recurse further.
            if (repeat) {
                initStrings(false)
            }

            // Of these fields, only the Label ones are read by toString. Every assignment calls
            // GameOrientation.kEf.
            idLabel = GameOrientation.kEf("");
            unifiedEntityIdLabel = GameOrientation.kEf("");
            genreLabel = GameOrientation.kEf("");
            genreParamName = GameOrientation.kEf("");
            sharedMetadataUUIDLabel = GameOrientation.kEf("");
            unifiedEntityIdParamName = GameOrientation.kEf("");
            artworkUrlParamName = GameOrientation.kEf("");
            titleParamName = GameOrientation.kEf("");
            titleLabel = GameOrientation.kEf("");
            artworkUrlLabel = GameOrientation.kEf("");
        }

        /**
         * Assigns the labels when the class initializes, so they are set before toString reads
         * them.
         */
        init {
            initStrings(false);
        }
    }
}
