/*
 * Builds, once at class load, a fixed Apollo selection list: a non-null string field followed by
 * three fragments, each with its own decoded type condition and one possible type. The first
 * fragment selects two non-null scalars, one from RequiredScalarHolder and one from
 * CustomScalarHolder's schema type. The second and third fragments each select a single non-null
 * string field. All names pass through this class's own decryptString, whose key table uses the
 * constant 52.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledType;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.CustomScalarHolder;
import app.graphql.types.RequiredScalarHolder;
import app.graphql.types.StringScalarHolder;
import app.graphql.types.StringScalarHolderCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FragmentSelections3 {
   /**
    * Null until the first decryptString call fills it with 32767 key chars. It is separate from
    * the tables in the other selection classes.
    */
   public static char[] keyTable;
   public static final List<CompiledSelection> selections;

   static {
      // Two slots for the first fragment's fields; listOf keeps the order they are assigned in.
      CompiledField[] fragmentFields = new CompiledField[2];
      CompiledType type = new CompiledNotNullType(RequiredScalarHolder.Companion.getType());
      String name = decryptString("");
      fragmentFields[0] = new CompiledField.Builder(name, type).build();
      type = new CompiledNotNullType(CustomScalarHolder.companion.getSchemaType());
      name = decryptString("");
      fragmentFields[1] = new CompiledField.Builder(name, type).build();
      List<CompiledSelection> firstSelections = CollectionsKt.listOf(fragmentFields);
      // One string-scalar companion supplies the type for the four non-null string fields built
      // below.
      StringScalarHolderCompanion stringScalar = StringScalarHolder.Companion;
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      List<CompiledSelection> secondSelections = CollectionsKt.listOf(new CompiledField.Builder(name, type).build());
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      List<CompiledSelection> thirdSelections = CollectionsKt.listOf(new CompiledField.Builder(name, type).build());
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      CompiledField typenameField = new CompiledField.Builder(name, type).build();
      // Each fragment decodes its own possible-type entry and type condition right before it is
      // built, so the pairs stay matched by position.
      List<String> possibleTypes = CollectionsKt.listOf(decryptString(""));
      String typeCondition = decryptString("");
      CompiledFragment firstFragment = new CompiledFragment.Builder(typeCondition, possibleTypes).selections(firstSelections).build();
      possibleTypes = CollectionsKt.listOf(decryptString(""));
      typeCondition = decryptString("");
      CompiledFragment secondFragment = new CompiledFragment.Builder(typeCondition, possibleTypes).selections(secondSelections).build();
      possibleTypes = CollectionsKt.listOf(decryptString(""));
      typeCondition = decryptString("");
      // The top-level order is: the non-null field, then the first, second and third fragments;
      // the third is built inline.
      selections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, firstFragment, secondFragment,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(thirdSelections).build()});
   }

   // Decodes a string by XOR with a lazily built key table.
   public static String decryptString(String input) {
      // The table is filled only once, on the first call.
      if (keyTable == null) {
         keyTable = new char[32767];
         int key = 3;

         for(int index = 0; index < 32767; ++index) {
            // The key stays in 0..62. From 3: at index 0, 3 + 3 + 52 = 58, and 58 % 63 = 58; at
            // index 1, 58 + (58^1) + 52 = 169, and 169 % 63 = 43.
            key = (key + (key ^ index) + 52) % 63;
            keyTable[index] = (char)key;
         }
      }

      // The zeroed output plus XOR gives the decoded char; input longer than 32767 chars throws
      // ArrayIndexOutOfBoundsException.
      char[] output = new char[input.length()];
      char[] chars = input.toCharArray();

      for(int index = 0; index < input.length(); ++index) {
         // Only the low six bits change because every key is under 63.
         output[index] = (char)(output[index] + (chars[index] ^ keyTable[index]));
      }

      return new String(output);
   }
}
