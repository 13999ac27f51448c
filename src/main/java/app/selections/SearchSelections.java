/*
 * Builds at class load the compiled selections for a union field that takes one variable-bound
 * argument, and stores the result in selections. Three single-field lists are each placed in a
 * fragment with its own type condition. Behind a leading non-null field, they form the union's
 * children. The builder, argument and children then go to ArgumentSelections.withArgument. Every
 * name is restored by decodeString, which fills keyTable on its first call.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.types.CommonScalarType;
import app.graphql.types.CommonScalarTypeCompanion;
import app.graphql.types.SearchUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SearchSelections {
    /**
     * Null until the first decodeString call fills it; nothing resets it afterwards.
     */
    public static char[] keyTable;
    public static final List<CompiledSelection> selections;
    static {
        CommonScalarTypeCompanion commonScalar = CommonScalarType.companion;
        // Only the first fragment's field is non-null; the second and third types below are left
        // unwrapped and so nullable.
        CompiledNotNullType firstFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String firstFieldName = decodeString("");
        List firstSelections = CollectionsKt.listOf(new CompiledField.Builder(firstFieldName, firstFieldType).build());
        CustomScalarType secondFieldType = commonScalar.customScalarType();
        String secondFieldName = decodeString("");
        List secondSelections = CollectionsKt.listOf(new CompiledField.Builder(secondFieldName, secondFieldType).build());
        CustomScalarType thirdFieldType = commonScalar.customScalarType();
        String thirdFieldName = decodeString("");
        List thirdSelections = CollectionsKt.listOf(new CompiledField.Builder(thirdFieldName, thirdFieldType).build());
        CompiledNotNullType leadingFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String leadingFieldName = decodeString("");
        CompiledField leadingField = new CompiledField.Builder(leadingFieldName, leadingFieldType).build();
        List firstPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String firstTypeCondition = decodeString("");
        CompiledFragment firstFragment = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String secondTypeCondition = decodeString("");
        CompiledFragment secondFragment = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondSelections).build();
        List thirdPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String thirdTypeCondition = decodeString("");
        // Selection order: the leading field, then the fragments in build order, each limited to
        // its own single possible type.
        List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{leadingField, firstFragment, secondFragment,
                new CompiledFragment.Builder(thirdTypeCondition, thirdPossibleTypes).selections(thirdSelections).build()});
        UnionType unionType = SearchUnionType.Companion.type();
        String unionFieldName = decodeString("");
        CompiledField.Builder unionFieldBuilder = new CompiledField.Builder(unionFieldName, unionType);
        String variableName = decodeString("");
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = decodeString("");
        // The union builder stays unbuilt; ArgumentSelections.withArgument receives it with the
        // argument and the union selections, and its return is stored.
        selections = ArgumentSelections.withArgument(new CompiledArgument(argumentName, variable, false), unionFieldBuilder, unionSelections);
    }
// XORs each character with a generated key stream to restore the stored text.
public static String decodeString(String encodedString)
    {
        // The table is built lazily once, with 32767 entries bounding input length.
        if (keyTable == null)
        {
            keyTable = new char[0x7fff];
            int x = 3;
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Trace: i=0 gives (3 + 3 + 55) % 63 = 61; i=1 gives (61 + 60 + 55) % 63 = 50.
                // Non-negative operands keep x in 0..62.
                x = (x + (x ^ i) + 55) % 63;
                keyTable[i] = (char) x;
            }
        }
        char[] decodedString = new char[encodedString.length()];
        char[] original = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); ++i)
        {
            // The zeroed array makes += an assignment. For example, code 65 at index 0 gives 65 ^
            // 61 = 124, and the same XOR undoes it.
            decodedString[i] += (char) (original[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
