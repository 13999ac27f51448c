/*
 * Builds a compiled selection list, once, at class initialization, for a field typed as a non-null
 * list of non-null ListTypeHolder values. The field takes one argument bound to a variable, and
 * its children are a scalar plus three fragments. ArgumentSelections.withArgument receives the
 * argument, the still-unbuilt field builder and the child list, and its result is what the field
 * stores. All names come from decodeString, which must build its key table before any of them
 * resolves.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.types.KeyScalar;
import app.graphql.types.ListTypeHolder;
import app.graphql.types.SharedScalar;
import app.graphql.types.ValueScalar;
import app.graphql.selections.ArgumentSelections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for a non-null list field with one variable argument
 * and three fragment spreads.
 */
public abstract class FragmentSelections
{
    /**
     * Null until the first decodeString call made while fragmentSelections is initialized; then
     * 32767 entries in 0 to 62.
     */
    public static char[] decodeKey;
    /**
     * Each of the three fragments selects a non-null KeyScalar field. The first fragment adds a
     * non-null SharedScalar and a non-null ValueScalar. The second and third add only a nullable
     * SharedScalar, so only nullability separates them from the first.
     */
    public static final List<CompiledSelection> fragmentSelections = ArgumentSelections.withArgument(
            new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ListTypeHolder.Companion.getType())))),
            CollectionsKt.listOf(new CompiledSelection[]{
                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(KeyScalar.Companion.getSchemaType())).build(),
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(ValueScalar.Companion.getType())).build()
                    })).build(),
                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(KeyScalar.Companion.getSchemaType())).build(),
                            new CompiledField.Builder(decodeString(""), SharedScalar.Companion.customScalarType()).build()
                    })).build(),
                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(KeyScalar.Companion.getSchemaType())).build(),
                            new CompiledField.Builder(decodeString(""), SharedScalar.Companion.customScalarType()).build()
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
                // This table uses the constant 27, so its key stream differs from the other
                // selection classes: i=0 gives (3+3+27)%63 = 33, and i=1 gives (33+32+27)%63 = 29.
                k = (k + (k ^ i) + 27) % 63;
                decodeKey[i] = (char) k;
            }
        }

        // Fails with NullPointerException on a null input; inputs longer than 32767 chars run past
        // the table.
        char[] chars = new char[key.length()];
        char[] cryptChars = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            // chars starts zeroed, so += stores the XOR result, and XOR-ing again with the same
            // entry gives back the input char.
            chars[i] += (char)(cryptChars[i] ^ decodeKey[i]);
        }
        return new String(chars);
    }
}
