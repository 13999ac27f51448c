package app.graphql2

import app.graphql.adapters.NullableObjectAdapter2
import app.graphql.selections.NoArgsQuerySelections
import app.graphql.types.EnumSchemaTypeB
import app.graphql.types.QueryTypes
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class NoArgsQuery() : Query<NoArgsQueryData> {
  override fun id(): String = StringDecoder.decode("")

  override fun document(): String = throw IllegalStateException(StringDecoder.decode(""))

  override fun name(): String = StringDecoder.decode("")

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    writer.name(StringDecoder.decode(""))
    writer.value(StringDecoder.decode(""))
  }

  override fun adapter(): Adapter<NoArgsQueryData> = NullableObjectAdapter2.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = StringDecoder.decode(""),
    type = QueryTypes.type
    ).selections(NoArgsQuerySelections.root).build()

  override fun equals(other: Any?): Boolean = other is NoArgsQuery

  override fun hashCode(): Int = EnumSchemaTypeB.SELECTED.hashCode()

  override fun toString(): String = StringDecoder.decode("") + EnumSchemaTypeB.SELECTED + ")"

  companion object
}
