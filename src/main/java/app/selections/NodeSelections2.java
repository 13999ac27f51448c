/*
 * Builds an Apollo compiled selection list once, when the class loads, for one union-typed field
 * whose argument is read from an operation variable. The selection nests two levels. The outer
 * level is a non-null id plus a fragment. That fragment selects an inner id plus a fragment
 * reusing FragmentSelections.selections. Names pass through decodeString, an XOR against a lazily
 * built key table.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.FragmentSelections;

import app.graphql.types.AnyCustomScalar;
import app.graphql.types.AnyCustomScalarCompanion;
import app.graphql.types.LegacyModelUnionTypeHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NodeSelections2 {
  /**
   * Null until the first decodeString call, which fills it with 0x7FFF values in the range 0 to
   * 62.
   */
  public static char[] keyTable;
  public static final List<CompiledSelection> selections;

  static {
    AnyCustomScalarCompanion scalar = AnyCustomScalar.Companion;
    CompiledNotNullType idType = new CompiledNotNullType(scalar.getCustomScalarType());
    CompiledField idField = new CompiledField.Builder(decodeString(""), idType).build();
    // The fragment builder takes a type condition plus this possible-type list.
    List innerTypeConditions = CollectionsKt.listOf(decodeString(""));
    List innerSelections = CollectionsKt.listOf(new CompiledSelection[]{idField,
        new CompiledFragment.Builder(decodeString(""), innerTypeConditions).selections(FragmentSelections.selections).build()});
    // A second id field is built rather than reusing idField, so the outer level gets its own
    // instance.
    CompiledNotNullType outerIdType = new CompiledNotNullType(scalar.getCustomScalarType());
    CompiledField outerIdField = new CompiledField.Builder(decodeString(""), outerIdType).build();
    List outerTypeConditions = CollectionsKt.listOf(decodeString(""));
    List outerSelections = CollectionsKt.listOf(new CompiledSelection[]{outerIdField,
        new CompiledFragment.Builder(decodeString(""), outerTypeConditions).selections(innerSelections).build()});
    UnionType unionType = LegacyModelUnionTypeHolder.Companion.getLegacyModelUnionType();
    CompiledField.Builder builder = new CompiledField.Builder(decodeString(""), unionType);
    // ArgumentSelections.withArgument receives the variable-bound argument, the union field
    // builder and the outer list; its result becomes selections.
    selections = ArgumentSelections.withArgument(
        new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
        builder, outerSelections);
  }

  public static String decodeString(String str) {
    // Decodes an obfuscated string literal
    if (keyTable == null) {
      keyTable = new char[0x7FFF];
      int k = 0x03;
      for (int i = 0; i < 0x7FFF; i++) {
        // For i = 0 the step gives (3 + 3 + 0x31) % 0x3F = 55, so keyTable[0] is 55.
        k = (k + (k ^ i) + 0x31) % 0x3F;
        keyTable[i] = (char) k;
      }
    }
    char[] out = new char[str.length()];
    char[] in = str.toCharArray();
    // The output has the same length as str; inputs longer than 0x7FFF characters run past the
    // table and throw.
    for (int i = 0; i < str.length(); i++) {
      out[i] = (char) (in[i] ^ keyTable[i]);
    }
    return new String(out);
  }
}
