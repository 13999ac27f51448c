/*
 * Converts a polymorphic SsoTokenResult between JSON and objects, and its __typename decides which
 * of two fragment shapes gets filled. fromJson scans for the type name and then rewinds.
 * StringValueAdapter8 and WrapperAdapter3 each re-read the same object when the name passes their
 * type condition, so the result may have both fragments, one or neither. toJson writes the type
 * name and then the fields of each non-null fragment into one object that the caller has already
 * opened.
 */
package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.graphql2.ReasonHolder
import app.graphql2.SsoTokenData
import app.graphql2.SsoTokenResult

object FragmentPairDataAdapter : Adapter<SsoTokenResult> {
  val RESPONSE_NAMES = listOf<String>(ListHolderAdapter2.unscramble(""))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoTokenResult {
    var typename: String? = null
    var tokenRenewed: SsoTokenData? = null
    var tokenNotRetrieved: ReasonHolder? = null
    // Only the key at index 0 is taken; the first other result from selectName ends the scan.
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name no fragment can be chosen, so parsing fails here with
    // IllegalStateException.
    checkNotNull(typename) {
      ListHolderAdapter2.unscramble("")
    }
    // This returns the reader to the object's start, so the fragment adapter sees every field,
    // including those before the type name.
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      tokenRenewed = StringValueAdapter8.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(ListHolderAdapter2.unscramble("")).evaluate(customScalarAdapters.variables(), typename)) {
      tokenNotRetrieved = WrapperAdapter3.fromJson(reader, customScalarAdapters)
    }
    return SsoTokenResult(
      typename = typename,
      tokenRenewed = tokenRenewed,
      tokenNotRenewed = tokenNotRetrieved
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SsoTokenResult) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    if(value.tokenRenewed != null) {
      StringValueAdapter8.toJson(writer, customScalarAdapters, value.tokenRenewed)  
    }    

    if(value.tokenNotRenewed != null) {
      WrapperAdapter3.toJson(writer, customScalarAdapters, value.tokenNotRenewed)  
    }    
  }
}
