/*
 * Builds, once during class initialization, the fixed list of four Apollo compiled fields held in
 * queryFields. Leaf fields are built first and grouped with CollectionsKt.listOf. Those lists are
 * then attached as child selections of object-typed fields, so each list must exist before the
 * builder that uses it. Two aliased fields take an argument bound to a query variable, and one
 * field takes a literal argument whose value is a one-entry map. Every name comes from
 * decodeString, which reuses the key table cached in decodeKeyChars.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeAccessor3;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarHolderG2;
import app.graphql.types.InterfaceType02;
import app.graphql.types.ObjectType0Iface13;
import app.graphql.types.ObjectTypeHolder32;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class CompiledFieldWithArguments {
  /**
   * Holds, in order, one non-null field, the field with the literal argument, and the two aliased
   * fields with variable arguments; only the static block assigns it.
   */
  public static final List<CompiledField> queryFields;

  static {
    String fieldName = decodeString("");
    CustomScalarTypeRef scalarType = CustomScalarType01.companion;
    // Wrapping the type in CompiledNotNullType marks the field as non-null, unlike optionalField
    // below, which uses the bare scalar type.
    CompiledNotNullType type = new CompiledNotNullType(scalarType.customScalarType());
    CompiledField requiredField = new CompiledField.Builder(fieldName, type).build();
    String fieldName_0_0 = decodeString("");
    CustomScalarTypeAccessor3 type_0 = CustomScalarHolderG2.Companion;
    CompiledNotNullType type_0_0 = new CompiledNotNullType(type_0.getSchemaType());
    CompiledField requiredField_0 = new CompiledField.Builder(fieldName_0_0, type_0_0).build();
    CompiledField[] selection = new CompiledField[] { requiredField, requiredField_0 };
    List<CompiledSelection> list = CollectionsKt.listOf(selection);
    String fieldName_0_1 = decodeString("");
    // The returned list becomes the selections of objectField, so the InterfaceType02 field and
    // its two required children sit one level below that field.
    List nestedSelections = SelectionListHelper.withSelections(new CompiledField.Builder(fieldName_0_1, InterfaceType02.Companion.getType()), list);
    String fieldName_0_2 = decodeString("");
    CompiledField optionalField = new CompiledField.Builder(fieldName_0_2, scalarType.customScalarType()).build();
    String fieldName_0_3 = decodeString("");
    // Each aliased field gets its own two-field list of nullable scalars; list_0 goes to
    // aliasedField and list_0_0 to aliasedField_0.
    List<CompiledSelection> list_0 = CollectionsKt.listOf(optionalField, new CompiledField.Builder(fieldName_0_3, scalarType.customScalarType()).build());
    String fieldName_0_4 = decodeString("");
    CompiledField optionalField_0 = new CompiledField.Builder(fieldName_0_4, scalarType.customScalarType()).build();
    String fieldName_0_5 = decodeString("");
    List<CompiledSelection> list_0_0 = CollectionsKt.listOf(optionalField_0, new CompiledField.Builder(fieldName_0_5, scalarType.customScalarType()).build());
    String fieldName_0_6 = decodeString("");
    CompiledNotNullType type_1 = new CompiledNotNullType(type_0.getSchemaType());
    CompiledField requiredField_1 = new CompiledField.Builder(fieldName_0_6, type_1).build();
    String fieldName_0_7 = decodeString("");
    CompiledField.Builder argumentBuilder = new CompiledField.Builder(fieldName_0_7, ObjectTypeHolder32.Companion.getType());
    // The literal argument value is a map with one key/value pair, fixed here rather than supplied
    // by a variable.
    Map<String, String> argumentValue = MapsKt.mapOf(TuplesKt.to(decodeString(""), decodeString("")));
    String argumentName = decodeString("");
    CompiledField objectField = argumentBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(argumentName, argumentValue, false)))
            .selections(nestedSelections).build();
    String fieldName_0_8 = decodeString("");
    // Both aliased fields share the ObjectType0Iface13 type, and their separately decoded aliases
    // let them sit side by side in one selection set with different arguments.
    CompiledField.Builder aliasedBuilder = new CompiledField.Builder(fieldName_0_8, ObjectType0Iface13.Companion.getType()).alias(decodeString(""));
    String variableName = decodeString("");
    // CompiledVariable refers to an operation variable by name, so this argument's value is bound
    // when the operation runs, not here.
    CompiledVariable variable = new CompiledVariable(variableName);
    String argumentName_0 = decodeString("");
    CompiledField aliasedField = aliasedBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(argumentName_0, variable, false)))
            .selections(list_0).build();
    String fieldName_0_9 = decodeString("");
    CompiledField.Builder aliasedBuilder_0 = new CompiledField.Builder(fieldName_0_9, ObjectType0Iface13.Companion.getType()).alias(decodeString(""));
    String variableName_0 = decodeString("");
    CompiledVariable variable_0 = new CompiledVariable(variableName_0);
    String argumentName_1 = decodeString("");
    CompiledField aliasedField_0 = aliasedBuilder_0.arguments(CollectionsKt.listOf(new CompiledArgument(argumentName_1, variable_0, false)))
            .selections(list_0_0).build();
    CompiledField[] selection_0 = new CompiledField[] { requiredField_1, objectField, aliasedField, aliasedField_0 };
    queryFields = CollectionsKt.listOf(selection_0);
  }

  /**
   * Null until decodeString first runs. It has no initializer, so its position after the static
   * block does not reset the table that block fills.
   */
  public static char[] decodeKeyChars;
    // Decodes an obfuscated string by XOR with a lazily built key table.
    public static String decodeString(java.lang.String encodedString) {
        char[] keys;
        // The cast leaves 32767 unchanged, and that value sets both the table size and the longest
        // input accepted; a longer string indexes past the table and throws
        // ArrayIndexOutOfBoundsException.
        final int ENCODE_KEY_MOD = (char) (32768 - 1);
        if (decodeKeyChars == null) {
            decodeKeyChars = new char[ENCODE_KEY_MOD];
            int x = 3;
            for (int i = 0; i < ENCODE_KEY_MOD; i++) {
                // With x at most 62 and i below 32767, the sum stays far below int overflow and
                // every key lands in 0..62. The added constant differs in each class, so each
                // class's strings decode only through its own method.
                x = (x + (x^i) + 111) % 63;
                decodeKeyChars[i] = (char) x;
            }
        }
        keys = decodeKeyChars;
        char[] cs = new char[encodedString.length()];
        char[] chars = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); i++) {
            // cs starts zeroed, so += simply stores the input char XORed with the key at the same
            // index.
            cs[i] += ((char) (chars[i] ^keys[i]));
        }
        return new java.lang.String(cs);
    }
}
