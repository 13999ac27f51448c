/*
 * Builds an Apollo compiled selection list once, when the class loads, for a single union-typed
 * field bound to an operation variable. Its outer id plus fragment selects a non-null address and
 * an object field with two variable-bound arguments. The inner id plus fragment of that object
 * field reuses FragmentSelections4.selections. Lists are created innermost first because every
 * builder needs its finished children. Each name goes through decodeString, an XOR against a
 * lazily filled key table.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.FragmentSelections4;

import app.graphql.types.AnyCustomScalar;
import app.graphql.types.AnyCustomScalarCompanion;
import app.graphql.types.CustomViewerUnionTypeHolder;
import app.graphql.types.EthereumAddressHolder;
import app.graphql.types.NodeTypeHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ViewerSelections {
  /**
   * Null until decodeString first runs; it then holds 0x7FFF values between 0 and 62, computed
   * with step constant 0x21.
   */
  public static char[] keyTable;
  public static final List<CompiledSelection> selections;

  static {
    AnyCustomScalarCompanion scalar = AnyCustomScalar.Companion;
    CompiledNotNullType idType = new CompiledNotNullType(scalar.getCustomScalarType());
    CompiledField idField = new CompiledField.Builder(decodeString(""), idType).build();
    List innerTypeConditions = CollectionsKt.listOf(decodeString(""));
    List innerSelections = CollectionsKt.listOf(new CompiledSelection[]{idField,
        new CompiledFragment.Builder(decodeString(""), innerTypeConditions).selections(FragmentSelections4.selections).build()});
    CompiledNotNullType addressType = new CompiledNotNullType(EthereumAddressHolder.INSTANCE.getEthereumAddress());
    CompiledField addressField = new CompiledField.Builder(decodeString(""), addressType).build();
    ObjectType nodeType = NodeTypeHolder.Companion.getNodeType();
    CompiledField.Builder nodeBuilder = new CompiledField.Builder(decodeString(""), nodeType);
    // Both node arguments are CompiledVariable references, so their values come from the
    // operation's variables at execution.
    CompiledArgument[] nodeArguments = new CompiledArgument[2];
    nodeArguments[0] = new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false);
    nodeArguments[1] = new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false);
    CompiledField nodeField = nodeBuilder.arguments(CollectionsKt.listOf(nodeArguments)).selections(innerSelections).build();
    List nodeSelections = CollectionsKt.listOf(new CompiledField[]{addressField, nodeField});
    // A distinct non-null id field for the outer fragment level, separate from idField used one
    // level down.
    CompiledNotNullType outerIdType = new CompiledNotNullType(scalar.getCustomScalarType());
    CompiledField outerIdField = new CompiledField.Builder(decodeString(""), outerIdType).build();
    List outerTypeConditions = CollectionsKt.listOf(decodeString(""));
    List outerSelections = CollectionsKt.listOf(new CompiledSelection[]{outerIdField,
        new CompiledFragment.Builder(decodeString(""), outerTypeConditions).selections(nodeSelections).build()});
    UnionType viewerType = CustomViewerUnionTypeHolder.Companion.getCustomViewerUnionType();
    CompiledField.Builder viewerBuilder = new CompiledField.Builder(decodeString(""), viewerType);
    // ArgumentSelections.withArgument takes the variable-bound argument, the union builder and the
    // outer list, and returns the value kept in selections.
    selections = ArgumentSelections.withArgument(
        new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
        viewerBuilder, outerSelections);
  }

  public static String decodeString(String str) {
    // Decodes an obfuscated string literal
    if (keyTable == null) {
      keyTable = new char[0x7FFF];
      int k = 0x03;
      for (int i = 0; i < 0x7FFF; i++) {
        // First step: (3 + 3 + 0x21) % 0x3F = 39 % 63 = 39, so keyTable[0] is 39. Each later entry
        // feeds on the previous k, so the table is built in index order.
        k = (k + (k ^ i) + 0x21) % 0x3F;
        keyTable[i] = (char) k;
      }
    }
    char[] out = new char[str.length()];
    char[] in = str.toCharArray();
    for (int i = 0; i < str.length(); i++) {
      // XOR is self-inverse with the same table, so decoding an output again restores the input. A
      // null str throws NullPointerException at str.length().
      out[i] = (char) (in[i] ^ keyTable[i]);
    }
    return new String(out);
  }
}
