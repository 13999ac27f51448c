/*
 * Builds a flat list of seven scalar fields from four type holders, mixing non-null and nullable
 * types, with no fragments or nested selections. Names come from decodeXorLabel, which builds its
 * key table on first use and keeps it in EscherLines. NestedFieldSet uses this list as the body of
 * one of its fragments.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;

import app.graphql.types.CustomScalarHolderA;
import app.graphql.types.CustomScalarHolderFq;
import app.graphql.types.CustomScalarHolderG2;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeAccessor2;
import app.graphql.types.CustomScalarTypeRef;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ScalarFieldSet {
  /**
   * Holds the shared key table, created on the first decode call. Its 32767 entries cap the input
   * length; longer inputs throw.
   */
  public static char[] EscherLines;
  public static final List selections;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorLabel(String encodedText) {
    if (EscherLines == null) {
      EscherLines = new char[0x7fff];
      char seed = 3;
      for (int i = 0; i < 0x7fff; ++i) {
        // This uses the same recurrence and offset as ResponseSelections2.decodeXorText, so the
        // two tables match entry for entry, beginning 54 and 31. Every value lies in 0..62.
        seed = (char) ((seed + (seed ^ i) + 48) % 63);
        EscherLines[i] = seed;
      }
    }

    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); ++i) {
      // The array starts zeroed, so += acts as assignment, and applying the same XOR again
      // restores the input.
      result[i] += (char) (encodedChars[i] ^ EscherLines[i]);
    }

    return new String(result);
  }

  static {
    // fields[0], fields[1] and fields[3] wrap the same scalar type as non-null; the other four are
    // nullable.
    CompiledField[] fields = new CompiledField[7];
    CustomScalarTypeRef typeRef = CustomScalarType01.companion;
    CompiledNotNullType type = new CompiledNotNullType(typeRef.customScalarType());
    String label = decodeXorLabel("");
    fields[0] = (new CompiledField.Builder(label, type)).build();
    CompiledNotNullType type1 = new CompiledNotNullType(typeRef.customScalarType());
    String label1 = decodeXorLabel("");
    fields[1] = (new CompiledField.Builder(label1, type1)).build();
    // This accessor is read twice, for fields[2] and fields[4], and both uses are nullable.
    CustomScalarTypeAccessor2 accessor = CustomScalarHolderFq.Companion;
    CustomScalarType type2 = accessor.getType();
    String label2 = decodeXorLabel("");
    fields[2] = (new CompiledField.Builder(label2, type2)).build();
    CompiledNotNullType type3 = new CompiledNotNullType(typeRef.customScalarType());
    String label3 = decodeXorLabel("");
    fields[3] = (new CompiledField.Builder(label3, type3)).build();
    CustomScalarType type4 = accessor.getType();
    String label4 = decodeXorLabel("");
    fields[4] = (new CompiledField.Builder(label4, type4)).build();
    CustomScalarType type5 = CustomScalarHolderA.Companion.getType();
    String label5 = decodeXorLabel("");
    fields[5] = (new CompiledField.Builder(label5, type5)).build();
    CustomScalarType type6 = CustomScalarHolderG2.Companion.getSchemaType();
    String label6 = decodeXorLabel("");
    fields[6] = (new CompiledField.Builder(label6, type6)).build();
    selections = CollectionsKt.listOf(fields);
  }
}
