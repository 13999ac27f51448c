/*
 * Builds a two-entry selection list: a non-null scalar field, then a fragment with one possible
 * type whose body is FallbackSelections.selections. Names pass through decodeXorValue, whose key
 * table is filled on its first call.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import app.graphql.types.CustomScalarType01;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SimpleFragmentSelections {
  public static final List selections;

  public static char[] cipherKeyTable;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorValue(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[0x7fff];
      char key = 3;
      for (int i = 0; i < 0x7fff; i++) {
        // With offset 57, the first entry is (3+3+57)%63=0, so the first char of any input comes
        // back unchanged. The next entry is (0+1+57)%63=58.
        key = (char) ((key + (key ^ i) + 57) % 63);
        cipherKeyTable[i] = key;
      }
    }
    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); i++) {
      // The array starts zeroed, so += is assignment. Inputs longer than 32767 chars throw.
      result[i] += (char) (encodedChars[i] ^ cipherKeyTable[i]);
    }
    return new String(result);
  }

  static {
    CompiledNotNullType type = new CompiledNotNullType(CustomScalarType01.companion.customScalarType());
    String label1 = decodeXorValue("");
    CompiledField field = (new CompiledField.Builder(label1, type)).build();
    List listOf = CollectionsKt.listOf(decodeXorValue(""));
    String label2 = decodeXorValue("");
    // Reading FallbackSelections.selections initializes that class before this list is complete.
    CompiledFragment fragment = (new CompiledFragment.Builder(label2, listOf)).selections(FallbackSelections.selections).build();
    List listOf1 = CollectionsKt.listOf(new CompiledSelection[]{field, fragment});
    selections = listOf1;
  }
}
