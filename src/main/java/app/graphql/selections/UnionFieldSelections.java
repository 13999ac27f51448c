/*
 * Builds unionFields during class initialization: a field of the UnionTypeHolderEn type whose
 * selections are one non-null scalar and one inline fragment. The fragment takes a long list of
 * type conditions and reuses UnionMemberFields.fields as its selections.
 * SelectionListHelper.withSelections joins the field builder with these selections, and
 * decodeString supplies every name.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.UnionTypeHolderEn;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UnionFieldSelections {
  /**
   * A raw List, typed to match what SelectionListHelper.withSelections returns; only the static
   * block assigns it.
   */
  public static final List unionFields;

  static {
    String fieldName = decodeString("");
    CustomScalarTypeRef type = CustomScalarType01.companion;
    // A non-null scalar selected next to the fragment, outside any type condition.
    CompiledField requiredField = new CompiledField.Builder(fieldName, new CompiledNotNullType(type.customScalarType())).build();
    String fieldName_0_0 = decodeString("");
    // Each decoded entry is one type condition, and the fragment's selections apply when the
    // runtime type matches any of them.
    List<java.lang.String> list = CollectionsKt.listOf(decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
            , decodeString(""), decodeString(""), decodeString("")
    );
    // Reading UnionMemberFields.fields here triggers that class's static initialization if it has
    // not run yet.
    CompiledFragment fragment = new CompiledFragment.Builder(fieldName_0_0, list).selections(UnionMemberFields.fields).build();
    CompiledSelection[] selection = new CompiledSelection[] { requiredField, fragment };
    // Placing the scalar before the fragment fixes their order in the union field's selections.
    List<CompiledSelection> list_0 = CollectionsKt.listOf(selection);
    String fieldName_0_1 = decodeString("");
    unionFields = SelectionListHelper.withSelections(new CompiledField.Builder(fieldName_0_1, UnionTypeHolderEn.INSTANCE.getType()), list_0);
  }

  /**
   * Null until decodeString first runs, then reused for every string this class decodes.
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
                // This class adds 82, giving a key table of its own; each key stays in 0..62, and
                // the table length caps input at 32767 chars.
                x = (x + (x^i) + 82) % 63;
                decodeKeyChars[i] = (char) x;
            }
        }
        keys = decodeKeyChars;
        char[] cs = new char[encodedString.length()];
        char[] chars = encodedString.toCharArray();
        for (int i = 0; i < encodedString.length(); i++) {
            // Each output char is the input char XORed with the key at the same index.
            cs[i] += ((char) (chars[i] ^keys[i]));
        }
        return new java.lang.String(cs);
    }
}
