/*
 * Attaches one argument and a child selection list to a field builder supplied by the caller, and
 * returns the built field as a one-element list; the class also has its own decodeString key-table
 * routine.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ArgumentSelections {
    public static List withArgument(CompiledArgument argument, CompiledField.Builder fieldsBuilder, List selections) {

        // Both arguments and selections return the same builder, so an alias or other setting
        // already on it is carried into the built field.
        return CollectionsKt.listOf(fieldsBuilder.arguments(CollectionsKt.listOf(argument)).selections(selections).build());
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // This is the same recurrence as in the other classes but adds 119, so this
                // class's table is its own; its entries still fall in 0..62.
                k = (k + (k ^ i) + 119) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            int keyIndex = (key[value] ^ decodeTable[value]);
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
