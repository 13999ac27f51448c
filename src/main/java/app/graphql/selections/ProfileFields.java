/*
 * Builds a two-field compiled Apollo selection at class load. Both fields share one custom scalar
 * schema type; the first is nullable and the second is wrapped non-null, and both are named
 * through decryptString.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CustomScalarType;

import app.graphql.types.CustomScalarHolderCompanion;
import app.graphql.types.CustomScalarHolder;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ProfileFields {
   public static char[] xorKeyTable;
   public static final List selections;

   static {
      CompiledField[] fieldArray = new CompiledField[2];
      // Both fields take their type from this one companion, so changing its schema type changes
      // both fields.
      CustomScalarHolderCompanion scalar = CustomScalarHolder.companion;
      CustomScalarType firstType = scalar.getSchemaType();
      String firstName = decryptString("");
      fieldArray[0] = new CompiledField.Builder(firstName, firstType).build();
      CompiledNotNullType secondType = new CompiledNotNullType(scalar.getSchemaType());
      String secondName = decryptString("");
      fieldArray[1] = new CompiledField.Builder(secondName, secondType).build();
      selections = CollectionsKt.listOf(fieldArray);
   }

   // Builds the XOR key table on first use, then XORs each character with it.
   public static String decryptString(String ctext) {
      char[] table = xorKeyTable;
      int index = 0;
      if (table == null) {
         xorKeyTable = new char[32767];
         int key = 3;
         for (int position = 0; position < 32767; position++) {
            // The step constant is 34 here. Position 0 gives 3 + 3 + 34 = 40, and position 1 gives
            // 40 + (40 ^ 1) + 34 = 115, which is 52 mod 63.
            key = (key + (key ^ position) + 34) % 63;
            xorKeyTable[position] = (char) key;
         }
      }

      char[] result = new char[ctext.length()];
      char[] input = ctext.toCharArray();
      for (; index < ctext.length(); index++) {
         // Output length always equals input length; characters are transformed one for one, never
         // added or dropped.
         result[index] += (char) (input[index] ^ xorKeyTable[index]);
      }

      return new String(result);
   }
}
