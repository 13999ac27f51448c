/*
 * Builds, during class initialization, the compiled selections for a nullable union-typed root
 * field that takes two variable-bound arguments, and stores them in selections. The root selects a
 * non-null scalar field and two fragments. One fragment wraps a non-null object field whose
 * children include a fragment over NodeSelections.selections. The other holds three fields, one of
 * which carries a literal argument. Names come from decode, which XORs each character with a table
 * built on first use.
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
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.SelectionListHelper;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.EnumValues;
import app.graphql.types.InterfaceTypeHolder;
import app.graphql.types.WrapperObjectType;
import app.graphql.types.YellowUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SearchSelections2 {
    public static char[] decodeTable;
    public static final List<CompiledSelection> selections;

    static {
        // Array for the second fragment's three children; its slots are filled further down, once
        // their own child lists exist.
        CompiledField[] secondFields = new CompiledField[3];
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CompiledNotNullType innerTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField innerTypename = new CompiledField.Builder(decode(""), innerTypenameType).build();
        // One-entry possible-type list for the inner fragment, whose body is
        // NodeSelections.selections, so that class must initialize first.
        List nodePossibleTypes = CollectionsKt.listOf(decode(""));
        List innerSelections = CollectionsKt.listOf(new CompiledSelection[]{innerTypename,
                new CompiledFragment.Builder(decode(""), nodePossibleTypes).selections(NodeSelections.selections).build()});
        // The wrapper field is non-null, and its only children are the inner list above, attached
        // through SelectionListHelper.withSelections.
        CompiledNotNullType wrapperType = new CompiledNotNullType(WrapperObjectType.companion.getType());
        List firstSelections = SelectionListHelper.withSelections(
                new CompiledField.Builder(decode(""), wrapperType), innerSelections);

        // The single nullable scalar child of the interface-typed field placed in slot 1.
        CustomScalarType interfaceFieldType = scalarRef.customScalarType();
        List interfaceSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), interfaceFieldType).build());
        CompiledNotNullType enumType = new CompiledNotNullType(EnumValues.Companion.getType());
        CompiledField.Builder enumBuilder = new CompiledField.Builder(decode(""), enumType);
        // Slot 0 is a non-null enum field whose argument is the literal Boolean.TRUE rather than a
        // variable, so the value is fixed in the compiled tree.
        Boolean flag = Boolean.TRUE;
        secondFields[0] = enumBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(decode(""), flag, false))).build();
        InterfaceType interfaceType = InterfaceTypeHolder.companion.getType();
        secondFields[1] = new CompiledField.Builder(decode(""), interfaceType).selections(interfaceSelections).build();
        // Slot 2 is a non-null scalar field with no children.
        CompiledNotNullType lastType = new CompiledNotNullType(scalarRef.customScalarType());
        secondFields[2] = new CompiledField.Builder(decode(""), lastType).build();
        List secondSelections = CollectionsKt.listOf(secondFields);

        CompiledNotNullType rootTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField rootTypename = new CompiledField.Builder(decode(""), rootTypenameType).build();
        List firstPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment firstFragment = new CompiledFragment.Builder(decode(""), firstPossibleTypes)
                .selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decode(""));
        // Root children in order: the non-null scalar field, the wrapper fragment, then the
        // fragment over the three fields.
        List rootSelections = CollectionsKt.listOf(new CompiledSelection[]{rootTypename, firstFragment,
                new CompiledFragment.Builder(decode(""), secondPossibleTypes).selections(secondSelections).build()});

        // Used without CompiledNotNullType, so the root field is nullable.
        UnionType unionType = YellowUnionType.companion.getUnionType();
        CompiledField.Builder rootBuilder = new CompiledField.Builder(decode(""), unionType);
        CompiledVariable firstVariable = new CompiledVariable(decode(""));
        CompiledArgument firstArgument = new CompiledArgument(decode(""), firstVariable, false);
        // Two variable-bound arguments; listOf keeps the array order, so the first argument stays
        // ahead of the second.
        CompiledArgument[] arguments = new CompiledArgument[2];
        arguments[0] = firstArgument;
        CompiledVariable secondVariable = new CompiledVariable(decode(""));
        arguments[1] = new CompiledArgument(decode(""), secondVariable, false);
        selections = CollectionsKt.listOf(rootBuilder.arguments(CollectionsKt.listOf(arguments))
                .selections(rootSelections).build());
    }

    // Decodes an obfuscated literal by XOR with a generated table.
    public static String decode(String string) {
        int index;
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int value = 3;
            for (index = 0; index < Short.MAX_VALUE; ++index) {
                // With the constant 10, index 0 gives (3 + 3 + 10) % 63 = 16, and index 1 gives
                // (16 + (16 ^ 1) + 10) % 63 = 43.
                value = (value + (value ^ index) + 10) % 63;
                decodeTable[index] = (char) value;

            }
        }
        // Null input throws NullPointerException, and input longer than the 32767-entry table
        // throws ArrayIndexOutOfBoundsException.
        char[] encoded = string.toCharArray();
        char[] decoded = new char[string.length()];

        for (index = 0; index < string.length(); ++index) {
            // Adding into the zeroed array is the same as storing the XOR of input character and
            // table entry.
            decoded[index] += (char) (encoded[index] ^ decodeTable[index]);
        }
        return new String(decoded);
    }
}
