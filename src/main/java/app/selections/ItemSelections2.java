/*
 * Builds, once at class initialization, the Apollo compiled selection tree for a single root field
 * whose type is a union, and exposes it through selections. The static block works from the leaves
 * outward: each child list is created before the builder that takes it, so the root list is
 * assembled last. Every field name, fragment name and possible-type entry comes from decode, which
 * XORs each character of its argument with a table that is generated on first use and shared by
 * all later calls.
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
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.InterfaceSelections;
import app.graphql.selections.SelectionListHelper;
import app.graphql.types.CobaltObjectType;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.ObjectTypeHolder;
import app.graphql.types.ObjectTypeProviderN;
import app.graphql.types.UnionTypes;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ItemSelections2 {
    /**
     * Null until decode first runs, then filled with Short.MAX_VALUE (32767) entries, each in the
     * range 0 to 62 because of the modulo, and reused by every later call.
     */
    public static char[] decodeTable;
    /**
     * Public and mutable, and read by decode once per character; it starts at 5863, just above the
     * bound that decode's guard tests.
     */
    public static int decodeState = 5863;
    /**
     * Assigned once, at the end of the static block, to a one-element list holding the root field.
     */
    public static final List<CompiledSelection> selections;

    static {
        // The holder field's two children: the first wraps the scalar type in CompiledNotNullType
        // so it is non-null, and the second uses the bare type and so stays nullable.
        CompiledField[] holderFields = new CompiledField[2];
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CompiledNotNullType holderIdType = new CompiledNotNullType(scalarRef.customScalarType());
        holderFields[0] = new CompiledField.Builder(decode(""), holderIdType).build();
        CustomScalarType holderValueType = scalarRef.customScalarType();
        holderFields[1] = new CompiledField.Builder(decode(""), holderValueType).build();
        List holderSelections = CollectionsKt.listOf(holderFields);
        ObjectType holderType = ObjectTypeHolder.Companion.type();
        // The helper attaches the two scalar children to the holder field, and its resulting list
        // later becomes the body of the first fragment in the root list.
        List holderFieldSelections = SelectionListHelper.withSelections(
                new CompiledField.Builder(decode(""), holderType), holderSelections);

        // First of three branches built the same way: an inner list holds a non-null scalar field
        // plus a fragment over InterfaceSelections.selections, and an outer list nests that inner
        // list under a field of the provider's object type.
        CompiledNotNullType firstInnerTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField firstInnerTypename = new CompiledField.Builder(decode(""), firstInnerTypenameType).build();
        List firstInnerPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment.Builder firstInnerFragment = new CompiledFragment.Builder(decode(""), firstInnerPossibleTypes);
        // This one list instance is passed to the inner fragment of all three branches, so its
        // contents shape each of them alike.
        List interfaceSelections = InterfaceSelections.selections;
        List firstInnerSelections = CollectionsKt.listOf(new CompiledSelection[]{firstInnerTypename,
                firstInnerFragment.selections(interfaceSelections).build()});
        CompiledNotNullType firstTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField firstTypename = new CompiledField.Builder(decode(""), firstTypenameType).build();
        ObjectTypeProviderN objectTypeProvider = CobaltObjectType.factory;
        // getObjectType is called again for the second and third branches instead of reusing this
        // value.
        ObjectType firstObjectType = objectTypeProvider.getObjectType();
        List firstSelections = CollectionsKt.listOf(new CompiledField[]{firstTypename,
                new CompiledField.Builder(decode(""), firstObjectType).selections(firstInnerSelections).build()});

        // Second branch, repeating the structure of the first with its own builders and lists.
        CompiledNotNullType secondInnerTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField secondInnerTypename = new CompiledField.Builder(decode(""), secondInnerTypenameType).build();
        List secondInnerPossibleTypes = CollectionsKt.listOf(decode(""));
        List secondInnerSelections = CollectionsKt.listOf(new CompiledSelection[]{secondInnerTypename,
                new CompiledFragment.Builder(decode(""), secondInnerPossibleTypes).selections(interfaceSelections).build()});
        CompiledNotNullType secondTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField secondTypename = new CompiledField.Builder(decode(""), secondTypenameType).build();
        ObjectType secondObjectType = objectTypeProvider.getObjectType();
        List secondSelections = CollectionsKt.listOf(new CompiledField[]{secondTypename,
                new CompiledField.Builder(decode(""), secondObjectType).selections(secondInnerSelections).build()});

        // Third branch, with the same structure again; its outer list becomes the body of the last
        // fragment in the root list.
        CompiledNotNullType thirdInnerTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField thirdInnerTypename = new CompiledField.Builder(decode(""), thirdInnerTypenameType).build();
        List thirdInnerPossibleTypes = CollectionsKt.listOf(decode(""));
        List thirdInnerSelections = CollectionsKt.listOf(new CompiledSelection[]{thirdInnerTypename,
                new CompiledFragment.Builder(decode(""), thirdInnerPossibleTypes).selections(interfaceSelections).build()});
        CompiledNotNullType thirdTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField thirdTypename = new CompiledField.Builder(decode(""), thirdTypenameType).build();
        ObjectType thirdObjectType = objectTypeProvider.getObjectType();
        List thirdSelections = CollectionsKt.listOf(new CompiledField[]{thirdTypename,
                new CompiledField.Builder(decode(""), thirdObjectType).selections(thirdInnerSelections).build()});

        // Root children, in order: a non-null scalar field, then one fragment each for the holder
        // list and the three branches, five selections in all; each fragment pairs a one-entry
        // possible-type list with its child list.
        CompiledNotNullType rootTypenameType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField rootTypename = new CompiledField.Builder(decode(""), rootTypenameType).build();
        List holderPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment holderFragment = new CompiledFragment.Builder(decode(""), holderPossibleTypes)
                .selections(holderFieldSelections).build();
        List firstPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment firstFragment = new CompiledFragment.Builder(decode(""), firstPossibleTypes)
                .selections(firstSelections).build();
        List secondPossibleTypes = CollectionsKt.listOf(decode(""));
        CompiledFragment secondFragment = new CompiledFragment.Builder(decode(""), secondPossibleTypes)
                .selections(secondSelections).build();
        List thirdPossibleTypes = CollectionsKt.listOf(decode(""));
        List rootSelections = CollectionsKt.listOf(new CompiledSelection[]{rootTypename, holderFragment,
                firstFragment, secondFragment,
                new CompiledFragment.Builder(decode(""), thirdPossibleTypes).selections(thirdSelections).build()});

        // The root field uses the union type as it stands, without CompiledNotNullType, so it is
        // nullable.
        UnionType unionType = UnionTypes.Companion.getUnionType();
        CompiledField.Builder rootBuilder = new CompiledField.Builder(decode(""), unionType);
        // The single root argument is bound to a variable, not a literal, so its value comes from
        // the operation's variables when it runs.
        CompiledVariable variable = new CompiledVariable(decode(""));
        selections = CollectionsKt.listOf(rootBuilder
                .arguments(CollectionsKt.listOf(new CompiledArgument(decode(""), variable, false)))
                .selections(rootSelections).build());
    }

    // Decodes an obfuscated literal by XOR with a generated table.
    public static String decode(String string) {
        int index;
        // The first call, made from the static block, fills the table, and every later call skips
        // this branch.
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int value = 3;
            for (index = 0; index < Short.MAX_VALUE; ++index) {
                // Each entry depends on the previous value and the index: index 0 gives (3 + (3 ^
                // 0) + 67) % 63 = 10, then index 1 gives (10 + (10 ^ 1) + 67) % 63 = 88 % 63 = 25.
                value = (value + (value ^ index) + 67) % 63;
                decodeTable[index] = (char) value;

            }
        }
        // A null argument throws NullPointerException here, and an argument longer than the
        // 32767-entry table throws ArrayIndexOutOfBoundsException in the loop below.
        char[] encoded = string.toCharArray();
        char[] decoded = new char[string.length()];

        for (index = 0; index < string.length(); ++index) {
            // The new array starts zeroed, so adding to it is the same as storing the XOR of the
            // input character with the table entry at the same position.
            decoded[index] += (char) (encoded[index] ^ decodeTable[index]);
            // Not entered while decodeState keeps its initial value.
            if (decodeState <= 5862) {
                while (true) {
                    final int state = decodeState;
                    final int value = state + 65;
                    if (value != 95) {
                        int next;
                        if (value != 120) {
                            if (value != 169) {
                                continue;
                            }
                            next = state * 9222;
                        } else {
                            next = (state >> 97) * 24 >> 80;
                        }
                        decodeState = next;
                    }
                    while (true) {
                        decodeState = ((decodeState ^ 0x14b6) + state) * 107;
                    }
                }
            }
        }
        // The output always has exactly as many characters as the input.
        return new String(decoded);
    }
}
