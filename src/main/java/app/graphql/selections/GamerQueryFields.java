/*
 * Builds a one-field compiled Apollo selection at class load: an object field that takes three
 * arguments, each bound to a variable. Its sub-selection is a non-null custom-scalar field plus a
 * fragment that reuses MovieSelections.selections for one possible type. Names come from
 * decryptString, whose key step adds a different constant than the sibling classes, so each
 * class's strings read back only through its own method.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.CustomScalarType01;
import app.graphql.types.GamerObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class GamerQueryFields {
   public static char[] xorKeyTable;
   public static final List selections;

   static {
      CompiledNotNullType typenameType = new CompiledNotNullType(CustomScalarType01.companion.customScalarType());
      String typenameName = decryptString("");
      CompiledField typenameField = new CompiledField.Builder(typenameName, typenameType).build();
      List possibleTypes = CollectionsKt.listOf(decryptString(""));
      String typeCondition = decryptString("");
      List gamerSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(MovieSelections.selections).build()});
      ObjectType gamerType = GamerObjectType.Companion.getType();
      String fieldName = decryptString("");
      CompiledField.Builder builder = new CompiledField.Builder(fieldName, gamerType);
      String firstVariableName = decryptString("");
      CompiledVariable firstVariable = new CompiledVariable(firstVariableName);
      String firstArgumentName = decryptString("");
      CompiledArgument firstArgument = new CompiledArgument(firstArgumentName, firstVariable, false);
      String secondVariableName = decryptString("");
      CompiledVariable secondVariable = new CompiledVariable(secondVariableName);
      String secondArgumentName = decryptString("");
      CompiledArgument secondArgument = new CompiledArgument(secondArgumentName, secondVariable, false);
      // The array is sized for exactly three arguments, in the same order as the three variables
      // built around it.
      CompiledArgument[] arguments = new CompiledArgument[3];
      arguments[0] = firstArgument;
      arguments[1] = secondArgument;
      String thirdVariableName = decryptString("");
      CompiledVariable thirdVariable = new CompiledVariable(thirdVariableName);
      String thirdArgumentName = decryptString("");
      arguments[2] = new CompiledArgument(thirdArgumentName, thirdVariable, false);
      selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(arguments)).selections(gamerSelections).build());
   }

   // Builds the XOR key table on first use, then XORs each character with it.
   public static String decryptString(String ctext) {
      char[] table = xorKeyTable;
      int index = 0;
      if (table == null) {
         // Uses the same 32767-entry, position-indexed table as the sibling classes, but the step
         // adds 42. Position 0 gives 3 + 3 + 42 = 48, and position 1 gives 48 + (48 ^ 1) + 42 =
         // 139, which is 13 mod 63.
         xorKeyTable = new char[32767];
         int key = 3;
         for (int position = 0; position < 32767; position++) {
            key = (key + (key ^ position) + 42) % 63;
            xorKeyTable[position] = (char) key;
         }
      }

      char[] result = new char[ctext.length()];
      char[] input = ctext.toCharArray();
      for (; index < ctext.length(); index++) {
         // Each character is XORed with the entry at its own position, so the same character maps
         // differently at different positions.
         result[index] += (char) (input[index] ^ xorKeyTable[index]);
      }

      return new String(result);
   }
}
