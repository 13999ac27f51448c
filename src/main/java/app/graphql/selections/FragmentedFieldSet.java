/*
 * Builds a two-field Apollo selection list. The first field is interface-typed; its children are a
 * non-null scalar and a fragment over ten possible types. The second field is object-typed; its
 * children come from ArgumentSelections.withArgument, applied to an aliased field that takes one
 * variable argument. The nested bodies are taken from ConditionalFragmentAdapter.selections and
 * CustomAdapter.selections, so those classes initialize while this one is loading. Every name
 * passes through decodeXorFieldName and its lazily filled key table.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.InterfaceType;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.InterfaceTypeHolderDq;
import app.graphql.types.ObjectType0Iface13;
import app.graphql.types.ObjectType1Iface06;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FragmentedFieldSet {
  /**
   * Built on the first decode call and shared afterwards. It has 32767 entries, so longer inputs
   * throw when indexing past the end.
   */
  public static char[] cipherKeyTable;
  public static final List selections;

  // Decodes an obfuscated string by XOR with a lazily generated key table.
  public static String decodeXorFieldName(String encodedText) {
    if (cipherKeyTable == null) {
      cipherKeyTable = new char[0x7fff];
      char key = 3;
      for (int i = 0; i < 0x7fff; ++i) {
        // The result is reduced modulo 63, so every entry stays in 0..62. Starting from 3: index 0
        // gives (3+3+79)%63=22, and index 1 gives (22+23+79)%63=61.
        key = (char) ((key + (key ^ i) + 79) % 63);
        cipherKeyTable[i] = key;
      }
    }
    char[] result = new char[encodedText.length()];
    char[] encodedChars = encodedText.toCharArray();
    for (int i = 0; i < encodedText.length(); ++i) {
      // The array starts zeroed, so += behaves as assignment. The XOR touches only the low six
      // bits of each char.
      result[i] += (char) (encodedChars[i] ^ cipherKeyTable[i]);
    }
    return new String(result);
  }

  static {
    CustomScalarTypeRef typeRef = CustomScalarType01.companion;
    CompiledNotNullType type1 = new CompiledNotNullType(typeRef.customScalarType());
    String label3 = decodeXorFieldName("");
    CompiledField field = (new CompiledField.Builder(label3, type1)).build();
    // The ten possible type names for the fragment below. That fragment's body is
    // ConditionalFragmentAdapter.selections.
    List listOf9 = CollectionsKt.listOf(new String[]{decodeXorFieldName(""), decodeXorFieldName(""), decodeXorFieldName(""),
        decodeXorFieldName(""), decodeXorFieldName(""), decodeXorFieldName(""), decodeXorFieldName(""), decodeXorFieldName(""), decodeXorFieldName(""),
        decodeXorFieldName("")});
    String label1 = decodeXorFieldName("");
    // Reading ConditionalFragmentAdapter.selections runs that class's static initializer first. If
    // that initializer depended back on this class, it would see selections still null.
    List listOf1 = CollectionsKt.listOf(new CompiledSelection[]{field,
        (new CompiledFragment.Builder(label1, listOf9)).selections(ConditionalFragmentAdapter.selections).build()});
    CompiledNotNullType type2 = new CompiledNotNullType(typeRef.customScalarType());
    String label2 = decodeXorFieldName("");
    CompiledField field1 = (new CompiledField.Builder(label2, type2)).build();
    List possibleTypes = CollectionsKt.listOf(decodeXorFieldName(""));
    String label6 = decodeXorFieldName("");
    List listOf2 = CollectionsKt.listOf(new CompiledSelection[]{field1,
        (new CompiledFragment.Builder(label6, possibleTypes)).selections(CustomAdapter.selections).build()});
    ObjectType objectType = ObjectType0Iface13.Companion.getType();
    String label7 = decodeXorFieldName("");
    // The aliased builder is left unbuilt. It is passed to withArgument together with the argument
    // and listOf2, and the list that comes back becomes the children of fields[1].
    CompiledField.Builder builder = (new CompiledField.Builder(label7, objectType)).alias(decodeXorFieldName(""));
    CompiledField[] fields = new CompiledField[2];
    String label4 = decodeXorFieldName("");
    // The argument's value is a variable reference rather than a literal, so the actual value is
    // supplied with each operation.
    CompiledVariable variable = new CompiledVariable(label4);
    String label5 = decodeXorFieldName("");
    List argumentSelections = ArgumentSelections.withArgument(new CompiledArgument(label5, variable, false), builder, listOf2);
    InterfaceType interfaceType = InterfaceTypeHolderDq.Companion.getType();
    String label9 = decodeXorFieldName("");
    // fields[0] is interface-typed and takes listOf1, so the fragment inside it applies only when
    // the concrete type is one of the ten listed.
    fields[0] = (new CompiledField.Builder(label9, interfaceType)).selections(listOf1).build();
    ObjectType type3 = ObjectType1Iface06.Companion.getType();
    String label8 = decodeXorFieldName("");
    fields[1] = (new CompiledField.Builder(label8, type3)).selections(argumentSelections).build();
    selections = CollectionsKt.listOf(fields);
  }
}
