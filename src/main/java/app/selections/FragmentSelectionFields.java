/*
 * Builds one fixed Apollo selection tree when the class loads and publishes it as
 * fieldWithFragments. The static block passes each name through decode. It makes fields non-null
 * with CompiledNotNullType where the shape requires it, and puts two one-field selection lists
 * under type-conditioned fragments beside a non-null string field.
 * SelectionListHelper.withSelections then attaches the group to a non-null entry field. decode
 * fills decodeTable on its first call, so the static block can call it.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.selections.SelectionListHelper;

import app.graphql.types.EntryType;
import app.graphql.types.StringScalar;
import app.graphql.types.StringScalarCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FragmentSelectionFields {
  /**
   * This field has no initializer, so it is still null when the static block makes its first
   * decode call, and that call fills it; an initializer here would run before the block because it
   * is declared above it.
   */
  public static char[] decodeTable;
  public static final List<CompiledSelection> fieldWithFragments;

  static {
    StringScalarCompanion stringScalar = StringScalar.Companion;
    // The two fragments differ only in nullability: the field in firstSelections is non-null,
    // while the one in secondSelections may be null.
    List firstSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build());
    List secondSelections = CollectionsKt.listOf(new CompiledField.Builder(decode(""), stringScalar.getType()).build());
    CompiledField typenameField = new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build();
    List firstTypeConditions = CollectionsKt.listOf(decode(""));
    CompiledFragment firstFragment = new CompiledFragment.Builder(decode(""), firstTypeConditions).selections(firstSelections).build();
    List secondTypeConditions = CollectionsKt.listOf(decode(""));
    // The order in this array becomes the order of the selection list: the non-null string field
    // first, then the two fragments.
    List entrySelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, firstFragment,
        new CompiledFragment.Builder(decode(""), secondTypeConditions).selections(secondSelections).build()});
    fieldWithFragments = SelectionListHelper.withSelections(
        new CompiledField.Builder(decode(""), new CompiledNotNullType(EntryType.Companion.getType())), entrySelections);
  }

  // Decodes an obfuscated string by XOR with a generated key table
  public static String decode(String s) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      // Every term in the sum below is non-negative, so after % 63 each entry lies in 0..62 and
      // the XOR can only change the low six bits of a char.
      decodeTable = new char[32767];
      int key = 3;
      for (int index = 0; index < 32767; index++) {
        key = (key + (key ^ index) + 41) % 63;
        decodeTable[index] = (char) key;
      }
    }
    // Input longer than 32767 chars would make decodeTable[i] throw
    // ArrayIndexOutOfBoundsException, because the table has a fixed size.
    char[] result = new char[s.length()];
    char[] chars = s.toCharArray();
    for (; i < s.length(); i++) {
      // A new char array starts zero-filled, so += stores exactly the XOR of the input char with
      // the table entry at the same index.
      result[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(result);
  }
}
