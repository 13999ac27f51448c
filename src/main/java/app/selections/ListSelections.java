/*
 * Builds, at class load, the compiled selection tree for one field that returns a non-null list of
 * non-null objects. Each name inside it comes from decode, whose first call fills keyTable for all
 * later calls.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.selections.SelectionListHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListSelections {

  public static char[] keyTable;
  /**
   * SelectionListHelper.withSelections gets the list field's builder and its children: a non-null
   * scalar, and a non-null object field holding one more non-null scalar.
   */
  public static final List<CompiledSelection> rootSelections = SelectionListHelper.withSelections(
      new CompiledField.Builder(decode(""), new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(app.graphql.types.ObjectTypeHolder.Companion.type())))),
      CollectionsKt.listOf(
      new CompiledField.Builder(decode(""), 
          new CompiledNotNullType(app.graphql.types.CustomScalarHolder.companion.getSchemaType())).build(), 
      new CompiledField.Builder(decode(""),
          new CompiledNotNullType(app.graphql.types.LinkedObjectType.companion.objectType())).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarHolder.companion.getSchemaType())).build())).build()));

  // Decodes a string by XOR with a lazily built key table.
  public static String decode(String string) {
    final char[] keyTable = ListSelections.keyTable;
    if (keyTable == null) {
      // Recurrence seed = (seed + (seed ^ i) + 35) % 63 from seed 3 keeps entries in 0..62; i = 0
      // gives 41, i = 1 gives (41 + 40 + 35) % 63 = 53.
      ListSelections.keyTable = new char[32767];
      int seed = 3;
      for (int i = 0; i < 32767; i++) {
        seed = ((seed + ((seed ^ i) + 35)) % 63);
        ListSelections.keyTable[i] = (char)seed;
      }
    }
    char[] chArr = new char[string.length()];
    char[] charArray = string.toCharArray();
    for (int i = 0; i < string.length(); i++) {
      // Each char is XORed with the entry at its own index, so input longer than 32767 chars goes
      // out of bounds.
      chArr[i] += (char)(charArray[i] ^ ListSelections.keyTable[i]);
    }
    return new String(chArr);
  }
}
