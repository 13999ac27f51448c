/*
 * Describes a GraphQL mutation whose one variable is a list of StringPairInput values, for the
 * Apollo runtime. serializeVariables writes the list through StringPairInputAdapter wrapped by
 * list(), rootField() builds on BareObjectTypeFour with FragmentSelections, and ListWrapperAdapter
 * reads the response. equals and hashCode delegate to the list.
 */
package app.graphql2

import app.adapters.StringPairInputAdapter
import app.graphql.types.StringPairInput
import app.graphql.adapters.ListWrapperAdapter
import app.graphql.types.BareObjectTypeFour
import app.selections.FragmentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

class UnlockAchievementsMutation(items: List<StringPairInput>) : Mutation<AchievementUnlockData> {
    val items: List<StringPairInput> = items

    override fun adapter(): Adapter<AchievementUnlockData> = ListWrapperAdapter.obj()

    override fun document(): String = throw IllegalStateException(UserSummary.decodeString("").toString())
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockAchievementsMutation) return false

        // List equality is element by element and order-sensitive, so the same pairs in a
        // different order make the mutations unequal.
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun id(): String = UserSummary.decodeString("")
    override fun name(): String = UserSummary.decodeString("")
    override fun rootField(): CompiledField = CompiledField
        .Builder(UserSummary.decodeString(""), BareObjectTypeFour.type)
        .selections(FragmentSelections.fragmentSelections)
        .build()

    override fun serializeVariables(writer: JsonWriter, adapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // list() wraps the element adapter so items is written as a JSON array in list order; an
        // empty list gives an empty array.
        StringPairInputAdapter.obj().list().toJson(writer, adapters, items)
    }

    override fun toString(): String {
        // Appends the items after a decoded prefix via ListCodec.appendList, closing with ')'.
        return app.format.ListCodec.appendList(
            StringBuilder(UserSummary.decodeString("")), items, ')'
        ).toString()
    }
}
