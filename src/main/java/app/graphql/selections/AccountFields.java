/*
 * Builds the compiled Apollo selection set once, at class load. It has five top-level fields; the
 * third is an object whose nested selection takes one argument bound to a variable and holds two
 * custom-scalar children. All field, argument and variable names come from decryptString, which
 * XORs each character with a key table built on first use.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.AccountChildObjectType;
import app.graphql.types.AccountObjectType;
import app.graphql.types.AccountScalar;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeRef;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AccountFields {
   public static char[] xorKeyTable;
   public static final List fields;

   static {
      // fieldArray holds the top-level fields in order, and childFields holds the two subfields of
      // the third one. The nested list must exist first, because the builder for fieldArray[2]
      // consumes it.
      CompiledField[] fieldArray = new CompiledField[5];
      CompiledField[] childFields = new CompiledField[2];
      CustomScalarTypeRef scalar = CustomScalarType01.companion;
      CustomScalarType firstChildType = scalar.customScalarType();
      String firstChildName = decryptString("");
      childFields[0] = new CompiledField.Builder(firstChildName, firstChildType).build();
      CustomScalarType secondChildType = scalar.customScalarType();
      String secondChildName = decryptString("");
      childFields[1] = new CompiledField.Builder(secondChildName, secondChildType).build();
      List childSelections = CollectionsKt.listOf(childFields);
      ObjectType childObjectType = AccountChildObjectType.Companion.getType();
      String childFieldName = decryptString("");
      CompiledField.Builder childBuilder = new CompiledField.Builder(childFieldName, childObjectType);
      String variableName = decryptString("");
      CompiledVariable variable = new CompiledVariable(variableName);
      String argumentName = decryptString("");
      // withArgument pairs the argument with the child builder and its selections; the resulting
      // list becomes the selection list of fieldArray[2].
      List accountSelections = ArgumentSelections.withArgument(new CompiledArgument(argumentName, variable, false), childBuilder, childSelections);
      // Only the first two top-level fields are wrapped non-null; the fourth and fifth are plain
      // custom scalars.
      CompiledNotNullType firstType = new CompiledNotNullType(scalar.customScalarType());
      String firstName = decryptString("");
      fieldArray[0] = new CompiledField.Builder(firstName, firstType).build();
      CompiledNotNullType secondType = new CompiledNotNullType(AccountScalar.Companion.getType());
      String secondName = decryptString("");
      fieldArray[1] = new CompiledField.Builder(secondName, secondType).build();
      ObjectType accountType = AccountObjectType.Companion.getType();
      String accountName = decryptString("");
      fieldArray[2] = new CompiledField.Builder(accountName, accountType).selections(accountSelections).build();
      CustomScalarType fourthType = scalar.customScalarType();
      String fourthName = decryptString("");
      fieldArray[3] = new CompiledField.Builder(fourthName, fourthType).build();
      CustomScalarType fifthType = scalar.customScalarType();
      String fifthName = decryptString("");
      fieldArray[4] = new CompiledField.Builder(fifthName, fifthType).build();
      fields = CollectionsKt.listOf(fieldArray);
   }

   // Builds the XOR key table on first use, then XORs each character with it.
   public static String decryptString(String ctext) {
      char[] table = xorKeyTable;
      int index = 0;
      if (table == null) {
         // The table has 32767 entries indexed by character position, so longer inputs would run
         // past its end. Each entry is the running key mod 63, which keeps it between 0 and 62.
         xorKeyTable = new char[32767];
         int key = 3;
         for (int position = 0; position < 32767; position++) {
            // Worked start: key 3 at position 0 gives 3 + (3 ^ 0) + 19 = 25. Position 1 gives 25 +
            // (25 ^ 1) + 19 = 68, which is 5 mod 63.
            key = (key + (key ^ position) + 19) % 63;
            xorKeyTable[position] = (char) key;
         }
      }

      char[] result = new char[ctext.length()];
      char[] input = ctext.toCharArray();
      for (; index < ctext.length(); index++) {
         // result starts zeroed, so += stores the XOR directly. XOR with the same entry is its own
         // inverse.
         result[index] += (char) (input[index] ^ xorKeyTable[index]);
      }

      return new String(result);
   }
}
