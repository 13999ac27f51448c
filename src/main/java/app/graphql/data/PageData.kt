/*
 * Holds one page's fields as an Apollo Fragment.Data result: five strings, three of them required,
 * and seven optional nested objects. equals, hashCode and toString all walk the same twelve fields
 * in declaration order, so adding or removing a field means updating all three. The companion's
 * label strings are read by toString and are assigned by initStrings when the companion first
 * loads.
 */
package app.graphql.data

import com.apollographql.apollo3.api.Fragment
import app.format.StringHashCodec

class PageData(
    val typename: String,
    val name: String,
    val slug: String,
    val subtitle: String?,
    val mediaInfo: TrackFeature2?,
    val badge: String?,
    val actions: PinotSection?,
    val artwork: Label?,
    val image: SingleItemData?,
    val trackingInfo: SingleFieldFragmentData?,
    val entityConnection: SingleFieldData?,
    val layout: WrapperFragment?,
) : Fragment.Data {
    /**
     * Compares field by field and returns false at the first difference. Two pages are therefore
     * equal only if all twelve fields match, nulls included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PageData) return false
        if (typename != other.typename) return false
        if (name != other.name) return false
        if (slug != other.slug) return false
        if (subtitle != other.subtitle) return false
        if (mediaInfo != other.mediaInfo) return false
        if (badge != other.badge) return false
        if (actions != other.actions) return false
        if (artwork != other.artwork) return false
        if (image != other.image) return false
        if (trackingInfo != other.trackingInfo) return false
        if (entityConnection != other.entityConnection) return false
        if (layout != other.layout) return false
        return true
    }

    /**
     * This must stay in step with equals: every field compared there feeds the hash here, so equal
     * pages hash alike.
     */
    override fun hashCode(): Int {
        var result = typename.hashCode()
        // name is folded in through StringHashCodec.hashCombine, which is given the running result
        // already multiplied by 31 plus a factor of 31. slug then goes through the same call with
        // the raw result.
        result = StringHashCodec.hashCombine(name, 31 * result, 31)
        result = StringHashCodec.hashCombine(slug, result, 31)
        // subtitle's hash is added directly to the hashCombine output without a 31 multiply. A
        // null subtitle contributes 0.
        result += subtitle.hashCode()
        // From here on, each optional field uses the step result = 31*result + hash, with 0 for
        // null. For example, a running result of 5 and a null mediaInfo give 155.
        result = 31 * result + mediaInfo.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + actions.hashCode()
        result = 31 * result + artwork.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + trackingInfo.hashCode()
        result = 31 * result + entityConnection.hashCode()
        result = 31 * result + layout.hashCode()
        return result
    }

    /**
     * Appends the prefix and the typename, then a label and a value for each remaining field in
     * declaration order, and finally a closing ')'. Null fields print as null.
     */
    override fun toString(): String {
        return StringBuilder(toStringPrefix)
            .append(typename)
            .append(nameLabel)
            .append(name)
            .append(slugLabel)
            .append(slug)
            .append(subtitleLabel)
            .append(subtitle)
            .append(mediaInfoLabel)
            .append(mediaInfo)
            .append(badgeLabel)
            .append(badge)
            .append(actionsLabel)
            .append(actions)
            .append(artworkLabel)
            .append(artwork)
            .append(imageLabel)
            .append(image)
            .append(trackingInfoLabel)
            .append(trackingInfo)
            .append(entityConnectionLabel)
            .append(entityConnection)
            .append(layoutLabel)
            .append(layout)
            .append(')')
            .toString()
    }

    /**
     * These labels are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException. The init block below calls initStrings as the
     * companion loads, which assigns them first.
     */
    companion object {
        lateinit var layoutLabel: String
        lateinit var toStringPrefix: String
        lateinit var actionsLabel: String
        lateinit var nullMessageTypename: String
        lateinit var mediaInfoLabel: String
        lateinit var subtitleLabel: String
        lateinit var nullMessageSlug: String
        lateinit var nullMessageName: String
        lateinit var badgeLabel: String
        lateinit var entityConnectionLabel: String
        lateinit var trackingInfoLabel: String
        lateinit var slugLabel: String
        lateinit var imageLabel: String
        lateinit var artworkLabel: String
        lateinit var nameLabel: String
        /**
         * Assigns all fifteen strings. Passing true first recurses with false, so the same
         * assignments run twice.
         */
        fun initStrings(obfuscated: Boolean) {
            if (obfuscated) { initStrings(false) }
            toStringPrefix = IdAdapter.decryptString("")
            actionsLabel = IdAdapter.decryptString("")
            nullMessageTypename = IdAdapter.decryptString("")
            mediaInfoLabel = IdAdapter.decryptString("")
            subtitleLabel = IdAdapter.decryptString("")
            nullMessageSlug = IdAdapter.decryptString("")
            nullMessageName = IdAdapter.decryptString("")
            badgeLabel = IdAdapter.decryptString("")
            entityConnectionLabel = IdAdapter.decryptString("")
            trackingInfoLabel = IdAdapter.decryptString("")
            slugLabel = IdAdapter.decryptString("")
            imageLabel = IdAdapter.decryptString("")
            artworkLabel = IdAdapter.decryptString("")
            nameLabel = IdAdapter.decryptString("")
            layoutLabel = IdAdapter.decryptString("")
        }
        init {
            initStrings(false)
        }
    }
}
