/*
 * Builds, during class initialization, the compiled selections for a non-null, union-typed root
 * field with one variable-bound argument, and stores the helper's result in selections. Below the
 * root sit a non-null scalar field and three fragments, each restricted by a one-entry
 * possible-type list and holding only scalar fields. Names come from decode, which XORs each
 * character with a table built on first use; its step constant differs from the one in the other
 * decode methods.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.selections.ArgumentSelections;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.SecondaryScalarType;
import app.graphql.types.ThreeMemberUnionTypeThree;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class PostSelections {
    public static char[] decodeTable;
    public static final List<CompiledSelection> selections;

    static {
        // Body of the first fragment: two non-null fields, one of the shared custom scalar type
        // and one of SecondaryScalarType's schema type.
        CompiledField[] firstFields = new CompiledField[2];
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CompiledNotNullType firstAType = new CompiledNotNullType(scalarRef.customScalarType());
        firstFields[0] = new CompiledField.Builder(decode(""), firstAType).build();
        CompiledNotNullType firstBType = new CompiledNotNullType(SecondaryScalarType.companion.getSchemaType());
        firstFields[1] = new CompiledField.Builder(decode(""), firstBType).build();
        List firstSelections = CollectionsKt.listOf(firstFields);
        // The second and third fragments each select a single non-null scalar field and nothing
        // else.
        CompiledNotNullType secondType = new CompiledNotNullType(scalarRef.customScalarType());
        List secondSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), secondType).build());
        CompiledNotNullType thirdType = new CompiledNotNullType(scalarRef.customScalarType());
        List thirdSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), thirdType).build());

        CompiledNotNullType typenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField typename = new CompiledField.Builder(decode(""), typenameType).build();
        List firstPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment firstFragment = new CompiledFragment.Builder(decode(""), firstPossibleTypes)
                .selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment secondFragment = new CompiledFragment.Builder(decode(""), secondPossibleTypes)
                .selections(secondSelections).build();
        List thirdPossibleTypes = CollectionsKt.listOf(decode(""));
        // Root children in order: the scalar field, then the first, second and third fragments.
        List rootSelections = CollectionsKt.listOf(new CompiledSelection[]{typename, firstFragment, secondFragment,
                new CompiledFragment.Builder(decode(""), thirdPossibleTypes).selections(thirdSelections).build()});

        // Unlike the roots in ItemSelections2 and SearchSelections2, this union type is wrapped as
        // non-null.
        CompiledNotNullType unionType = new CompiledNotNullType(ThreeMemberUnionTypeThree.companion.getUnionType());
        CompiledField.Builder rootBuilder = new CompiledField.Builder(decode(""), unionType);
        CompiledVariable variable = new CompiledVariable(decode(""));
        // The argument, the root builder and the child list all go to
        // ArgumentSelections.withArgument, and the list it returns becomes the final value of
        // selections.
        selections = ArgumentSelections.withArgument(new CompiledArgument(decode(""), variable, false), rootBuilder,
                rootSelections);
    }

    // Decodes an obfuscated literal by XOR with a generated table.
    public static String decode(String string) {
        int index;
        // The table is filled on the first call, which the static block makes, and is reused on
        // every later call.
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int value = 3;
            for (index = 0; index < Short.MAX_VALUE; ++index) {
                // With the constant 14, index 0 gives (3 + 3 + 14) % 63 = 20, and index 1 gives
                // (20 + (20 ^ 1) + 14) % 63 = 55.
                value = (value + (value ^ index) + 14) % 63;
                decodeTable[index] = (char) value;

            }
        }
        // Null input throws NullPointerException, and input longer than 32767 characters runs past
        // the table and throws ArrayIndexOutOfBoundsException.
        char[] encoded = string.toCharArray();
        char[] decoded = new char[string.length()];

        for (index = 0; index < string.length(); ++index) {
            // Adding into the zeroed array has the same effect as storing the XOR result.
            decoded[index] += (char) (encoded[index] ^ decodeTable[index]);
        }
        return new String(decoded);
    }
}
