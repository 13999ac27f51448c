/*
 * Builds at class load the compiled selections for a non-null list of non-null items and stores
 * them in selections. Each item gets a leading non-null field and one fragment that reuses
 * FragmentSelections.selections. That fragment's type condition covers three possible types. The
 * list field's builder, variable-bound argument and item selections go to
 * ArgumentSelections.withArgument. Names come from decodeString, which fills keyTable on first
 * use.
 */
package app.selections;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.FragmentSelections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.types.CommonScalarType;
import app.graphql.types.SummaryItemType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SummarySelections {
    public static char[] keyTable;
    public static final List<CompiledSelection> selections;
    static {
        CompiledNotNullType leadingFieldType = new CompiledNotNullType(CommonScalarType.companion.customScalarType());
        String leadingFieldName = decodeString("");
        CompiledField leadingField = new CompiledField.Builder(leadingFieldName, leadingFieldType).build();
        // Unlike the other selection classes, this one fragment lists three possible types, built
        // in this order.
        List possibleTypes = CollectionsKt.listOf(new String[]{decodeString(""),
                decodeString(""), decodeString("")});
        String typeCondition = decodeString("");
        List itemSelections = CollectionsKt.listOf(new CompiledSelection[]{leadingField,
                new CompiledFragment.Builder(typeCondition, possibleTypes).selections(FragmentSelections.selections).build()});
        // The wrapping reads inside out: a non-null item, a list of them, and a non-null list.
        CompiledNotNullType listType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(SummaryItemType.companion.type())));
        String listFieldName = decodeString("");
        CompiledField.Builder listFieldBuilder = new CompiledField.Builder(listFieldName, listType);
        String variableName = decodeString("");
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = decodeString("");
        selections = ArgumentSelections.withArgument(new CompiledArgument(argumentName, variable, false), listFieldBuilder, itemSelections);
    }
// XORs each character with a generated key stream to restore the stored text.
public static String decodeString(String encodedString)
    {
        // The table is built only once, and its 32767 entries cap the input length.
        if (keyTable == null)
        {
            keyTable = new char[0x7fff];
            int x = 3;
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Trace: i=0 gives (3 + 3 + 75) % 63 = 18; i=1 gives (18 + 19 + 75) % 63 = 49.
                x = (x + (x ^ i) + 75) % 63;
                keyTable[i] = (char) x;
            }
        }
        char[] decodedString = new char[encodedString.length()];
        char[] original = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); ++i)
        {
            // The fresh array is zero, so += assigns. For example, 65 at index 0 becomes 65 ^ 18 =
            // 83, and XOR again restores it.
            decodedString[i] += (char) (original[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }

}
