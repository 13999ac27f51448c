/*
 * Immutable holder for a GraphQL typename plus six fragment objects, with value-based equals,
 * hashCode and toString. equals compares the fields one by one and stops at the first mismatch.
 * hashCode folds the same fields in the same order with multiplier 31. The companion fills its
 * label strings while the class initializes, so toString can read them without hitting an
 * uninitialized lateinit.
 */
package app.graphql2

import app.graphql.data.CardFragment
import app.graphql.data.CountedFragmentData
import app.graphql.data.ListingFragment
import app.graphql.data.ProfileData2
import app.graphql.data.RatingFragment
import app.graphql.data.OptionalNode

class GameProductInfo(typename: String, details: ProfileData2, summary: ListingFragment, billboard: RatingFragment, trailer: CardFragment, installationInfo: CountedFragmentData, artwork: OptionalNode) {
	val artwork: OptionalNode

	val billboard: RatingFragment

	val details: ProfileData2

	val summary: ListingFragment

	val trailer: CardFragment

	val typename: String

	val installationInfo: CountedFragmentData

	init {
		this.typename = typename
		this.details = details
		this.summary = summary
		this.billboard = billboard
		this.trailer = trailer
		this.installationInfo = installationInfo
		this.artwork = artwork
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is GameProductInfo) return false
		val that = other

		// Fields are compared in the same order hashCode combines them, and any difference returns
		// false at once.
		if (typename != that.typename) return false
		if (details != that.details) return false
		if (summary != that.summary) return false
		if (billboard != that.billboard) return false
		if (trailer != that.trailer) return false
		if (installationInfo != that.installationInfo) return false
		if (artwork != that.artwork) return false
		return true
	}

	override fun hashCode(): Int {
		// Uses the usual 31-multiplier fold, wrapping on Int overflow. For example, if the first
		// two fields hash to 1 and 2, the running value is 31*1+2 = 33, and each later field
		// multiplies it by 31 again.
		var result = typename.hashCode()
		result = 31 * result + details.hashCode()
		result = 31 * result + summary.hashCode()
		result = 31 * result + billboard.hashCode()
		result = 31 * result + trailer.hashCode()
		result = 31 * result + installationInfo.hashCode()
		result = 31 * result + artwork.hashCode()
		return result
	}

	override fun toString(): String {
		var str: StringBuilder
		// The output is the prefix, then each value preceded by its label in constructor-parameter
		// order, closed by ')'.
		str = StringBuilder(labelPrefix)
		str.append(typename)
		str.append(labelDetails)
		str.append(details)
		str.append(labelSummary)
		str.append(summary)
		str.append(labelBillboard)
		str.append(billboard)
		str.append(labelTrailer)
		str.append(trailer)
		str.append(labelInstallation)
		str.append(installationInfo)
		str.append(labelArtwork)
		str.append(artwork)
		str.append(')')
		return str.toString()
	}

	companion object {
		lateinit var labelTrailer: String
		lateinit var labelBillboard: String
		lateinit var labelInstallation: String
		lateinit var labelArtwork: String
		lateinit var labelDetailsCheck: String
		lateinit var labelPrefix: String
		lateinit var labelTypenameCheck: String
		lateinit var labelTrailerCheck: String
		lateinit var labelInstallationCheck: String
		lateinit var labelSummaryCheck: String
		lateinit var labelBillboardCheck: String
		lateinit var labelArtworkCheck: String
		lateinit var labelDetails: String
		lateinit var labelSummary: String

		@JvmStatic
		fun initStrings(reinit: Boolean) {
			// With reinit true, the assignments run once through the nested call and then again
			// here. Either way, each label ends up set from decodeString.
			if (reinit) initStrings(false)
			labelTrailer = UserSummary.decodeString("")
			labelBillboard = UserSummary.decodeString("")
			labelInstallation = UserSummary.decodeString("")
			labelArtwork = UserSummary.decodeString("")
			labelDetailsCheck = UserSummary.decodeString("")
			labelPrefix = UserSummary.decodeString("")
			labelTypenameCheck = UserSummary.decodeString("")
			labelTrailerCheck = UserSummary.decodeString("")
			labelInstallationCheck = UserSummary.decodeString("")
			labelSummaryCheck = UserSummary.decodeString("")
			labelBillboardCheck = UserSummary.decodeString("")
			labelArtworkCheck = UserSummary.decodeString("")
			labelDetails = UserSummary.decodeString("")
			labelSummary = UserSummary.decodeString("")
		}
		/**
		 * Runs when the companion is first initialized, before any toString can read the labels.
		 */
		init {
			initStrings(false)
		}
	}
}
