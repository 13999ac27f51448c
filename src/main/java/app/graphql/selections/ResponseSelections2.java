/*
 * Assembles three root fields, typed as an interface, a union and an object. The interface field
 * holds a scalar and two fragments: one with a locally built five-field body, one using
 * ConditionSelections.selections. The union field holds a scalar and a sixteen-type fragment using
 * UnionFragmentSelections.selections. The object field's children come from
 * ArgumentSelections.withArgument applied to an aliased field with a variable argument.
 * Construction runs bottom-up, so each inner list exists before the field that takes it. Every
 * name comes from decodeXorText.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.types.CustomScalarHolderB;
import app.graphql.types.CustomScalarHolderE2;
import app.graphql.types.CustomScalarHolderG2;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeAccessor3;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.DetailsPageType;
import app.graphql.types.InterfaceTypeHolderDq;
import app.graphql.types.ObjectType0Iface13;
import app.graphql.types.ObjectType1Iface06;
import app.graphql.types.ObjectTypeHolderG1;
import app.graphql.types.UnionTypeHolder41;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ResponseSelections2 {
  public static final List selections;

  static {
    // fields becomes the first fragment's body, and nestedFields becomes the children of
    // fields[4]. The innermost array is filled first.
    CompiledField[] fields = new CompiledField[5];
    CompiledField[] nestedFields = new CompiledField[3];
    CustomScalarTypeAccessor3 accessor = CustomScalarHolderG2.Companion;
    // This schema type is used twice: nullable for nestedFields[0], and wrapped as non-null for
    // fields[0].
    CustomScalarType type = accessor.getSchemaType();
    String label = decodeXorText("");
    nestedFields[0] = new CompiledField.Builder(label, type).build();
    CustomScalarTypeRef typeRef = CustomScalarType01.companion;
    CustomScalarType type1 = typeRef.customScalarType();
    String label1 = decodeXorText("");
    nestedFields[1] = new CompiledField.Builder(label1, type1).build();
    CustomScalarType type2 = CustomScalarHolderB.Companion.getType();
    String label2 = decodeXorText("");
    nestedFields[2] = new CompiledField.Builder(label2, type2).build();
    List nestedSelections = CollectionsKt.listOf(nestedFields);
    CompiledNotNullType type3 = new CompiledNotNullType(accessor.getSchemaType());
    String label3 = decodeXorText("");
    fields[0] = new CompiledField.Builder(label3, type3).build();
    CompiledNotNullType type4 = new CompiledNotNullType(DetailsPageType.Companion.getType());
    String label4 = decodeXorText("");
    fields[1] = new CompiledField.Builder(label4, type4).build();
    CompiledNotNullType type5 = new CompiledNotNullType(CustomScalarHolderE2.Companion.getType());
    String label5 = decodeXorText("");
    fields[2] = new CompiledField.Builder(label5, type5).build();
    CustomScalarType type6 = typeRef.customScalarType();
    String label6 = decodeXorText("");
    fields[3] = new CompiledField.Builder(label6, type6).build();
    // CompiledListType makes fields[4] a list of objects, and nestedSelections applies to each
    // element of that list.
    CompiledListType type7 = new CompiledListType(ObjectTypeHolderG1.Companion.getType());
    String label7 = decodeXorText("");
    fields[4] = new CompiledField.Builder(label7, type7).selections(nestedSelections).build();
    List fragmentSelections = CollectionsKt.listOf(fields);
    CompiledNotNullType type8 = new CompiledNotNullType(typeRef.customScalarType());
    String label8 = decodeXorText("");
    CompiledField field = new CompiledField.Builder(label8, type8).build();
    List possibleTypes = CollectionsKt.listOf(decodeXorText(""));
    String label9 = decodeXorText("");
    CompiledFragment fragment = new CompiledFragment.Builder(label9, possibleTypes).selections(fragmentSelections).build();
    // This second fragment also lists one possible type; its body is
    // ConditionSelections.selections, which is read here and so initializes that class.
    List possibleTypes1 = CollectionsKt.listOf(decodeXorText(""));
    String label10 = decodeXorText("");
    CompiledFragment fragment1 = new CompiledFragment.Builder(label10, possibleTypes1).selections(ConditionSelections.selections).build();
    CompiledField[] rootFields = new CompiledField[3];
    List interfaceSelections = CollectionsKt.listOf(new CompiledSelection[]{field, fragment, fragment1});
    CompiledNotNullType type9 = new CompiledNotNullType(typeRef.customScalarType());
    String label11 = decodeXorText("");
    CompiledField field1 = new CompiledField.Builder(label11, type9).build();
    // Sixteen possible types for the union fragment below. Its body comes from
    // UnionFragmentSelections.selections.
    List possibleTypes2 = CollectionsKt.listOf(new String[]{decodeXorText(""),
        decodeXorText(""), decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText(""),
        decodeXorText(""), decodeXorText("")});
    String label12 = decodeXorText("");
    List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{field1,
        new CompiledFragment.Builder(label12, possibleTypes2).selections(UnionFragmentSelections.selections).build()});
    CompiledNotNullType type10 = new CompiledNotNullType(typeRef.customScalarType());
    String label13 = decodeXorText("");
    CompiledField field2 = new CompiledField.Builder(label13, type10).build();
    List possibleTypes3 = CollectionsKt.listOf(decodeXorText(""));
    String label14 = decodeXorText("");
    List argumentSelections = CollectionsKt.listOf(new CompiledSelection[]{field2,
        new CompiledFragment.Builder(label14, possibleTypes3).selections(CustomAdapter.selections).build()});
    ObjectType type11 = ObjectType0Iface13.Companion.getType();
    String label15 = decodeXorText("");
    // The alias is set before the builder is handed to withArgument; the builder is not built
    // here.
    CompiledField.Builder builder = new CompiledField.Builder(label15, type11).alias(decodeXorText(""));
    String label16 = decodeXorText("");
    CompiledVariable variable = new CompiledVariable(label16);
    String label17 = decodeXorText("");
    // This follows the same construction as FragmentedFieldSet: the same argument shape, alias
    // step and CustomAdapter body. The returned list becomes the children of rootFields[2].
    List argumentFieldSelections = ArgumentSelections.withArgument(new CompiledArgument(label17, variable, false), builder, argumentSelections);
    InterfaceType type12 = InterfaceTypeHolderDq.Companion.getType();
    String label18 = decodeXorText("");
    rootFields[0] = new CompiledField.Builder(label18, type12).selections(interfaceSelections).build();
    UnionType type13 = UnionTypeHolder41.Companion.getType();
    String label19 = decodeXorText("");
    rootFields[1] = new CompiledField.Builder(label19, type13).selections(unionSelections).build();
    ObjectType type14 = ObjectType1Iface06.Companion.getType();
    String label20 = decodeXorText("");
    rootFields[2] = new CompiledField.Builder(label20, type14).selections(argumentFieldSelections).build();
    // The order of the root list is fixed here: interface field, union field, then object field.
    selections = CollectionsKt.listOf(rootFields);
  }

  /**
   * This field is declared after the static block but has no initializer, so the table built
   * during that block survives. Adding "= null" here would run after the block and discard the
   * table, forcing a rebuild on the next call.
   */
  public static char[] cipherKeyTable;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorText(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[32767];
      char seed = 3;
      for (int i = 0; i < 32767; ++i) {
        // The offset here, 48, is the same as in ScalarFieldSet.decodeXorLabel, so both tables
        // hold identical values. Starting from 3: index 0 gives (3+3+48)%63=54, and index 1 gives
        // (54+55+48)%63=31.
        seed = (char) ((seed + (seed ^ i) + 48) % 63);
        cipherKeyTable[i] = seed;
      }
    }
    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); ++i) {
      // The array starts zeroed, so += is assignment. Only the low six bits of each char change,
      // and inputs longer than 32767 chars throw.
      result[i] += (char) (encodedChars[i] ^ cipherKeyTable[i]);
    }
    return new String(result);
  }
}
