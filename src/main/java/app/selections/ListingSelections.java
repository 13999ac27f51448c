/*
 * Builds at class load the compiled selections for a non-null list of non-null items and stores
 * them in selections. First, three small field lists are made, each starting with a non-null
 * secondary-scalar field. Each list goes into its own type-conditioned fragment, and the fragments
 * follow a leading non-null field in the item selections. The list field's builder and its
 * variable-bound argument go to ArgumentSelections.withArgument together with those item
 * selections. All names come from decodeString, whose key table is filled on its first call during
 * this same static block.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.types.CommonScalarType;
import app.graphql.types.CommonScalarTypeCompanion;
import app.graphql.types.ExtraScalarType;
import app.graphql.types.ListingItemType;
import app.graphql.types.SecondaryScalarType;
import app.graphql.types.SecondaryScalarTypeCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListingSelections {
    /**
     * Key stream for decodeString. It is null until the first call, and nothing resets it
     * afterwards, because the field has no initializer.
     */
    public static char[] keyTable;
    public static final List<CompiledSelection> selections;
    static {
        // Slot order is selection order: secondary scalar, common scalar, then extra scalar, each
        // wrapped as non-null.
        CompiledField[] firstFields = new CompiledField[3];
        // Both companions are fetched once and reused for every field of that scalar kind below.
        SecondaryScalarTypeCompanion secondaryScalar = SecondaryScalarType.companion;
        CompiledNotNullType firstSecondaryType = new CompiledNotNullType(secondaryScalar.getSchemaType());
        String firstSecondaryName = decodeString("");
        firstFields[0] = new CompiledField.Builder(firstSecondaryName, firstSecondaryType).build();
        CommonScalarTypeCompanion commonScalar = CommonScalarType.companion;
        CompiledNotNullType firstCommonType = new CompiledNotNullType(commonScalar.customScalarType());
        String firstCommonName = decodeString("");
        firstFields[1] = new CompiledField.Builder(firstCommonName, firstCommonType).build();
        CompiledNotNullType extraType = new CompiledNotNullType(ExtraScalarType.companion.type());
        String extraName = decodeString("");
        firstFields[2] = new CompiledField.Builder(extraName, extraType).build();
        List firstSelections = CollectionsKt.listOf(firstFields);
        CompiledNotNullType secondSecondaryType = new CompiledNotNullType(secondaryScalar.getSchemaType());
        String secondSecondaryName = decodeString("");
        CompiledField secondSecondaryField = new CompiledField.Builder(secondSecondaryName, secondSecondaryType).build();
        // Unlike the first group, this common-scalar field is not wrapped in CompiledNotNullType,
        // so it is nullable.
        CustomScalarType secondCommonType = commonScalar.customScalarType();
        String secondCommonName = decodeString("");
        List secondSelections = CollectionsKt.listOf(new CompiledField[]{secondSecondaryField, new CompiledField.Builder(secondCommonName, secondCommonType).build()});
        CompiledNotNullType thirdSecondaryType = new CompiledNotNullType(secondaryScalar.getSchemaType());
        String thirdSecondaryName = decodeString("");
        CompiledField thirdSecondaryField = new CompiledField.Builder(thirdSecondaryName, thirdSecondaryType).build();
        // The third group repeats the second group's shape (non-null secondary field, nullable
        // common field) with its own decoded names.
        CustomScalarType thirdCommonType = commonScalar.customScalarType();
        String thirdCommonName = decodeString("");
        List thirdSelections = CollectionsKt.listOf(new CompiledField[]{thirdSecondaryField, new CompiledField.Builder(thirdCommonName, thirdCommonType).build()});
        CompiledNotNullType leadingFieldType = new CompiledNotNullType(commonScalar.customScalarType());
        String leadingFieldName = decodeString("");
        CompiledField leadingField = new CompiledField.Builder(leadingFieldName, leadingFieldType).build();
        List firstPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String firstTypeCondition = decodeString("");
        CompiledFragment firstFragment = new CompiledFragment.Builder(firstTypeCondition, firstPossibleTypes).selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String secondTypeCondition = decodeString("");
        CompiledFragment secondFragment = new CompiledFragment.Builder(secondTypeCondition, secondPossibleTypes).selections(secondSelections).build();
        List thirdPossibleTypes = CollectionsKt.listOf(decodeString(""));
        String thirdTypeCondition = decodeString("");
        // Item level: the leading field first, then the three fragments in the order they were
        // built, each with its own type condition and single-entry possible-types list.
        List itemSelections = CollectionsKt.listOf(new CompiledSelection[]{leadingField, firstFragment, secondFragment,
                new CompiledFragment.Builder(thirdTypeCondition, thirdPossibleTypes).selections(thirdSelections).build()});
        // The wrapping reads inside out: a non-null item, a list of those, and the list itself
        // non-null.
        CompiledNotNullType listType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ListingItemType.Companion.type())));
        String listFieldName = decodeString("");
        CompiledField.Builder listFieldBuilder = new CompiledField.Builder(listFieldName, listType);
        String variableName = decodeString("");
        CompiledVariable variable = new CompiledVariable(variableName);
        String argumentName = decodeString("");
        // The list field builder is passed unbuilt; what ArgumentSelections.withArgument returns
        // becomes selections.
        selections = ArgumentSelections.withArgument(new CompiledArgument(argumentName, variable, false), listFieldBuilder, itemSelections);
    }
// XORs each character with a generated key stream to restore the stored text.
public static String decodeString(String encodedString)
    {
        // The table is built once, on the first call. Its 0x7fff (32767) entries limit input to
        // that length.
        if (keyTable == null)
        {
            keyTable = new char[0x7fff];
            int x = 3;
            for (int i = 0; i < 0x7fff; ++i)
            {
                // Every value stays in 0..62 because the operands are non-negative before % 63.
                // Trace: i=0 gives (3 + 3 + 66) % 63 = 9; i=1 gives (9 + 8 + 66) % 63 = 20.
                x = (x + (x ^ i) + 66) % 63;
                keyTable[i] = (char) x;
            }
        }
        char[] decodedString = new char[encodedString.length()];
        char[] original = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); ++i)
        {
            // A fresh char array is zero, so += is assignment. Keys below 63 only flip the low six
            // bits, and running the result through again restores the input.
            decodedString[i] += (char) (original[i] ^ keyTable[i]);
        }
        return new String(decodedString);
    }
}
