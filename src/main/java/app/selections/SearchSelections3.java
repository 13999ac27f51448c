/*
 * Builds, at class load, the compiled selection tree for one nullable union-typed field without
 * arguments. Each field and type-condition name in it passes through decode, whose first call
 * during static initialization fills keyTable for every later call.
 */
package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SearchSelections3 {

  public static char[] keyTable;
  /**
   * SelectionListHelper.withSelections gets the union field's builder and its children: a non-null
   * scalar, then two fragments, each selecting two non-null scalars.
   */
  public static final List<CompiledSelection> rootSelections = SelectionListHelper.withSelections(
      new CompiledField.Builder(decode(""),
          app.graphql.types.ValuesRecord.companion.unionType()), 
      CollectionsKt.listOf(
      new CompiledField.Builder(decode(""),
          new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
      new CompiledFragment.Builder(decode(""), 
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build())).build(), 
      new CompiledFragment.Builder(decode(""), 
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build())).build()));

  // Decodes a string by XOR with a lazily built key table.
  public static String decode(String string) {
    final char[] keyTable = SearchSelections3.keyTable;
    if (keyTable == null) {
      // Recurrence seed = (seed + (seed ^ i) + 59) % 63 from seed 3 keeps entries in 0..62; i = 0
      // gives (3 + 3 + 59) % 63 = 2, and i = 1 gives (2 + 3 + 59) % 63 = 1.
      SearchSelections3.keyTable = new char[32767];
      int seed = 3;
      for (int i = 0; i < 32767; i++) {
        seed = ((seed + ((seed ^ i) + 59)) % 63);
        SearchSelections3.keyTable[i] = (char)seed;
      }
    }
    char[] chArr = new char[string.length()];
    char[] charArray = string.toCharArray();
    for (int i = 0; i < string.length(); i++) {
      // Each char is XORed with the entry at its own index, so input longer than 32767 chars goes
      // out of bounds; chArr starts zeroed, so += acts as a store.
      chArr[i] += (char)(charArray[i] ^ SearchSelections3.keyTable[i]);
    }
    return new String(chArr);
  }
}
