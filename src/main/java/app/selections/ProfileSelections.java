/*
 * Builds once, at class load, the compiled selection tree for a union field and publishes it in
 * selections. Inner leaves and a fragment that reuses NestedFragmentSelections.selections are
 * built first. They become the children of an object field whose one argument reads a variable.
 * That object field, after a secondary scalar field, fills the outer fragment. The union field's
 * builder, argument and outer list then go to ArgumentSelections.withArgument. Every name goes
 * through decodeString, which fills keyTable on first use.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.NestedFragmentSelections;
import app.graphql.types.CommonScalarType;
import app.graphql.types.CommonScalarTypeCompanion;
import app.graphql.types.ObjectTypeHolder;
import app.graphql.types.ProfileUnionType;
import app.graphql.types.SecondaryScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileSelections {
    /**
     * Null until decodeString first runs; it then holds the key stream used for every later call
     * in this class.
     */
    public static char[] keyTable;
    public static final List<CompiledSelection> selections;
    static {
        CommonScalarTypeCompanion commonScalar = CommonScalarType.companion;
        // CompiledNotNullType makes this field non-null; the outer field below gets the same
        // wrapped scalar.
        CompiledNotNullType innerFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String innerFieldName = decodeString("");
        CompiledField innerField = new CompiledField.Builder(innerFieldName, innerFieldType).build();
        List innerPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String innerTypeCondition = decodeString("");
        // Reading NestedFragmentSelections.selections here triggers that class's static setup
        // before this list is made.
        List innerSelections = CollectionsKt.listOf(new CompiledSelection[]{innerField,
                new CompiledFragment.Builder(innerTypeCondition, innerPossibleTypes).selections(NestedFragmentSelections.selections).build()});
        CompiledNotNullType secondaryFieldType = new CompiledNotNullType(SecondaryScalarType.companion.getSchemaType());
        String secondaryFieldName = decodeString("");
        CompiledField secondaryField = new CompiledField.Builder(secondaryFieldName, secondaryFieldType).build();
        ObjectType objectType = ObjectTypeHolder.Companion.type();
        String objectFieldName = decodeString("");
        CompiledField.Builder objectFieldBuilder = new CompiledField.Builder(objectFieldName, objectType);
        CompiledField[] objectFields = new CompiledField[2];
        objectFields[0] = secondaryField;
        String objectVariableName = decodeString("");
        CompiledVariable objectVariable = new CompiledVariable(objectVariableName);
        String objectArgumentName = decodeString("");
        // The argument binds to a variable rather than a literal. The children must be
        // innerSelections built above, so this step cannot move earlier.
        objectFields[1] = objectFieldBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(objectArgumentName, objectVariable, false)))
                .selections(innerSelections).build();
        // Array slots give the order of selections: the secondary scalar field, then the object
        // field.
        List objectSelections = CollectionsKt.listOf(objectFields);
        CompiledNotNullType outerFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String outerFieldName = decodeString("");
        CompiledField outerField = new CompiledField.Builder(outerFieldName, outerFieldType).build();
        List outerPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String outerTypeCondition = decodeString("");
        List outerSelections = CollectionsKt.listOf(new CompiledSelection[]{outerField,
                new CompiledFragment.Builder(outerTypeCondition, outerPossibleTypes).selections(objectSelections).build()});
        UnionType unionType = ProfileUnionType.companion.type();
        String unionFieldName = decodeString("");
        CompiledField.Builder unionFieldBuilder = new CompiledField.Builder(unionFieldName, unionType);
        String unionVariableName = decodeString("");
        CompiledVariable unionVariable = new CompiledVariable(unionVariableName);
        String unionArgumentName = decodeString("");
        // Only the builder of the union field exists; ArgumentSelections.withArgument receives it
        // with the argument and outerSelections, and its result is stored.
        selections = ArgumentSelections.withArgument(new CompiledArgument(unionArgumentName, unionVariable, false), unionFieldBuilder, outerSelections);
    }
// XORs each character with a generated key stream to restore the stored text.
public static String decodeString(String encodedString)
    {
        // The table is built lazily on the first call and has 32767 entries, which bounds the
        // input length.
        if (keyTable == null)
        {
            keyTable = new char[0x7fff];
            int x = 3;
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Values stay within 0..62 since all operands are non-negative before % 63. Trace:
                // i=0 gives (3 + 3 + 42) % 63 = 48; i=1 gives (48 + 49 + 42) % 63 = 13.
                x = (x + (x ^ i) + 42) % 63;
                keyTable[i] = (char) x;
            }
        }
        char[] decodedString = new char[encodedString.length()];
        char[] original = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); ++i)
        {
            // The zeroed new array makes += an assignment. For example, code 65 at index 0 becomes
            // 65 ^ 48 = 113, and 113 ^ 48 gives back 65.
            decodedString[i] += (char) (original[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
