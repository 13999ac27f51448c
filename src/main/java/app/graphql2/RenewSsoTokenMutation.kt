/*
 * Describes a mutation with one string variable whose reply WrapperAdapter2 reads into
 * RenewSessionData, using the selections in FeedSelections. Its id and name come from values
 * decoded once into the companion. Equality and hashing depend only on inputValue.
 */
package app.graphql2

import app.graphql.adapters.WrapperAdapter2
import app.graphql.types.BareObjectTypeFour
import app.selections.FeedSelections
import text.ToStringHelper
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class RenewSsoTokenMutation(val inputValue: String) : Mutation<RenewSessionData> {

    override fun adapter(): Adapter<RenewSessionData> {
        return WrapperAdapter2.obj()
    }


    /**
     * Any caller asking for the document text gets IllegalStateException.
     */
    override fun document(): String {
        throw IllegalStateException(UserSummary.decodeString(""))
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RenewSsoTokenMutation) {
            return false
        }
        if (inputValue != other.inputValue) {
            return false
        }
        return true
    }


    override fun hashCode(): Int {
        // Uses the string's own hash, which keeps it in step with equals on inputValue.
        return inputValue.hashCode()
    }


    override fun id(): String {
        return RenewSsoTokenMutation.OPERATION_ID
    }


    override fun name(): String {
        return RenewSsoTokenMutation.OPERATION_NAME
    }


    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            UserSummary.decodeString(""),
            type = BareObjectTypeFour.type).selections(FeedSelections.selections).build()
    }


    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // name() returns the writer itself, so inside run the value goes right after the name.
        writer.name(UserSummary.decodeString("")).run {
            StringAdapter.toJson(this, customScalarAdapters, inputValue)
        }
    }


    override fun toString(): String {
        return ToStringHelper.appendAndClose(StringBuilder(UserSummary.decodeString("")), inputValue, ')')
    }

    companion object {

        /**
         * Set once when the companion initializes and shared by every instance.
         */
        private val OPERATION_ID = UserSummary.decodeString("")

        private val OPERATION_NAME = UserSummary.decodeString("")
    }
}
