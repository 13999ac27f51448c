/*
 * Describes a GraphQL query whose only variable is a nullable OptionalValueWrapper input, for the
 * Apollo runtime. rootField() builds the compiled field from QueryTypes and QueryRootFields,
 * adapter() reads the response through ObjectWrapperAdapter2, and serializeVariables writes input
 * under a decoded name. Equality and hashing depend only on input.
 */
package app.graphql2

import app.adapters.OptionalValueWrapperAdapter
import app.graphql.types.OptionalValueWrapper
import app.graphql.types.QueryTypes
import app.selections.QueryRootFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.ObjectWrapperAdapter2

class SdkConfigQuery(val input: OptionalValueWrapper?) : Query<NgpSdkConfigData> {
    
    companion object {}
    
    override fun adapter(): Adapter<NgpSdkConfigData> {
        return ObjectWrapperAdapter2.obj()
    }
    
    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString("").toString())
    }
    
    override fun equals(other: Any?): Boolean {
        // Identical references skip the checks and return true; otherwise the other object must be
        // an SdkConfigQuery with an equal input.
        if(!(this === other)) {
            if(other !is SdkConfigQuery) {
                return false
            }
            else {
                if(input != other.input) {
                    return false
                }
            }
        }
        return true
    }
    
    override fun hashCode(): Int {
        // Hashes input's value, giving 0 when input or its value is null.
        return input?.value?.hashCode() ?: 0
    }
    
    override fun id(): String {
        return UserSummary.decodeString("")
    }
    
    
    override fun name(): String {
        return UserSummary.decodeString("")
    }
    
    override fun rootField(): CompiledField {
        val type = QueryTypes.type
        return CompiledField.Builder(UserSummary.decodeString(""), type).selections(QueryRootFields.rootField).build()
    }
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        // The nullable wrapper lets a null input be written as JSON null rather than failing.
        OptionalValueWrapperAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, input)
    }
    
    
    override fun toString(): String {
        return "${UserSummary.decodeString("")}$input)"
    }
}
