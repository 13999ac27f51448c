/*
 * Builds, once at class load, a fixed Apollo compiled-selection list that holds one object-typed
 * field. That field takes three arguments bound to variables and selects a non-null string field
 * plus a type-conditioned fragment that reuses MovieSelections.selections. Every field, argument,
 * variable, possible-type and type-condition name comes from decryptString, which XORs each input
 * char with a key table built on its first call. The static initializer runs that first call, so
 * keyTable is filled before selections is assigned.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.QueryFieldObjectType;
import app.graphql.types.StringScalarHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ArgumentSelections2 {
   /**
    * Null until decryptString first runs, then 32767 key chars. It is public and non-final, so
    * replacing it changes every later decode.
    */
   public static char[] keyTable;
   public static final List<CompiledSelection> selections;

   static {
      // The first inner field is a non-null string scalar; the CompiledNotNullType wrapper is what
      // marks it required.
      CompiledType type = new CompiledNotNullType(StringScalarHolder.Companion.getType());
      String name = decryptString("");
      CompiledField typenameField = new CompiledField.Builder(name, type).build();
      List<String> possibleTypes = CollectionsKt.listOf(decryptString(""));
      String typeCondition = decryptString("");
      // The inner selection set is, in order, the non-null field and then a fragment that applies
      // MovieSelections.selections under the decoded type condition and its single possible type.
      List<CompiledSelection> objectSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(MovieSelections.selections).build()});
      type = QueryFieldObjectType.Companion.getType();
      name = decryptString("");
      CompiledField.Builder builder = new CompiledField.Builder(name, type);
      String variableName = decryptString("");
      CompiledVariable variable = new CompiledVariable(variableName);
      String argumentName = decryptString("");
      // Each argument refers to a CompiledVariable rather than a literal value; the third
      // constructor argument is false for all three.
      CompiledArgument firstArgument = new CompiledArgument(argumentName, variable, false);
      variableName = decryptString("");
      variable = new CompiledVariable(variableName);
      argumentName = decryptString("");
      CompiledArgument secondArgument = new CompiledArgument(argumentName, variable, false);
      // Three slots are filled in order, and listOf keeps that order in the field's argument list.
      CompiledArgument[] arguments = new CompiledArgument[3];
      arguments[0] = firstArgument;
      arguments[1] = secondArgument;
      variableName = decryptString("");
      variable = new CompiledVariable(variableName);
      argumentName = decryptString("");
      arguments[2] = new CompiledArgument(argumentName, variable, false);
      // The outer field gets the arguments before its selections; listOf wraps the finished field
      // as a one-element list.
      selections = CollectionsKt.listOf(builder.arguments(CollectionsKt.listOf(arguments)).selections(objectSelections).build());
   }

   // Decodes a string by XOR with a lazily built key table.
   public static String decryptString(String input) {
      // The table is built only on the first call; later calls reuse it unchanged.
      if (keyTable == null) {
         keyTable = new char[32767];
         int key = 3;

         for(int index = 0; index < 32767; ++index) {
            // The key stays in 0..62 because of % 63. Starting from 3: at index 0, 3 + (3^0) + 86
            // = 92, and 92 % 63 = 29; at index 1, 29 + (29^1) + 86 = 143, and 143 % 63 = 17.
            key = (key + (key ^ index) + 86) % 63;
            keyTable[index] = (char)key;
         }
      }

      // The output array starts zeroed, so adding the XOR below equals assigning it. Input longer
      // than 32767 chars would index past keyTable and throw ArrayIndexOutOfBoundsException.
      char[] output = new char[input.length()];
      char[] chars = input.toCharArray();

      for(int index = 0; index < input.length(); ++index) {
         // Since every key is below 63, only the low six bits of each char change, and applying
         // the same XOR twice restores the input.
         output[index] = (char)(output[index] + (chars[index] ^ keyTable[index]));
      }

      return new String(output);
   }
}
