/*
 * Builds a selection list with exactly one non-null scalar field, whose name is decoded by
 * decodeXorAlias at class load.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.CustomScalarHolderE2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SingleFieldSet {
  public static char[] cipherKeyTable;
  public static final List selections;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorAlias(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[0x7fff];
      char seed = 3;
      for (int i = 0; i < 0x7fff; ++i) {
        // Starting from 3: index 0 gives (3+3+23)%63=29, and index 1 gives (29+28+23)%63=17.
        // Reducing modulo 63 keeps every entry in 0..62.
        seed = (char) ((seed + (seed ^ i) + 23) % 63);
        cipherKeyTable[i] = seed;
      }
    }

    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); ++i) {
      // The array starts zeroed, so += acts as assignment. Any input longer than 32767 chars runs
      // past the table and throws.
      result[i] += (char) (encodedChars[i] ^ cipherKeyTable[i]);
    }

    return new String(result);
  }

  static {
    CompiledNotNullType type = new CompiledNotNullType(CustomScalarHolderE2.Companion.getType());
    String label = decodeXorAlias("");
    selections = CollectionsKt.listOf((new CompiledField.Builder(label, type)).build());
  }
}
