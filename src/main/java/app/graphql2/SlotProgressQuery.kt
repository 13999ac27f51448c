/*
 * Describes a GraphQL query keyed by one string, key, for the Apollo runtime. rootField() builds
 * the compiled field from QueryTypes and DetailSelections.rootSelections, adapter() reads the
 * response with ResultWrapperAdapter, and serializeVariables writes key under a decoded name.
 * equals, hashCode and toString all depend on key alone.
 */
package app.graphql2

import app.graphql.adapters.ResultWrapperAdapter
import app.graphql.types.QueryTypes
import app.selections.DetailSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import text.ToStringHelper

class SlotProgressQuery(val key: String) : Query<NgpProgressData2> {
    
    companion object {}
    
    override fun adapter(): Adapter<NgpProgressData2> {
        return ResultWrapperAdapter.obj()
    }
    
    override fun document(): String {
        // Always throws IllegalStateException carrying a decoded message instead of returning
        // operation text.
        throw IllegalStateException(UserSummary.decodeString("").toString())
    }
    
    override fun equals(other: Any?): Boolean {
        // The same reference returns true at once; otherwise the other must be a SlotProgressQuery
        // whose key is equal.
        if(!(this === other)) {
            if(other !is SlotProgressQuery) {
                return false
            }
            else {
                if(key != other.key) {
                    return false
                }
            }
        }
        return true
    }
    
    override fun hashCode(): Int {
        return key.hashCode()
    }
    
    override fun id(): String {
        return UserSummary.decodeString("")
    }
    
    
    override fun name(): String {
        return UserSummary.decodeString("")
    }
    
    override fun rootField(): CompiledField {
        val type = QueryTypes.type
        return CompiledField.Builder(UserSummary.decodeString(""), type).selections(DetailSelections.rootSelections).build()
    }
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        StringAdapter.toJson(writer, customScalarAdapters, key)
    }
    
    
    override fun toString(): String {
        // Builds a decoded prefix followed by key and a closing ')' via
        // ToStringHelper.appendAndClose.
        return ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), key, ')')
    }
}
