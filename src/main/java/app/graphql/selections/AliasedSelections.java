/*
 * Builds, once at class load, a constant Apollo selection list holding one object-typed field that
 * has an alias and one argument bound to a query variable, with two nullable custom-scalar fields
 * as its children. The static block builds the leaf fields first. It then passes the aliased
 * builder, the argument and the leaf list to ArgumentSelections.withArgument, which attaches both
 * lists and returns the built field as a one-element list. Every name goes through decodeString,
 * whose key table is built on the first call and kept in a static field.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.AliasedObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AliasedSelections {
    public static final List selections;

    static {
        // Both leaf fields use the same scalar reference and keep this array order when listOf
        // wraps them.
        CompiledField[] fields = new CompiledField[2];
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CustomScalarType type = scalarRef.customScalarType();
        String name = decodeString("");
        fields[0] = new CompiledField.Builder(name, type).build();
        CustomScalarType type2 = scalarRef.customScalarType();
        String name2 = decodeString("");
        fields[1] = new CompiledField.Builder(name2, type2).build();
        List fieldList = CollectionsKt.listOf(fields);

        ObjectType type3 = AliasedObjectType.companion.getType();
        String name3 = decodeString("");
        // alias returns the same builder, so the alias stays on it when withArgument later adds
        // arguments and selections and calls build.
        CompiledField.Builder builder  = new CompiledField.Builder(name3, type3).alias(decodeString(""));

        CompiledVariable variable = new CompiledVariable(decodeString(""));

        String name4 = decodeString("");
        // The false flag is the library's isKey setting, so this argument does not count as a key
        // argument of the field.
        CompiledArgument argument = new CompiledArgument(name4, variable, false);

        selections = ArgumentSelections.withArgument(argument, builder, fieldList);
    }

    /**
     * This field has no initializer and is declared after the static block, so it is still null
     * when that block first calls decodeString, and the table is built there.
     */
    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // Because the sum is taken modulo 63, every entry lies in 0..62, so an XOR with an
                // entry changes only a char's low six bits.
                k = (k + (k ^ i) + 21) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            int keyIndex = (key[value] ^ decodeTable[value]);
            // decoded is freshly allocated, so current is zero and each output char is the input
            // char XORed with the entry at the same index. Input longer than 32767 chars runs past
            // the table.
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
