/*
 * Builds an Apollo compiled selection list once, when the class loads, with two root fields. The
 * first is a union field whose argument comes from an operation variable; it selects an id plus a
 * fragment reusing ListSelections.selections. The second is an aliased list field with a literal
 * integer-list argument; it selects a non-null address and a nested object field that carries a
 * literal map argument. Child lists are built before their parents because each builder consumes
 * finished children. All names pass through decodeString, an XOR against a lazily built key table.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.selections.ListSelections;

import app.graphql.types.AnyCustomScalar;
import app.graphql.types.AnyCustomScalarCompanion;
import app.graphql.types.EthereumAddressHolder;
import app.graphql.types.ListItemTypeHolder;
import app.graphql.types.NestedUnionTypeHolder;
import app.graphql.types.NodeList3Holder;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class MapArgumentSelections {
  /**
   * Null until decodeString first runs; it then holds 0x7FFF values in the range 0 to 62, derived
   * with step constant 0x72.
   */
  public static char[] keyTable;
  public static final List<CompiledSelection> selections;

  static {
    AnyCustomScalarCompanion scalar = AnyCustomScalar.Companion;
    CompiledNotNullType idType = new CompiledNotNullType(scalar.getCustomScalarType());
    CompiledField idField = new CompiledField.Builder(decodeString(""), idType).build();
    // Twelve decoded names, passed as the fragment builder's possible-type list alongside its type
    // condition.
    List typeConditions = CollectionsKt.listOf(new String[]{decodeString(""),
        decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""), decodeString(""),
        decodeString(""), decodeString(""),
        decodeString("")});
    List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{idField,
        new CompiledFragment.Builder(decodeString(""), typeConditions).selections(ListSelections.selections).build()});
    CustomScalarType scalarType = scalar.getCustomScalarType();
    List scalarSelections = CollectionsKt.listOf(new CompiledField.Builder(decodeString(""), scalarType).build());
    CompiledNotNullType addressType = new CompiledNotNullType(EthereumAddressHolder.INSTANCE.getEthereumAddress());
    CompiledField addressField = new CompiledField.Builder(decodeString(""), addressType).build();
    ObjectType listType = NodeList3Holder.Companion.getNodeList3();
    CompiledField.Builder listBuilder = new CompiledField.Builder(decodeString(""), listType);
    // The map argument is assembled from three pairs: one with a plain string value, one whose
    // value is a map built from two string pairs, and one whose value is a map holding the integer
    // 96.
    Pair[] entries = new Pair[3];
    entries[0] = TuplesKt.to(decodeString(""), decodeString(""));
    Map nestedMapValue = MapsKt.mapOf(TuplesKt.to(decodeString(""), decodeString("")),
        TuplesKt.to(decodeString(""), decodeString("")));
    entries[1] = TuplesKt.to(decodeString(""), nestedMapValue);
    Map integerMapValue = MapsKt.mapOf(TuplesKt.to(decodeString(""), Integer.valueOf(96)));
    entries[2] = TuplesKt.to(decodeString(""), integerMapValue);
    // MapsKt.mapOf keeps pair order, and a later pair with an equal key replaces an earlier one.
    Map argumentValue = MapsKt.mapOf(entries);
    // This argument value is a literal fixed in the selection tree. It does not depend on
    // operation variables, unlike the CompiledVariable arguments elsewhere in this block.
    CompiledField listField = listBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(decodeString(""), argumentValue, false)))
        .selections(scalarSelections).build();
    List listSelections = CollectionsKt.listOf(new CompiledField[]{addressField, listField});
    UnionType unionType = NestedUnionTypeHolder.Companion.getNestedUnionType();
    CompiledField.Builder unionBuilder = new CompiledField.Builder(decodeString(""), unionType);
    CompiledField unionField = unionBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(decodeString(""),
        new CompiledVariable(decodeString("")), false))).selections(unionSelections).build();
    // CompiledListType types the field as a list of the item type. The alias set on the builder
    // makes the response key differ from the field name.
    CompiledListType itemsType = new CompiledListType(ListItemTypeHolder.Companion.getListItemType());
    CompiledField.Builder itemsBuilder = new CompiledField.Builder(decodeString(""), itemsType).alias(decodeString(""));
    // A one-element literal integer list, used directly as the argument value rather than read
    // from a variable.
    List ids = CollectionsKt.listOf(Integer.valueOf(80148069));
    CompiledField itemsField = itemsBuilder.arguments(CollectionsKt.listOf(new CompiledArgument(decodeString(""), ids, false)))
        .selections(listSelections).build();
    // Order matters in this list: the union field comes first, then the aliased list field.
    selections = CollectionsKt.listOf(new CompiledField[]{unionField, itemsField});
  }

  public static String decodeString(String str) {
    // Decodes an obfuscated string literal
    if (keyTable == null) {
      keyTable = new char[0x7FFF];
      int k = 0x03;
      for (int i = 0; i < 0x7FFF; i++) {
        // Uses the same scheme as the other selection classes with step 0x72: for i = 0, (3 + 3 +
        // 0x72) % 0x3F = 120 % 63 = 57.
        k = (k + (k ^ i) + 0x72) % 0x3F;
        keyTable[i] = (char) k;
      }
    }
    char[] out = new char[str.length()];
    char[] in = str.toCharArray();
    for (int i = 0; i < str.length(); i++) {
      // Each key is below 63, so only the low six bits of each character change. Applying the XOR
      // twice with the same table returns the input.
      out[i] = (char) (in[i] ^ keyTable[i]);
    }
    return new String(out);
  }
}
