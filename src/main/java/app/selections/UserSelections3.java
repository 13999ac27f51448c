/*
 * Builds, during class initialization, a two-field compiled selection list with no fragments and
 * no arguments. The first root field is an object with four children, two of which use the shared
 * object type, each with its own three-field list. The second root field is a nullable list of
 * non-null items, each selecting two scalars and an interface-typed field. Child arrays are sized
 * up front, filled from the deepest level outward, and turned into lists only after every slot is
 * set; names come from decode, which XORs each character with a table built on first use.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.SecondaryScalarTypeCompanion;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.InterfaceTypeHolder;
import app.graphql.types.ListItemObjectType;
import app.graphql.types.NestedObjectType;
import app.graphql.types.RootObjectType;
import app.graphql.types.SecondaryScalarType;
import app.graphql.types.SharedObjectType;
import app.graphql.types.SharedObjectTypeAccessor;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UserSelections3 {
    public static char[] decodeTable;
    public static final List<CompiledSelection> selections;

    static {
        // Filled in order of depth: nestedFields first, objectFields once its nested and shared
        // lists exist, and rootFields last.
        CompiledField[] rootFields = new CompiledField[2];
        CompiledField[] objectFields = new CompiledField[4];
        CompiledField[] nestedFields = new CompiledField[2];
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        // Both nested children are non-null: one of the custom scalar type and one of the
        // secondary scalar type.
        CompiledNotNullType nestedFirstType = new CompiledNotNullType(scalarRef.customScalarType());
        nestedFields[0] = new CompiledField.Builder(decode(""), nestedFirstType).build();
        SecondaryScalarTypeCompanion secondaryScalar = SecondaryScalarType.companion;
        CompiledNotNullType nestedSecondType = new CompiledNotNullType(secondaryScalar.getSchemaType());
        nestedFields[1] = new CompiledField.Builder(decode(""), nestedSecondType).build();
        List nestedSelections = CollectionsKt.listOf(nestedFields);

        // First of two three-field lists for the shared object type; none of these children is
        // wrapped as non-null.
        CustomScalarType firstSharedAType = secondaryScalar.getSchemaType();
        CompiledField firstSharedA = new CompiledField.Builder(decode(""), firstSharedAType).build();
        CustomScalarType firstSharedBType = secondaryScalar.getSchemaType();
        CompiledField firstSharedB = new CompiledField.Builder(decode(""), firstSharedBType).build();
        CustomScalarType firstSharedCType = scalarRef.customScalarType();
        List firstSharedSelections = CollectionsKt.listOf(new CompiledField[]{firstSharedA, firstSharedB,
                new CompiledField.Builder(decode(""), firstSharedCType).build()});

        // Built apart from the first list with the same types, so each shared field gets its own
        // list instance.
        CustomScalarType secondSharedAType = secondaryScalar.getSchemaType();
        CompiledField secondSharedA = new CompiledField.Builder(decode(""), secondSharedAType).build();
        CustomScalarType secondSharedBType = secondaryScalar.getSchemaType();
        CompiledField secondSharedB = new CompiledField.Builder(decode(""), secondSharedBType).build();
        CustomScalarType secondSharedCType = scalarRef.customScalarType();
        List secondSharedSelections = CollectionsKt.listOf(new CompiledField[]{secondSharedA, secondSharedB,
                new CompiledField.Builder(decode(""), secondSharedCType).build()});

        // Slot 0 of the object's children is a non-null scalar; slots 1 to 3 are object fields,
        // each carrying one of the lists above.
        CompiledNotNullType objectFirstType = new CompiledNotNullType(scalarRef.customScalarType());
        objectFields[0] = new CompiledField.Builder(decode(""), objectFirstType).build();
        ObjectType nestedType = NestedObjectType.companion.getType();
        objectFields[1] = new CompiledField.Builder(decode(""), nestedType).selections(nestedSelections).build();
        SharedObjectTypeAccessor sharedAccessor = SharedObjectType.companion;
        // getType is called once for each shared field, so slots 2 and 3 use the same accessor but
        // separate calls.
        ObjectType firstSharedType = sharedAccessor.getType();
        objectFields[2] = new CompiledField.Builder(decode(""), firstSharedType).selections(firstSharedSelections).build();
        ObjectType secondSharedType = sharedAccessor.getType();
        objectFields[3] = new CompiledField.Builder(decode(""), secondSharedType).selections(secondSharedSelections).build();
        List objectSelections = CollectionsKt.listOf(objectFields);

        // The single nullable scalar child of the interface-typed field inside each list item.
        CustomScalarType interfaceFieldType = scalarRef.customScalarType();
        List interfaceSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), interfaceFieldType).build());
        // Item children in order: a nullable scalar, a non-null scalar, then the interface field.
        CustomScalarType itemFirstType = scalarRef.customScalarType();
        CompiledField itemFirst = new CompiledField.Builder(decode(""), itemFirstType).build();
        CompiledNotNullType itemSecondType = new CompiledNotNullType(scalarRef.customScalarType());
        CompiledField itemSecond = new CompiledField.Builder(decode(""), itemSecondType).build();
        InterfaceType interfaceType = InterfaceTypeHolder.companion.getType();
        List itemSelections = CollectionsKt.listOf(new CompiledField[]{itemFirst, itemSecond,
                new CompiledField.Builder(decode(""), interfaceType).selections(interfaceSelections).build()});

        ObjectType rootType = RootObjectType.companion.getType();
        rootFields[0] = new CompiledField.Builder(decode(""), rootType).selections(objectSelections).build();
        // The list wrapper is not non-null, so the field may be null, but each element inside the
        // list is declared non-null.
        CompiledListType itemListType = new CompiledListType(new CompiledNotNullType(ListItemObjectType.Companion.getType()));
        rootFields[1] = new CompiledField.Builder(decode(""), itemListType).selections(itemSelections).build();
        // The object field comes before the list field, matching their slots in rootFields.
        selections = CollectionsKt.listOf(rootFields);
    }

    // Decodes an obfuscated literal by XOR with a generated table.
    public static String decode(String string) {
        int index;
        // The first call, made from the static block, fills the table, and later calls reuse it.
        if (decodeTable == null) {
            decodeTable = new char[Short.MAX_VALUE];
            int value = 3;
            for (index = 0; index < Short.MAX_VALUE; ++index) {
                // With the constant 12, index 0 gives (3 + 3 + 12) % 63 = 18, and index 1 gives
                // (18 + (18 ^ 1) + 12) % 63 = 49.
                value = (value + (value ^ index) + 12) % 63;
                decodeTable[index] = (char) value;

            }
        }
        // Null input throws NullPointerException, and input longer than 32767 characters throws
        // ArrayIndexOutOfBoundsException in the loop.
        char[] encoded = string.toCharArray();
        char[] decoded = new char[string.length()];

        for (index = 0; index < string.length(); ++index) {
            // The target array starts zeroed, so this addition just stores the XOR of input
            // character and table entry.
            decoded[index] += (char) (encoded[index] ^ decodeTable[index]);
        }
        return new String(decoded);
    }
}
