/*
 * Builds, when the class loads, the selection for a nullable union-typed field that takes one
 * variable argument, and stores it in unionRootField. The union selects a non-null string and one
 * type-conditioned fragment over a non-null id, a nullable count and a nullable result object. The
 * result object in turn selects a non-null string and a fragment that reuses
 * ProfileFields.selections. The layout matches UnionFragmentFields, but every name comes from this
 * class's own decode table.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.ProfileFields;

import app.graphql.types.CountScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.ResultObject;
import app.graphql.types.ResultUnion;
import app.graphql.types.StringScalar;
import app.graphql.types.StringScalarCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class UnionSelectionFields {
  /**
   * Null until the first decode call in the static block fills it; later calls reuse it.
   */
  public static char[] decodeTable;
  public static final List<CompiledSelection> unionRootField;

  static {
    StringScalarCompanion stringScalar = StringScalar.Companion;
    CompiledField typenameField = new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build();
    List profileTypeConditions = CollectionsKt.listOf(decode(""));
    // Touching ProfileFields.selections can start that class's initialization, and it must not
    // read unionRootField during it, or it would find null.
    CompiledFragment profileFragment = new CompiledFragment.Builder(decode(""), profileTypeConditions).selections(ProfileFields.selections).build();
    CompiledField[] memberFields = new CompiledField[3];
    // This list feeds the result object field in slot 2; it is built first because that field's
    // builder needs it.
    List memberSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, profileFragment});
    memberFields[0] = new CompiledField.Builder(decode(""), new CompiledNotNullType(IdScalar.Companion.getType())).build();
    // The count may be null, unlike the id in slot 0, which is wrapped in CompiledNotNullType.
    memberFields[1] = new CompiledField.Builder(decode(""), CountScalar.Companion.getType()).build();
    memberFields[2] = new CompiledField.Builder(decode(""), ResultObject.Companion.getType()).selections(memberSelections).build();
    List resultSelections = CollectionsKt.listOf(memberFields);

    CompiledField resultTypenameField = new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build();
    List resultTypeConditions = CollectionsKt.listOf(decode(""));
    List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{resultTypenameField,
        new CompiledFragment.Builder(decode(""), resultTypeConditions).selections(resultSelections).build()});

    // Without CompiledNotNullType, the union field itself is nullable.
    CompiledField.Builder builder = new CompiledField.Builder(decode(""), ResultUnion.Companion.getType());
    CompiledVariable variable = new CompiledVariable(decode(""));
    // false marks the argument as outside the cache key in Apollo's CompiledArgument.
    unionRootField = ArgumentSelections.withArgument(new CompiledArgument(decode(""), variable, false), builder, unionSelections);
  }

  // Decodes an obfuscated string by XOR with a generated key table
  public static String decode(String s) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      decodeTable = new char[32767];
      int key = 3;
      for (int index = 0; index < 32767; index++) {
        // The constant 104 gives this class a table of its own; the non-negative sum keeps each
        // entry in 0..62 after % 63.
        key = (key + (key ^ index) + 104) % 63;
        decodeTable[index] = (char) key;
      }
    }
    char[] result = new char[s.length()];
    char[] chars = s.toCharArray();
    for (; i < s.length(); i++) {
      // A new char array is zero-filled, so += stores the XOR itself; input longer than 32767
      // chars would go past decodeTable.
      result[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(result);
  }
}
