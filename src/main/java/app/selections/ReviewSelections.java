/*
 * Builds once, at class load, the compiled selections for a union-typed field that takes no
 * argument and stores them in selections. Two one-field lists each go into a type-conditioned
 * fragment. With a leading non-null field in front, these form the union's children.
 * SelectionListHelper.withSelections then receives the unbuilt union builder and that list. Names
 * are restored by decodeString, which fills keyTable on first use.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.SelectionListHelper;
import app.graphql.types.CommonScalarType;
import app.graphql.types.CommonScalarTypeCompanion;
import app.graphql.types.UniformUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ReviewSelections {
    /**
     * Stays null until decodeString first runs, then holds its key stream.
     */
    public static char[] keyTable;
    public static final List<CompiledSelection> selections;
    static {
        CommonScalarTypeCompanion commonScalar = CommonScalarType.companion;
        CompiledNotNullType firstFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String firstFieldName = decodeString("");
        List firstSelections = CollectionsKt.listOf(new CompiledField.Builder(firstFieldName, firstFieldType).build());
        // This type is not wrapped in CompiledNotNullType, so the second fragment's field is
        // nullable, unlike the first.
        CustomScalarType secondFieldType = commonScalar.customScalarType();
        String secondFieldName = decodeString("");
        List secondSelections = CollectionsKt.listOf(new CompiledField.Builder(secondFieldName, secondFieldType).build());
        CompiledNotNullType leadingFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String leadingFieldName = decodeString("");
        CompiledField leadingField = new CompiledField.Builder(leadingFieldName, leadingFieldType).build();
        List firstPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String firstTypeCondition = decodeString("");
        CompiledFragment firstFragment = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String secondTypeCondition = decodeString("");
        // Order here is the order of selections: the leading field, the first fragment, then the
        // second.
        List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{leadingField, firstFragment,
                new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondSelections).build()});
        UnionType unionType = UniformUnionType.factory.type();
        String unionFieldName = decodeString("");
        // No argument is attached, unlike the sibling selection classes; the helper's return value
        // becomes selections.
        selections = SelectionListHelper.withSelections(new CompiledField.Builder(unionFieldName, unionType), unionSelections);
    }
    // XORs each character with a generated key stream to restore the stored text.
    public static String decodeString(String encodedString)
    {
        // The table is built once and holds 32767 entries, so longer input cannot be handled.
        if (keyTable == null)
        {
            keyTable = new char[0x7fff];
            int x = 3;
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Trace: i=0 gives (3 + 3 + 119) % 63 = 62; i=1 gives (62 + 63 + 119) % 63 = 55.
                // Results stay in 0..62.
                x = (x + (x ^ i) + 119) % 63;
                keyTable[i] = (char) x;
            }
        }
        char[] decodedString = new char[encodedString.length()];
        char[] original = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); ++i)
        {
            // The array starts zeroed, so += assigns. For example, code 65 at index 0 becomes 65 ^
            // 62 = 127, and XOR with 62 again restores 65.
            decodedString[i] += (char) (original[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
