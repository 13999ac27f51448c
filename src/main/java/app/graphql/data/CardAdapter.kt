/*
 * Converts a SummaryFragment to and from GraphQL JSON. fromJson walks the object's keys, matching
 * each against fieldNames and decoding its value with the matching adapter, then builds the
 * fragment once selectName stops returning a listed index. toJson writes the same three fields
 * back in that index order. The nested achievement and status objects go to LinkAdapter2 and
 * LinkedItemAdapter2 wrapped with obj(true), and only achievement is also wrapped with nullable().
 */
package app.graphql.data

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@StabilityInferred(parameters = 0)
object CardAdapter : Adapter<SummaryFragment> {
    public val stabilityFlags: Int = 8
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            SummaryFragment {
        // Locals start null so the final step can tell which fields were seen. title and status
        // are forced with !!, so a response lacking either throws NullPointerException instead of
        // yielding a partial fragment, while a missing achievement simply stays null.
        var title: String? = null
        var achievementRef: AchievementRef? = null
        var statusRef: AchievementStatusRef? = null
        while (true) {
            // selectName gives the position of the current key in fieldNames. Any result other
            // than 0, 1 or 2 falls to the else branch and ends the read.
            when (reader.selectName(fieldNames)) {
                0 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> achievementRef = LinkAdapter2.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                2 -> statusRef = LinkedItemAdapter2.obj(true).fromJson(reader, customScalarAdapters)
                else -> return SummaryFragment(
                    name = title!!,
                    achievement = achievementRef,
                    status = statusRef!!
                )
            }
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SummaryFragment,
    ) {
        // Pairs are written in the order name, achievement, status, matching indexes 0, 1 and 2 of
        // fromJson. A null achievement passes through nullable() and comes out as JSON null.
        writer.name(IdAdapter.decryptString(""))
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name(IdAdapter.decryptString(""))
        LinkAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.achievement)
        writer.name(IdAdapter.decryptString(""))
        LinkedItemAdapter2.obj(true).toJson(writer, customScalarAdapters, value.status)
    }

    internal val fieldNames: List<String> = listOf<String>(
        IdAdapter.decryptString(""),
        IdAdapter.decryptString(""),
        IdAdapter.decryptString("")
    )
}
