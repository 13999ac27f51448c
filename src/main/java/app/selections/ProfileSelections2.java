/*
 * Builds, once at class load, the compiled selection tree for a union-typed GraphQL field that
 * takes one argument made of two named entries, each bound to a variable. Every name in the tree
 * passes through decode, and the first decode call, made during static initialization, fills the
 * keyTable that later calls share. Nested fragments can reuse selection lists built elsewhere,
 * such as NestedItemAdapter.rootSelections.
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

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ProfileSelections2 {

  public static char[] keyTable;
  /**
   * The argument's value is a two-entry map from names to variables; the union field's children
   * are a non-null scalar, a fragment wrapping a nullable object field built by
   * SelectionListHelper.withSelections, a fragment with two non-null scalars, and a fragment with
   * one nullable scalar.
   */
  public static final List<CompiledSelection> rootSelections = ArgumentSelections.withArgument(
      new CompiledArgument(decode(""), MapsKt.mapOf(new Pair[]{
          TuplesKt.to(decode(""), new com.apollographql.apollo3.api.CompiledVariable(decode(""))), 
          TuplesKt.to(decode(""), new com.apollographql.apollo3.api.CompiledVariable(decode("")))}), false),
      new CompiledField.Builder(decode(""), app.graphql.types.UnionTypeHolder.Companion.unionType()),CollectionsKt.listOf(
      new CompiledField.Builder(decode(""),
          new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
      new CompiledFragment.Builder(decode(""), 
          CollectionsKt.listOf(decode(""))).selections(app.graphql.selections.SelectionListHelper.withSelections(
          new CompiledField.Builder(decode(""), app.graphql.types.LinkedObjectType.companion.objectType()),
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarType01.companion.customScalarType())).build(), 
              new CompiledFragment.Builder(decode(""), 
                  CollectionsKt.listOf(decode(""))).selections(app.graphql.selections.NestedItemAdapter.rootSelections).build()))).build(), 
      new CompiledFragment.Builder(decode(""), 
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarHolder.companion.getSchemaType())).build(), 
              new CompiledField.Builder(decode(""),
                  new CompiledNotNullType(app.graphql.types.CustomScalarHolder.companion.getSchemaType())).build())).build(), 
      new CompiledFragment.Builder(decode(""), 
          CollectionsKt.listOf(decode(""))).selections(
          CollectionsKt.listOf(
              new CompiledField.Builder(decode(""),
                  app.graphql.types.CustomScalarType01.companion.customScalarType()).build())).build()));

  // Decodes a string by XOR with a lazily built key table.
  public static String decode(String string) {
    final char[] keyTable = ProfileSelections2.keyTable;
    if (keyTable == null) {
      // Entries follow seed = (seed + (seed ^ i) + 99) % 63 from seed 3, keeping each in 0..62; i
      // = 0 gives (3 + 3 + 99) % 63 = 42, and i = 1 gives (42 + 43 + 99) % 63 = 58.
      ProfileSelections2.keyTable = new char[32767];
      int seed = 3;
      for (int i = 0; i < 32767; i++) {
        seed = ((seed + ((seed ^ i) + 99)) % 63);
        ProfileSelections2.keyTable[i] = (char)seed;
      }
    }
    char[] chArr = new char[string.length()];
    char[] charArray = string.toCharArray();
    for (int i = 0; i < string.length(); i++) {
      // Index i reads the table entry at the same position, so input must be at most 32767 chars;
      // XOR with the same entry again restores the input.
      chArr[i] += (char)(charArray[i] ^ ProfileSelections2.keyTable[i]);
    }
    return new String(chArr);
  }
}
