/*
 * Builds three top-level Apollo fields. The first is a non-null scalar. The second is an object
 * field whose children are a scalar plus a fragment that reuses ScalarFieldSet.selections. The
 * third is a non-null field whose children are a scalar plus a two-type fragment that reuses
 * FragmentSelections2.selections. Both of those classes are read during this class's
 * initialization, so they load first. Names come from decodeXorTypeName, whose key table is filled
 * on its first call.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.CustomScalarHolderE2;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.DeltaObjectType;
import app.graphql.types.TwoMemberUnionTypeOne;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NestedFieldSet {
  public static char[] cipherKeyTable;
  public static final List selections;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorTypeName(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[0x7fff];
      int x = 3;

      for (int y = 0; y < 0x7fff; ++y) {
        // The arithmetic is done in int and the result cast when stored. x stays in 0..62, so the
        // cast loses nothing. Starting from 3: index 0 gives (3+3+118)%63=61, and index 1 gives
        // (61+60+118)%63=50.
        x = (x + (x ^ y) + 118) % 63;
        cipherKeyTable[y] = (char) x;
      }
    }

    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); ++i) {
      // The array starts zeroed, so += acts as assignment. Inputs longer than 32767 chars run past
      // the table and throw.
      result[i] += (char) (encodedChars[i] ^ cipherKeyTable[i]);
    }

    return new String(result);
  }

  static {
    CustomScalarTypeRef typeRef = CustomScalarType01.companion;
    CompiledNotNullType type1 = new CompiledNotNullType(typeRef.customScalarType());
    String label = decodeXorTypeName("");
    CompiledField field = (new CompiledField.Builder(label, type1)).build();
    List listOf = CollectionsKt.listOf(decodeXorTypeName(""));
    String label1 = decodeXorTypeName("");
    // This fragment's body is ScalarFieldSet.selections, which is read here and so forces that
    // class to initialize.
    CompiledFragment fragment = (new CompiledFragment.Builder(label1, listOf)).selections(ScalarFieldSet.selections).build();
    // The array is allocated here but filled only further down, after the nested lists its fields
    // point to have been built.
    CompiledField[] fields = new CompiledField[3];
    List listOf1 = CollectionsKt.listOf(new CompiledSelection[]{field, fragment});
    CompiledNotNullType type2 = new CompiledNotNullType(typeRef.customScalarType());
    String label2 = decodeXorTypeName("");
    CompiledField field1 = (new CompiledField.Builder(label2, type2)).build();
    // Unlike the single-type fragment above, this fragment lists two possible types.
    List possibleTypes = CollectionsKt.listOf(new String[]{decodeXorTypeName(""),
        decodeXorTypeName("")});
    String label3 = decodeXorTypeName("");
    List listOf2 = CollectionsKt.listOf(new CompiledSelection[]{field1,
        (new CompiledFragment.Builder(label3, possibleTypes)).selections(FragmentSelections2.selections).build()});
    CompiledNotNullType type3 = new CompiledNotNullType(CustomScalarHolderE2.Companion.getType());
    String label4 = decodeXorTypeName("");
    fields[0] = (new CompiledField.Builder(label4, type3)).build();
    ObjectType type = DeltaObjectType.Companion.getType();
    String label5 = decodeXorTypeName("");
    fields[1] = (new CompiledField.Builder(label5, type)).selections(listOf1).build();
    // The union-holder type is wrapped as non-null, and listOf2 supplies its scalar-plus-fragment
    // children.
    CompiledNotNullType type4 = new CompiledNotNullType(TwoMemberUnionTypeOne.Companion.getType());
    String label6 = decodeXorTypeName("");
    fields[2] = (new CompiledField.Builder(label6, type4)).selections(listOf2).build();
    selections = CollectionsKt.listOf(fields);
  }
}
