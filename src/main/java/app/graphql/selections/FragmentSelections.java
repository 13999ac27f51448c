/*
 * Builds a constant selection list: one non-null scalar field followed by three inline fragments,
 * each with a type condition, a one-entry possible-types list and its own fields. The first
 * fragment selects three non-null scalar fields of two types. The second and third fragments each
 * select one non-null custom-scalar field. Each child list is built before the fragment that takes
 * it, because a builder's selections call needs a finished list. Field names and type names come
 * from this class's decodeString.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import app.graphql.types.RequiredScalar;
import app.graphql.types.SecondaryScalarRef;
import app.graphql.types.SecondaryScalar;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FragmentSelections {
    public static final List selections;

    static {
        CompiledField[] fields = new CompiledField[3];

        // Wrapping the type in CompiledNotNullType marks the field as non-null in the response;
        // the bare type would leave it nullable.
        CompiledNotNullType type = new CompiledNotNullType(RequiredScalar.instance.getType());
        String name = decodeString("");
        fields[0] = new CompiledField.Builder(name, type).build();

        SecondaryScalarRef secondaryRef = SecondaryScalar.instance;
        CompiledNotNullType type2 = new CompiledNotNullType(secondaryRef.getType());
        String name2 = decodeString("");
        fields[1] = new CompiledField.Builder(name2, type2).build();

        // secondaryRef is reused, so fields[1] and fields[2] share one scalar type, and each gets
        // its own non-null wrapper.
        CompiledNotNullType type3 = new CompiledNotNullType(secondaryRef.getType());
        String name3 = decodeString("");
        fields[2] = new CompiledField.Builder(name3, type3).build();

        List fieldList = CollectionsKt.listOf(fields);

        // al and al2 are separate one-element lists, so the second and third fragments each own
        // exactly one field.
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CompiledNotNullType type4 = new CompiledNotNullType(scalarRef.customScalarType());
        String name4 = decodeString("");
        List al = CollectionsKt.listOf(new CompiledField.Builder(name4, type4).build());

        CompiledNotNullType type5 = new CompiledNotNullType(scalarRef.customScalarType());
        String name5 = decodeString("");
        List al2 = CollectionsKt.listOf(new CompiledField.Builder(name5, type5).build());

        CompiledNotNullType type6 = new CompiledNotNullType(scalarRef.customScalarType());
        String name6 = decodeString("");
        // foo is not placed in any fragment; it becomes the first entry of the final list and is
        // selected whatever the concrete type is.
        CompiledField foo = new CompiledField.Builder(name6, type6).build();
        List al3 = CollectionsKt.listOf(decodeString(""));
        String name7 = decodeString("");
        // In the Apollo builder the first argument is the type condition, and the list gives the
        // concrete type names the fragment can apply to.
        CompiledFragment foo2 = new CompiledFragment.Builder(name7, al3).selections(fieldList).build();
        List al4 = CollectionsKt.listOf(decodeString(""));
        String name8 = decodeString("");
        CompiledFragment foo4 = new CompiledFragment.Builder(name8, al4).selections(al).build();
        List al5 = CollectionsKt.listOf(decodeString(""));
        String name9 = decodeString("");
        CompiledFragment foo5 = new CompiledFragment.Builder(name9, al5).selections(al2).build();

        // The response fields follow this order: the plain field, then the fragments over
        // fieldList, al and al2.
        selections = CollectionsKt.listOf(new CompiledSelection[]{foo, foo2, foo4, foo5});
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // Adding 89 gives this class a table of its own; the modulo still keeps every
                // entry in 0..62.
                k = (k + (k ^ i) + 89) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            // Each char is XORed with the table entry at its own index, and current, read from a
            // zero-filled array, adds nothing.
            int keyIndex = (key[value] ^ decodeTable[value]);
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
