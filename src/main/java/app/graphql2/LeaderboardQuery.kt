/*
 * Describes one Apollo query by its four arguments, and equals and hashCode use the same four
 * values. ResponseFieldAdapter writes the variables from this object, and NestedListAdapter parses
 * the response into HomePageQueryData. The root field, id and name come from
 * UserSummary.decodeString.
 */
package app.graphql2

import app.format.IntHashCodec
import app.graphql.adapters.NestedListAdapter
import app.graphql.adapters.ResponseFieldAdapter
import app.graphql.types.FieldArgumentPairB
import app.graphql.types.OptionalFieldsFive
import app.graphql.types.QueryTypes
import app.selections.MapArgumentSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class LeaderboardQuery(
  val parameters: FieldArgumentPairB?,
  val queryId: String?,
  val startArgument: OptionalFieldsFive,
  val endArgument: OptionalFieldsFive,
) : com.apollographql.apollo3.api.Query<HomePageQueryData> {
  override fun equals(o: Any?): Boolean {
    
    // This is a shortcut for the same instance; otherwise each argument's own equals decides.
    if (this === o) return true
    
    if (o !is LeaderboardQuery) return false
    
    if (this.parameters != o.parameters) return false
    if (this.queryId != o.queryId) return false
    
    if (this.startArgument != o.startArgument) return false
    if (this.endArgument != o.endArgument) return false
    
    
    return true
  }

  override fun hashCode(): Int {
    
    // Only values compared in equals feed the hash, so equal queries hash equally. A null
    // parameters or queryId counts as 0.
    var result: Int = parameters?.hashCode() ?: 0
    result = IntHashCodec.hashCombine(10, IntHashCodec.hashCombine(10, result * 31, 31), 31)
    // 923521 = 31^4: the three always-null fields after queryId contribute only factors
    result = (result + (queryId?.hashCode() ?: 0)) * 923521
    // Example: if result here is 0, startArgument hashes to 1 and endArgument to 2, the hash is (1
    // + 0) * 31 + 2 = 33. Larger values wrap on Int overflow.
    result = (this.startArgument.hashCode() + result) * 31
    return this.endArgument.hashCode() + result
    
  }
  
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Writing the variables is handed off entirely, with this query passed as the source of its
    // arguments.
    ResponseFieldAdapter.writeFields(writer, customScalarAdapters, this)
  }

  override fun document(): String {
    // This always throws, so any caller that asks for the query document fails here.
    throw IllegalStateException(UserSummary.decodeString("").toString())
  }
  
  override fun toString(): String {
    
    return buildString {
      
      append(UserSummary.decodeString(""))
      
      append(parameters)
      append(UserSummary.decodeString(""))
      
      append(queryId)
      append(UserSummary.decodeString(""))
      
      append(startArgument)
      append(UserSummary.decodeString(""))
      
      append(endArgument)
      
      append(")")
      
    };
  }

  override fun rootField(): CompiledField {
    
    return CompiledField.Builder(UserSummary.decodeString(""), QueryTypes.type)
      .selections(MapArgumentSelections.selections)
      .build()
  }

  override fun id(): String {
    return UserSummary.decodeString("")
  }

  override fun name(): String {
    return UserSummary.decodeString("")
  }

  override fun adapter(): Adapter<HomePageQueryData> {
    // obj() wraps the adapter in Apollo's ObjectAdapter, which reads and writes the value as a
    // JSON object.
    return NestedListAdapter.obj()
  }

  companion object
  
}
