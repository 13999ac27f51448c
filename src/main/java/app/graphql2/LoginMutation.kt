/*
 * Describes a mutation with a required input object, an optional one and an enum mode.
 * serializeVariables writes them as three named JSON values in that order. The adapter reads the
 * reply into LoginData, and rootField gives the selection set used to match it. equals, hashCode
 * and toString all cover the same three fields, so equal mutations hash alike.
 */
package app.graphql2

import app.adapters.MixedArgsInputAdapter
import app.adapters.OptionalArgsTripleAdapter
import app.graphql.types.EnumSchemaTypeB
import app.graphql.types.BareObjectTypeFour
import app.graphql.types.MixedArgsInput
import app.graphql.types.OptionalArgsTriple
import app.selections.SearchSelections2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.OptionalPayloadAdapter

class LoginMutation(
    val input: MixedArgsInput,
    val optionalInput: OptionalArgsTriple?,
    val mode: EnumSchemaTypeB
) : Mutation<LoginData> {
    
    companion object {}
    
    override fun adapter(): Adapter<LoginData> {
        return OptionalPayloadAdapter.obj()
    }
    
    override fun document(): String {
        // Asking for the document always fails with IllegalStateException; only id() and name()
        // return strings.
        throw IllegalStateException(UserSummary.decodeString("").toString())
    }
    
    override fun equals(other: Any?): Boolean {
        // Identity returns true at once; otherwise the other must be a LoginMutation whose three
        // fields are all equal.
        if(!(this === other)) {
            if(other !is LoginMutation) {
                return false
            }
            else {
                if(input != other.input) {
                    return false
                }
                if(optionalInput != other.optionalInput) {
                    return false
                }
                if(mode != other.mode) {
                    return false
                }
            }
        }
        return true
    }
    
    override fun hashCode(): Int {
        // Starting at 0 makes the first multiply a no-op, so the result is input·961 +
        // optionalInput·31 + mode. Input hash 1, a null optionalInput and mode hash 2 give 961 + 0
        // + 2 = 963.
        var result = 0
        result *= 31
        result += input.hashCode()
        result *= 31
        result += optionalInput?.hashCode() ?: 0
        result *= 31
        return result + mode.hashCode()
    }
    
    override fun id(): String {
        return UserSummary.decodeString("")
    }
    
    override fun name(): String {
        return UserSummary.decodeString("")
    }
    
    override fun rootField(): CompiledField {
        val type = BareObjectTypeFour.type
        return CompiledField.Builder(UserSummary.decodeString(
                ""),
                type).selections(SearchSelections2.selections).build()
    }
    
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name(UserSummary.decodeString(""))
        MixedArgsInputAdapter.obj()
            .toJson(writer, customScalarAdapters, input)
        writer.name(UserSummary.decodeString(""))
        // nullable() lets a null optionalInput be written as JSON null under its name.
        OptionalArgsTripleAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, optionalInput)
        writer.name(UserSummary.decodeString(""))
        // The enum is written as its rawValue string.
        writer.value(mode.rawValue)
    }
    
    override fun toString(): String {
        // A null optionalInput prints as "null" in the joined string.
        return UserSummary.decodeString("") + input + UserSummary.decodeString("") + optionalInput +
                UserSummary.decodeString("")+ mode +
                ')'
    }
}
