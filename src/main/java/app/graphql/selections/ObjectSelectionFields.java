/*
 * Builds nodeFields during class initialization: one ObjectTypeHolder45 field whose selections are
 * nine child fields, joined to its builder by SelectionListHelper.withSelections. Eight of the
 * children are nullable scalars of two custom scalar types. The seventh is a list of
 * BareObjectTypeTwo objects with two scalar children of its own. Every name comes from this
 * class's decodeString.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.types.CustomScalarHolderG2;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeAccessor3;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.ObjectTypeHolder45;
import app.graphql.types.BareObjectTypeTwo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ObjectSelectionFields {
  /**
   * A raw List, typed to match what SelectionListHelper.withSelections returns; only the static
   * block assigns it.
   */
  public static final List nodeFields;

  static {
    String fieldName = decodeString("");
    CustomScalarTypeAccessor3 type = CustomScalarHolderG2.Companion;
    // No field here is wrapped in CompiledNotNullType, so every field in this selection is
    // nullable.
    CompiledField nestedField = new CompiledField.Builder(fieldName, type.getSchemaType()).build();
    String fieldName_0_0 = decodeString("");
    CustomScalarTypeRef type_0 = CustomScalarType01.companion;
    CompiledField nestedField_0 = new CompiledField.Builder(fieldName_0_0, type_0.customScalarType()).build();
    CompiledField[] selection = new CompiledField[] { nestedField, nestedField_0 };
    // Built first because listField needs it as its selections.
    List<CompiledSelection> list = CollectionsKt.listOf(selection);
    String fieldName_0_1 = decodeString("");
    CompiledField field = new CompiledField.Builder(fieldName_0_1, type_0.customScalarType()).build();
    String fieldName_0_2 = decodeString("");
    CompiledField field_0 = new CompiledField.Builder(fieldName_0_2, type.getSchemaType()).build();
    String fieldName_0_3 = decodeString("");
    CompiledField field_1 = new CompiledField.Builder(fieldName_0_3, type.getSchemaType()).build();
    String fieldName_0_4 = decodeString("");
    CompiledField field_2 = new CompiledField.Builder(fieldName_0_4, type_0.customScalarType()).build();
    String fieldName_0_5 = decodeString("");
    CompiledField field_3 = new CompiledField.Builder(fieldName_0_5, type_0.customScalarType()).build();
    String fieldName_0_6 = decodeString("");
    CompiledField field_4 = new CompiledField.Builder(fieldName_0_6, type.getSchemaType()).build();
    String fieldName_0_7 = decodeString("");
    // CompiledListType makes the field return a list, and the two selections in list apply to each
    // BareObjectTypeTwo element.
    CompiledField listField = new CompiledField.Builder(fieldName_0_7, new CompiledListType(BareObjectTypeTwo.Companion.getType())).selections(list).build();
    String fieldName_0_8 = decodeString("");
    CompiledField field_5 = new CompiledField.Builder(fieldName_0_8, type_0.customScalarType()).build();
    String fieldName_0_9 = decodeString("");
    CompiledField field_6 = new CompiledField.Builder(fieldName_0_9, type_0.customScalarType()).build();
    // The array order fixes the order of the children under the root field, with listField in
    // seventh place.
    CompiledField[] selection_1 = new CompiledField[] { field, field_0, field_1, field_2, field_3, field_4, listField, field_5, field_6 };
    List<CompiledSelection> field_list_1 = CollectionsKt.listOf(selection_1);
    String fieldName_0_10 = decodeString("");
    nodeFields = SelectionListHelper.withSelections(new CompiledField.Builder(fieldName_0_10, ObjectTypeHolder45.Companion.getType()), field_list_1);
  }

  /**
   * Null until decodeString first runs from the static block, then reused for every later call in
   * this class.
   */
  public static char[] decodeKeyChars;
    // Decodes an obfuscated string by XOR with a lazily built key table.
    public static String decodeString(java.lang.String encodedString) {
        char[] keys;
        final int ENCODE_KEY_MOD = (char) (32768 - 1);
        if (decodeKeyChars == null) {
            decodeKeyChars = new char[ENCODE_KEY_MOD];
            int x = 3;
            for (int i = 0; i < ENCODE_KEY_MOD; i++) {
                // Follows the same key scheme as the sibling classes but adds 102, giving a
                // different table; each key still falls in 0..62.
                x = (x + (x^i) + 102) % 63;
                decodeKeyChars[i] = (char) x;
            }
        }
        keys = decodeKeyChars;
        char[] cs = new char[encodedString.length()];
        char[] chars = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); i++) {
            // Each output char is the input char XORed with the key at the same index, and the
            // output has the same length as the input.
            cs[i] += ((char) (chars[i] ^keys[i]));
        }
        return new java.lang.String(cs);
    }
}
