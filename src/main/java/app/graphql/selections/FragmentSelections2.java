/*
 * Builds a fixed Apollo selection tree once, at class load: one non-null scalar field followed by
 * two inline fragments, each with a type condition and a one-element possible-types list. Every
 * field name, type condition and possible type is passed through decodeXorArgName first, so the
 * static block relies on that method and its shared key table. NestedFieldSet reuses the resulting
 * selections list as the body of one of its fragments.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import app.graphql.types.CustomScalarAccessor1;
import app.graphql.types.CustomScalarHolderA;
import app.graphql.types.CustomScalarHolderB;
import app.graphql.types.CustomScalarType01;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FragmentSelections2 {
  /**
   * Filled on the first decode call and shared by every later call. It has 32767 entries, so an
   * input longer than that runs past the table and throws ArrayIndexOutOfBoundsException.
   */
  public static char[] cipherKeyTable;
  public static final List selections;

  static {
    CompiledField[] fields = new CompiledField[2];
    CustomScalarAccessor1 accessor = CustomScalarHolderA.Companion;
    // The same scalar type is used twice: wrapped as non-null here for fields[0], and left
    // nullable for fields[1].
    CompiledNotNullType nullable = new CompiledNotNullType(accessor.getType());
    String label = decodeXorArgName("");
    fields[0] = (new CompiledField.Builder(label, nullable)).build();
    CustomScalarType customScalarType = accessor.getType();
    String label1 = decodeXorArgName("");
    fields[1] = (new CompiledField.Builder(label1, customScalarType)).build();
    List listOf1 = CollectionsKt.listOf(fields);
    CompiledNotNullType g = new CompiledNotNullType(CustomScalarHolderB.Companion.getType());
    String label2 = decodeXorArgName("");
    List listOf2 = CollectionsKt.listOf((new CompiledField.Builder(label2, g)).build());
    CompiledNotNullType name = new CompiledNotNullType(CustomScalarType01.companion.customScalarType());
    String label3 = decodeXorArgName("");
    CompiledField compiledField = (new CompiledField.Builder(label3, name)).build();
    List possibleTypes = CollectionsKt.listOf(decodeXorArgName(""));
    String label4 = decodeXorArgName("");
    // The first fragment's body is the two scalar fields in listOf1. The second fragment, built
    // inline below, takes the single non-null field in listOf2.
    CompiledFragment fragment = (new CompiledFragment.Builder(label4, possibleTypes)).selections(listOf1).build();
    List possibleTypes1 = CollectionsKt.listOf(decodeXorArgName(""));
    String label5 = decodeXorArgName("");
    // The list keeps the order given here: the plain field, then the two fragments.
    selections = CollectionsKt.listOf(new CompiledSelection[]{compiledField, fragment,
        (new CompiledFragment.Builder(label5, possibleTypes1)).selections(listOf2).build()});
  }

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorArgName(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[0x7FFF];
      char seed = 3;
      for (int i = 0; i < 0x7FFF; i++) {
        // Each step combines the previous key with the index and reduces modulo 63, so every entry
        // lies in 0..62. Starting from 3, index 0 gives (3+3+47)%63=53 and index 1 gives
        // (53+52+47)%63=26.
        seed = (char) ((seed + (seed ^ i) + 47) % 63);
        cipherKeyTable[i] = seed;
      }
    }
    char[] result = new char[encodedText.length()];
    char[] encodedTextChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); i++) {
      // A key of at most 62 changes only the low six bits of each char, and applying the same XOR
      // twice restores the input. The new array starts zeroed, so += acts as plain assignment.
      result[i] += (char) (encodedTextChars[i] ^ cipherKeyTable[i]);
    }

    return new String(result);
  }
}
