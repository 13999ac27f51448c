/*
 * Holds the extra details shown for one game: mostly nullable text, lists and numbers, plus a
 * required content advisory and minimum player count. Its toString joins a label from the
 * companion and each field value in turn, in declaration order, and closes with ')'. Those labels
 * are private lateinit statics that initStrings assigns. The companion's init block calls
 * initStrings while the class initializes, so the labels are set by the time toString reads them.
 */
package com.netflix.mediaclient.ui.gdp.viewmodel

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

/**
 * More game details data.
 *
 * Certain fields might be null.
 */
data class MoreGameDetailsData(
    val genre: String?,
    val certification: String?,
    val certificationDescriptions: List<String>?,
    val certificationContentDescription: String?,
    val advisory: ContentAdvisory,
    val certificationDescription: String?,
    val modes: List<String>?,
    val maxNumberOfPlayers: Int?,
    val minNumberOfPlayers: Int,
    val connectivityRequirements: String?,
    val compatibilityRequirements: String?,
    val allLanguages: List<String>?,
    val controllerSupport: Boolean?,
    val developer: String?,
    val version: String?,
    val releaseYear: Int?
) {
    /**
     * Each append pairs a label with the value after it. A null field is written as the text null,
     * lists use their own toString and advisory uses ContentAdvisory's toString, so the result
     * also depends on those types.
     */
    override fun toString(): String {
        return StringBuilder(genreLabel).append(genre).append(certificationLabel).append(certification)
            .append(certificationDescriptionsLabel).append(certificationDescriptions)
            .append(certificationContentDescriptionLabel).append(certificationContentDescription)
            .append(advisoryLabel).append(advisory).append(certificationDescriptionLabel)
            .append(certificationDescription).append(modesLabel).append(modes).append(maxNumberOfPlayersLabel)
            .append(maxNumberOfPlayers).append(minNumberOfPlayersLabel).append(minNumberOfPlayers)
            .append(connectivityRequirementsLabel).append(connectivityRequirements)
            .append(compatibilityRequirementsLabel).append(compatibilityRequirements).append(allLanguagesLabel)
            .append(allLanguages).append(controllerSupportLabel).append(controllerSupport).append(developerLabel)
            .append(developer).append(versionLabel).append(version).append(releaseYearLabel).append(releaseYear)
            .append(')').toString()
    }

    companion object {
        /**
         * These labels have no value until initStrings runs. Reading one earlier throws
         * UninitializedPropertyAccessException, which would surface from toString.
         */
        @kotlin.jvm.JvmStatic private lateinit var developerLabel:String
        @kotlin.jvm.JvmStatic private lateinit var minNumberOfPlayersLabel:String
        @kotlin.jvm.JvmStatic private lateinit var certificationDescriptionsLabel:String
        @kotlin.jvm.JvmStatic private lateinit var versionLabel:String
        @kotlin.jvm.JvmStatic private lateinit var genreLabel:String
        @kotlin.jvm.JvmStatic private lateinit var certificationLabel:String
        @kotlin.jvm.JvmStatic private lateinit var controllerSupportLabel:String
        @kotlin.jvm.JvmStatic private lateinit var certificationDescriptionLabel:String
        @kotlin.jvm.JvmStatic private lateinit var compatibilityRequirementsLabel:String
        @kotlin.jvm.JvmStatic private lateinit var allLanguagesLabel:String
        @kotlin.jvm.JvmStatic private lateinit var modesLabel:String
        @kotlin.jvm.JvmStatic private lateinit var connectivityRequirementsLabel:String
        @kotlin.jvm.JvmStatic private lateinit var advisoryLabel:String
        @kotlin.jvm.JvmStatic private lateinit var advisoryParamName:String
        @kotlin.jvm.JvmStatic private lateinit var maxNumberOfPlayersLabel:String
        @kotlin.jvm.JvmStatic private lateinit var releaseYearLabel:String
        @kotlin.jvm.JvmStatic private lateinit var certificationContentDescriptionLabel:String

        // Loads the label strings used by toString()
        @kotlin.jvm.JvmStatic
        fun initStrings(repeat: Boolean) {
            // With repeat true, an inner pass with false assigns every field, then this pass
            // assigns them all again. The inner call passes false, so the recursion stops after
            // one level.
            if (repeat) {
                initStrings(false)
            }

            // Every field gets its value from GameOrientation.kEf. The order of these assignments
            // is not the order in which toString reads the labels.
            certificationContentDescriptionLabel = GameOrientation.kEf("");
            maxNumberOfPlayersLabel = GameOrientation.kEf("");
            controllerSupportLabel = GameOrientation.kEf("");
            developerLabel = GameOrientation.kEf("");
            releaseYearLabel = GameOrientation.kEf("");
            certificationDescriptionsLabel = GameOrientation.kEf("");
            advisoryLabel = GameOrientation.kEf("");
            certificationDescriptionLabel = GameOrientation.kEf("");
            modesLabel = GameOrientation.kEf("");
            advisoryParamName = GameOrientation.kEf("");
            versionLabel = GameOrientation.kEf("");
            minNumberOfPlayersLabel = GameOrientation.kEf("");
            genreLabel = GameOrientation.kEf("");
            allLanguagesLabel = GameOrientation.kEf("");
            certificationLabel = GameOrientation.kEf("");
            connectivityRequirementsLabel = GameOrientation.kEf("");
            compatibilityRequirementsLabel = GameOrientation.kEf("");
        }

        /**
         * Runs when the class initializes, before any instance's toString can run, so the lateinit
         * labels are already assigned.
         */
        init {
            initStrings(false);
        }
    }
}
