/*
 * Builds rootFields, a list of six Apollo compiled fields, during class initialization. The last
 * of them is an InterfaceTypeHolderEj field whose selections mix two non-null fields with an
 * inline fragment. That fragment carries two nullable fields of its own and applies only under its
 * single decoded type condition. The other five fields are one aliased field, one non-null field
 * and three nullable ones. Every name comes from decodeString, which builds its key table on the
 * first call.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import app.graphql.types.CustomScalarHolderA;
import app.graphql.types.CustomScalarHolderE2;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeAccessor1;
import app.graphql.types.InterfaceTypeHolderEj;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RootFieldSelections {
  /**
   * Only the static block assigns it, and its order matches the selection_0 array.
   */
  public static final List<CompiledField> rootFields;

  static {
    String fieldName = decodeString("");
    CustomScalarTypeAccessor1 type = CustomScalarHolderE2.Companion;
    CompiledField fragmentField = new CompiledField.Builder(fieldName, type.getType()).build();
    String fieldName_0_0 = decodeString("");
    // The same companion as type, so both fragment fields share one schema type.
    CustomScalarTypeAccessor1 type_0 = CustomScalarHolderE2.Companion;
    CompiledField fragmentField_0 = new CompiledField.Builder(fieldName_0_0, type_0.getType()).build();
    // Built before the fragment because CompiledFragment.Builder.selections needs the finished
    // list.
    List<CompiledSelection> list = CollectionsKt.listOf(fragmentField, fragmentField_0);
    String fieldName_0_1 = decodeString("");
    CompiledNotNullType type_0_0 = new CompiledNotNullType(CustomScalarType01.companion.customScalarType());
    CompiledField requiredField = new CompiledField.Builder(fieldName_0_1, type_0_0).build();
    String fieldName_0_0_0 = decodeString("");
    CompiledNotNullType type_0_0_0 = new CompiledNotNullType(type.getType());
    CompiledField requiredField_0 = new CompiledField.Builder(fieldName_0_0_0, type_0_0_0).build();
    String fieldName_0_1_0 = decodeString("");
    // The second argument lists the fragment's type conditions. It has one entry, so the
    // fragment's two fields are selected only when the runtime type matches it.
    CompiledFragment fragment = new CompiledFragment.Builder(fieldName_0_1_0, CollectionsKt.listOf(decodeString(""))).selections(list).build();
    // The array is typed as CompiledSelection rather than CompiledField because it mixes plain
    // fields with a fragment.
    CompiledSelection[] selection = new CompiledSelection[] { requiredField, requiredField_0, fragment };
    List<CompiledSelection> selection_list = CollectionsKt.listOf(selection);
    String fieldName_0_0_1 = decodeString("");
    CompiledField.Builder aliasedBuilder = new CompiledField.Builder(fieldName_0_0_1, CustomScalarHolderA.Companion.getType());
    // The value alias returns is ignored, so the alias reaches build only through the state of
    // aliasedBuilder itself.
    aliasedBuilder.alias(decodeString(""));
    CompiledField aliasedField = aliasedBuilder.build();
    String fieldName_0_1_2 = decodeString("");
    CompiledNotNullType type_1 = new CompiledNotNullType(type.getType());
    CompiledField requiredField_1 = new CompiledField.Builder(fieldName_0_1_2, type_1).build();
    String fieldName_0_0_2 = decodeString("");
    CompiledField optionalField = new CompiledField.Builder(fieldName_0_0_2, CustomScalarType01.companion.customScalarType()).build();
    String fieldName_0_1_3 = decodeString("");
    CompiledField optionalField_0 = new CompiledField.Builder(fieldName_0_1_3, type.getType()).build();
    String fieldName_0_0_3 = decodeString("");
    CompiledField optionalField_1 = new CompiledField.Builder(fieldName_0_0_3, CustomScalarType01.companion.customScalarType()).build();
    String fieldName_0_1_4 = decodeString("");
    // The mixed field-and-fragment list becomes the selections of this interface-typed field, the
    // last entry of rootFields.
    CompiledField interfaceField = new CompiledField.Builder(fieldName_0_1_4, InterfaceTypeHolderEj.INSTANCE.getType()).selections(selection_list).build();
    CompiledField[] selection_0 = new CompiledField[] { aliasedField, requiredField_1, optionalField, optionalField_0, optionalField_1, interfaceField };
    rootFields = CollectionsKt.listOf(selection_0);
  }

  /**
   * Null until decodeString first runs inside the static block, then shared by every later call in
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
                // This class adds 28 instead of the constant used by the sibling classes, so its
                // keys differ; each still lies in 0..62.
                x = (x + (x^i) + 28) % 63;
                decodeKeyChars[i] = (char) x;
            }
        }
        keys = decodeKeyChars;
        char[] cs = new char[encodedString.length()];
        char[] chars = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); i++) {
            // Each output char is the input char XORed with the key at its own index.
            cs[i] += ((char) (chars[i] ^keys[i]));
        }
        return new java.lang.String(cs);
    }
}
