/*
 * Builds, once at class load, a five-field Apollo selection list. Two fields share the node
 * interface type obtained from EchoInterfaceType.factory; each selects a non-null string field
 * plus a fragment whose eight possible types are decoded one by one and whose body is
 * InterfaceFragmentSelections.selections. The third field is a nullable string. The last two
 * fields use ParentInterfaceType. One nests a single node-interface field built with the same
 * fragment pattern. The other takes its selection set from SelectionListHelper.withSelections.
 * Names come from decryptString, whose key table uses the constant 119 and also checks keyState
 * while it is being filled.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.NodeInterfaceType;
import app.graphql.types.EchoInterfaceType;
import app.graphql.types.ParentInterfaceType;
import app.graphql.types.ParentInterfaceTypeCompanion;
import app.graphql.types.StringScalarHolder;
import app.graphql.types.StringScalarHolderCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class InterfaceSelections {
   /**
    * Starts at 4204, one above the limit that the table-building branch checks. That branch runs
    * only if something assigns a lower value before the first decryptString call.
    */
   public static int keyState = 4204;
   /**
    * Null until decryptString first fills it with 32767 key chars.
    */
   public static char[] keyTable;
   public static final List<CompiledSelection> selections;

   static {
      // Five slots, assigned at the end of the initializer once every nested selection list
      // exists.
      CompiledField[] fields = new CompiledField[5];
      StringScalarHolderCompanion stringScalar = StringScalarHolder.Companion;
      CompiledType type = new CompiledNotNullType(stringScalar.getType());
      String name = decryptString("");
      CompiledField typenameField = new CompiledField.Builder(name, type).build();
      // Eight possible types, each decoded by a separate call; each of the four fragments below
      // decodes its own set of eight.
      List<String> possibleTypes = CollectionsKt.listOf(new String[]{decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString("")});
      String typeCondition = decryptString("");
      CompiledFragment.Builder fragmentBuilder = new CompiledFragment.Builder(typeCondition, possibleTypes);
      // The same InterfaceFragmentSelections list object is the body of all four fragments in this
      // class.
      List fragmentSelections = InterfaceFragmentSelections.selections;
      // First nested set: the non-null string field, then the fragment. It becomes the selection
      // set of fields[0].
      List<CompiledSelection> firstSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, fragmentBuilder.selections(fragmentSelections).build()});
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      typenameField = new CompiledField.Builder(name, type).build();
      possibleTypes = CollectionsKt.listOf(new String[]{decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString("")});
      typeCondition = decryptString("");
      // Second nested set, built the same way with its own decoded names; it becomes the selection
      // set of fields[1].
      List<CompiledSelection> secondSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(fragmentSelections).build()});
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      typenameField = new CompiledField.Builder(name, type).build();
      possibleTypes = CollectionsKt.listOf(new String[]{decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString("")});
      typeCondition = decryptString("");
      // Third nested set, used below under the single node-interface field that fields[3] selects.
      List<CompiledSelection> thirdSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(fragmentSelections).build()});
      // The node interface type object is read once and its getType() supplies the type for four
      // fields.
      NodeInterfaceType nodeInterface = EchoInterfaceType.factory;
      type = nodeInterface.getType();
      name = decryptString("");
      // A one-element list holding a node-interface field that selects thirdSelections; it nests
      // one level deeper than fields[0] and fields[1].
      List<CompiledSelection> nodeSelections = CollectionsKt.listOf(new CompiledField.Builder(name, type).selections(thirdSelections).build());
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      typenameField = new CompiledField.Builder(name, type).build();
      possibleTypes = CollectionsKt.listOf(new String[]{decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString(""),
            decryptString(""), decryptString(""), decryptString("")});
      typeCondition = decryptString("");
      // Fourth nested set, handed to SelectionListHelper.withSelections below rather than built
      // into a field here.
      List<CompiledSelection> fourthSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(fragmentSelections).build()});
      type = nodeInterface.getType();
      name = decryptString("");
      // The builder is passed unbuilt together with fourthSelections; whatever list withSelections
      // returns becomes the selection set of fields[4].
      List parentSelections = SelectionListHelper.withSelections(new CompiledField.Builder(name, type), fourthSelections);
      type = nodeInterface.getType();
      name = decryptString("");
      fields[0] = new CompiledField.Builder(name, type).selections(firstSelections).build();
      type = nodeInterface.getType();
      name = decryptString("");
      fields[1] = new CompiledField.Builder(name, type).selections(secondSelections).build();
      // Unlike the other string fields, this type is not wrapped in CompiledNotNullType, so
      // fields[2] is nullable and has no sub-selections.
      type = stringScalar.getType();
      name = decryptString("");
      fields[2] = new CompiledField.Builder(name, type).build();
      ParentInterfaceTypeCompanion parentInterface = ParentInterfaceType.Companion;
      type = parentInterface.getType();
      name = decryptString("");
      // fields[3] and fields[4] share the ParentInterfaceType type but differ in their nested
      // selections.
      fields[3] = new CompiledField.Builder(name, type).selections(nodeSelections).build();
      type = parentInterface.getType();
      name = decryptString("");
      fields[4] = new CompiledField.Builder(name, type).selections(parentSelections).build();
      // The list order follows the array slots 0 through 4.
      selections = CollectionsKt.listOf(fields);
   }

   // Decodes a string by XOR with a lazily built key table.
   public static String decryptString(String input) {
      if (keyTable == null) {
         keyTable = new char[32767];
         int key = 3;
         int index = 0;

         while(index < 32767) {
            // The key stays in 0..62. From 3: at index 0, 3 + 3 + 119 = 125, and 125 % 63 = 62; at
            // index 1, 62 + (62^1) + 119 = 244, and 244 % 63 = 55.
            key = (key + (key ^ index) + 119) % 63;
            keyTable[index] = (char)key;
            ++index;
            // Only entered when keyState is 4203 or lower.
            if (keyState <= 4203) {
               while(true) {
                  int state = keyState;
                  int selector = state + 39;
                  int nextState;
                  if (selector != 38) {
                     if (selector != 138) {
                        if (selector != 236) {
                           if (selector != 287) {
                              continue;
                           }

                           while(true) {
                              keyState = keyState + state >> 89 ^ 0x4a3;
                           }
                        }

                        while(true) {
                           keyState = (keyState >> 28) % 114;
                        }
                     }

                     nextState = (state + state) % 89;
                  } else {
                     nextState = state % 6 * 70 >> 99;
                  }

                  keyState = nextState;
               }
            }
         }
      }

      // The decode step matches the other selection classes: the zeroed output plus the XOR with
      // keyTable at the same index. Input longer than 32767 chars throws
      // ArrayIndexOutOfBoundsException.
      char[] output = new char[input.length()];
      char[] chars = input.toCharArray();

      for(int index = 0; index < input.length(); ++index) {
         output[index] = (char)(output[index] + (chars[index] ^ keyTable[index]));
      }

      return new String(output);
   }
}
