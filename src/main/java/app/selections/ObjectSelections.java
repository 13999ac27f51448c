/*
 * Builds, once at class initialization, the compiled selection for an AlphaObjectType field, with
 * no arguments and no fragments. SelectionListHelper.withSelections combines the unbuilt field
 * builder with two children: a StatusEnum leaf and a DetailObjectType field that has ValueScalar
 * and LabelScalar leaves. Every field is nullable.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;

import app.graphql.types.AlphaObjectType;
import app.graphql.types.DetailObjectType;
import app.graphql.types.LabelScalar;
import app.graphql.types.StatusEnum;
import app.graphql.types.ValueScalar;
import app.graphql.selections.SelectionListHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for an object field holding an enum field and a nested object field.
 */
public abstract class ObjectSelections
{
    public static char[] decodeKey;
    public static final List<CompiledSelection> objectSelections = SelectionListHelper.withSelections(
            new CompiledField.Builder(decodeString(""), AlphaObjectType.Companion.getType()),
            CollectionsKt.listOf(new CompiledField[]{
                    new CompiledField.Builder(decodeString(""), StatusEnum.Companion.getType()).build(),
                    new CompiledField.Builder(decodeString(""), DetailObjectType.Companion.getType()).selections(CollectionsKt.listOf(new CompiledField[]{
                            new CompiledField.Builder(decodeString(""), ValueScalar.Companion.getType()).build(),
                            new CompiledField.Builder(decodeString(""), LabelScalar.Companion.getType()).build()
                    })).build()
            }));

    /**
     * Decodes a string by XOR-ing each char with a key stream generated on first use.
     */
    public static String decodeString(String key) {
        if (decodeKey == null) {
            int codeSize = '\u7fff';
            decodeKey = new char[codeSize];
            int k = 3;
            for (int i = 0; i < codeSize; i++) {
                // With the constant 32, i=0 gives (3+3+32)%63 = 38 and i=1 gives (38+39+32)%63 =
                // 46; the modulus keeps each entry in 0 to 62.
                k = (k + (k ^ i) + 32) % 63;
                decodeKey[i] = (char) k;
            }
        }

        // key.length() throws NullPointerException on null input, and inputs past 32767 chars
        // overrun the table.
        char[] chars = new char[key.length()];
        char[] cryptChars = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            chars[i] += (char)(cryptChars[i] ^ decodeKey[i]);
        }
        return new String(chars);
    }
}
