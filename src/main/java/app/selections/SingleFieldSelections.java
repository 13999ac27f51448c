/*
 * Builds, once at class initialization, a one-element list holding a non-null SharedScalar field
 * whose name comes from decodeString.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.SharedScalar;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Selection of a single non-null scalar field.
 */
public abstract class SingleFieldSelections
{
    public static char[] decodeKey;
    public static final List<CompiledSelection> singleFieldSelections = CollectionsKt.<CompiledSelection>listOf((new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType()))).build());

    /**
     * Decodes a string by XOR-ing each char with a key stream generated on first use.
     */
    public static String decodeString(String key) {
        if (decodeKey == null) {
            int codeSize = '\u7fff';
            decodeKey = new char[codeSize];
            int k = 3;
            for (int i = 0; i < codeSize; i++) {
                // With the constant 108, i=0 gives (3+3+108)%63 = 51 and i=1 gives (51+50+108)%63
                // = 20.
                k = (k + (k ^ i) + 108) % 63;
                decodeKey[i] = (char) k;
            }
        }

        // The zeroed array makes += a plain store; inputs longer than 32767 chars overrun the
        // table.
        char[] chars = new char[key.length()];
        char[] cryptChars = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            chars[i] += (char)(cryptChars[i] ^ decodeKey[i]);
        }
        return new String(chars);
    }
}
