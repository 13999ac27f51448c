/*
 * Builds, once at class load, the compiled selection tree for one union-typed GraphQL field, plus
 * the helper that turns each stored name into its runtime text. Every argument, variable, field
 * and type-condition name in rootSelections goes through decode. The first decode call, made while
 * the static initializer runs, fills the shared keyTable that every later call reads.
 */
package app.selections;

import app.graphql.selections.ArgumentSelections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledNotNullType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class DetailSelections {

  public static char[] keyTable;
  /**
   * ArgumentSelections.withArgument gets the argument bound to a variable, the union field's
   * builder, and its children: a non-null scalar, a fragment whose object field reuses
   * NestedItemAdapter.rootSelections, and a fragment with one nullable scalar.
   */
  public static final List<CompiledSelection> rootSelections = ArgumentSelections.withArgument(
      new CompiledArgument(decode(""), new com.apollographql.apollo3.api.CompiledVariable(decode("")), false),
      new CompiledField.Builder(decode(""), app.graphql.types.ThreeMemberUnionTypeOne.companion.unionType()),CollectionsKt.listOf(
      new CompiledField.Builder(decode(""),
          new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
      new CompiledFragment.Builder(decode(""),
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarHolder.companion.getSchemaType())).build(), 
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.LinkedObjectType.companion.objectType())).selections(
                  CollectionsKt.listOf(
                      new CompiledField.Builder(decode(""),
                          new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
                      new CompiledFragment.Builder(decode(""),
                          CollectionsKt.listOf(decode(""))).selections(app.graphql.selections.NestedItemAdapter.rootSelections).build())).build())).build(), 
      new CompiledFragment.Builder(decode(""),
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  app.graphql.types.CustomScalarType01.companion.customScalarType()).build())).build()));

  // Decodes a string by XOR with a lazily built key table.
  public static String decode(String string) {
    final char[] keyTable = DetailSelections.keyTable;
    if (keyTable == null) {
      // Entries follow seed = (seed + (seed ^ i) + 122) % 63 from seed 3, so each lies in 0..62; i
      // = 0 gives (3 + 3 + 122) % 63 = 2, then i = 1 gives (2 + 3 + 122) % 63 = 1.
      DetailSelections.keyTable = new char[32767];
      int seed = 3;
      for (int i = 0; i < 32767; i++) {
        seed = ((seed + ((seed ^ i) + 122)) % 63);
        DetailSelections.keyTable[i] = (char)seed;
      }
    }
    char[] chArr = new char[string.length()];
    char[] charArray = string.toCharArray();
    for (int i = 0; i < string.length(); i++) {
      // Input may be at most 32767 chars, or the table index goes out of bounds; chArr starts
      // zeroed, so += acts as a store, and XOR with the same entry again restores the input.
      chArr[i] += (char)(charArray[i] ^ DetailSelections.keyTable[i]);
    }
    return new String(chArr);
  }
}
