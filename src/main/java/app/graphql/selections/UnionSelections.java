/*
 * Builds a three-entry selection list: two non-null scalar fields, then a field of a union type.
 * The union field's children are a non-null custom-scalar field and one inline fragment with five
 * possible type names, whose selections reuse ResponseSelections.selections. Reading that field
 * runs ResponseSelections' static initializer before this block goes on. When ListSelections
 * starts this class, initialization goes ListSelections, then UnionSelections, then
 * ResponseSelections, and finishes in reverse order.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.types.RequiredScalar;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.TenMemberUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UnionSelections {
    public static final List selections;

    static {
        // foo is built first but does not go into this array; it becomes a child of the union
        // field.
        CompiledField[] fields = new CompiledField[3];

        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CompiledNotNullType type = new CompiledNotNullType(scalarRef.customScalarType());
        String name = decodeString("");
        CompiledField foo = new CompiledField.Builder(name, type).build();

        CompiledNotNullType type2 = new CompiledNotNullType(RequiredScalar.instance.getType());
        String name2 = decodeString("");
        fields[0] = new CompiledField.Builder(name2, type2).build();

        CompiledNotNullType type3 = new CompiledNotNullType(scalarRef.customScalarType());
        String name3 = decodeString("");
        fields[1] = new CompiledField.Builder(name3, type3).build();

        // type5 and name4 are prepared here but used only at fields[2], once the union's child
        // list al2 is complete.
        UnionType type5 = TenMemberUnionType.companion.getType();
        String name4 = decodeString("");
        List al10 = CollectionsKt.listOf(new String[]{decodeString(""), decodeString(""),
                decodeString(""), decodeString(""),
                decodeString("")});

        String name5 = decodeString("");
        // The fragment's first builder argument is its type condition, and al10 lists the five
        // concrete types it may apply to.
        CompiledFragment foo2 = new CompiledFragment.Builder(name5, al10).selections(ResponseSelections.selections).build();
        List al2 = CollectionsKt.listOf(new CompiledSelection[]{foo, foo2});

        // The union field fills the last slot, so it is the third entry of selections.
        fields[2] = new CompiledField.Builder(name4, type5).selections(al2).build();

        selections = CollectionsKt.listOf(fields);
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // Adds 67, giving this class its own table with entries in 0..62.
                k = (k + (k ^ i) + 67) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            // Each char is XORed with the table entry at its own index; decoded starts
            // zero-filled, so adding current leaves that result as is.
            int keyIndex = (key[value] ^ decodeTable[value]);
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
