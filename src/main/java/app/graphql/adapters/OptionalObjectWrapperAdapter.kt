/*
 * Maps ProfileSwitchWrapper, an object with one optional nested profileSwitch field, to and from
 * JSON. The nested object is handled by NodeWithFragmentsAdapter through a buffered, nullable
 * object wrapper on both the read path and the write path.
 */
package app.graphql.adapters

import app.graphql2.ProfileSwitchResult
import app.graphql2.ProfileSwitchWrapper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.io.IOException

object OptionalObjectWrapperAdapter : Adapter<ProfileSwitchWrapper> {
    init {
        // Configures the decoder before the names below are decoded.
        ListHolderAdapter2.stamp = 1799
    }

    val RESPONSE_NAMES: List<String> = listOf(ListHolderAdapter2.unscramble(""))

    @Throws(IOException::class)
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ProfileSwitchWrapper {
        var profileSwitch: ProfileSwitchResult? = null
        // The loop runs while the selected name is index 0 and stops at any other result. This is
        // the same control flow as the when-and-break form used by the other adapters.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the nested object before NodeWithFragmentsAdapter reads it. A JSON
            // null or an absent field leaves profileSwitch null.
            profileSwitch = NodeWithFragmentsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return ProfileSwitchWrapper(
            profileSwitch
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProfileSwitchWrapper
    ) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // A null profileSwitch is written as JSON null under the field name rather than being
        // omitted.
        NodeWithFragmentsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.profileSwitch)
    }
}
