/*
 * Builds, once at class load, the six-field root selection list of an Apollo operation. The list
 * holds a non-null string, a non-null required scalar and a nullable string. It also holds an
 * embedded object with two nullable scalars and a content union whose fragment reuses
 * CreditSelections.selections. The sixth field is a QueryFieldObjectType field that takes two
 * variable-bound arguments. Its selections are a non-null custom scalar, a nullable list of
 * non-null items whose item union reuses ReviewSelections.selections, and a non-null detail
 * object. Inner lists are built first so that each outer builder can receive them, and every name
 * passes through decryptString, whose key table uses the constant 99.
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
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.types.ContentUnionType;
import app.graphql.types.CustomScalarHolder;
import app.graphql.types.CustomScalarHolderCompanion;
import app.graphql.types.DetailObjectType;
import app.graphql.types.EmbeddedObjectType;
import app.graphql.types.IdScalarHolder;
import app.graphql.types.ItemUnionType;
import app.graphql.types.ListItemObjectType;
import app.graphql.types.QueryFieldObjectType;
import app.graphql.types.RequiredScalarHolder;
import app.graphql.types.StringScalarHolder;
import app.graphql.types.StringScalarHolderCompanion;
import app.selections.ReviewSelections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class QuerySelections {
   /**
    * Null until the first decryptString call fills it with 32767 key chars.
    */
   public static char[] keyTable;
   public static final List<CompiledSelection> selections;

   static {
      // The embedded object's two fields are both nullable: the custom scalar's schema type and a
      // string, neither wrapped in CompiledNotNullType.
      CompiledField[] embeddedFields = new CompiledField[2];
      CustomScalarHolderCompanion customScalar = CustomScalarHolder.companion;
      CompiledType type = customScalar.getSchemaType();
      String name = decryptString("");
      embeddedFields[0] = new CompiledField.Builder(name, type).build();
      StringScalarHolderCompanion stringScalar = StringScalarHolder.Companion;
      type = stringScalar.getType();
      name = decryptString("");
      embeddedFields[1] = new CompiledField.Builder(name, type).build();
      List<CompiledSelection> embeddedSelections = CollectionsKt.listOf(embeddedFields);
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      CompiledField contentTypenameField = new CompiledField.Builder(name, type).build();
      List<String> possibleTypes = CollectionsKt.listOf(decryptString(""));
      String typeCondition = decryptString("");
      // The content union selects a non-null string field plus a fragment that applies
      // CreditSelections.selections under one decoded possible type.
      List<CompiledSelection> contentSelections = CollectionsKt.listOf(new CompiledSelection[]{contentTypenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(CreditSelections.selections).build()});
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      CompiledField itemTypenameField = new CompiledField.Builder(name, type).build();
      possibleTypes = CollectionsKt.listOf(decryptString(""));
      typeCondition = decryptString("");
      // The same shape is used for the item union, but the fragment body comes from
      // ReviewSelections in the app.selections package.
      List<CompiledSelection> itemSelections = CollectionsKt.listOf(new CompiledSelection[]{itemTypenameField,
            new CompiledFragment.Builder(typeCondition, possibleTypes).selections(ReviewSelections.selections).build()});
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      CompiledField listTypenameField = new CompiledField.Builder(name, type).build();
      type = ItemUnionType.Companion.getType();
      name = decryptString("");
      // Each list item selects a non-null string field and an item-union field whose selection set
      // is itemSelections.
      List<CompiledSelection> listItemSelections = CollectionsKt.listOf(new CompiledField[]{listTypenameField,
            new CompiledField.Builder(name, type).selections(itemSelections).build()});
      type = new CompiledNotNullType(IdScalarHolder.Companion.getType());
      name = decryptString("");
      CompiledField detailIdField = new CompiledField.Builder(name, type).build();
      type = stringScalar.getType();
      name = decryptString("");
      // The detail object selects a non-null ID-scalar field and a nullable string.
      List<CompiledSelection> detailSelections = CollectionsKt.listOf(new CompiledField[]{detailIdField, new CompiledField.Builder(name, type).build()});
      type = new CompiledNotNullType(customScalar.getSchemaType());
      name = decryptString("");
      CompiledField requiredCustomField = new CompiledField.Builder(name, type).build();
      // The list itself is nullable while each element is non-null, because only the element type
      // is wrapped.
      type = new CompiledListType(new CompiledNotNullType(ListItemObjectType.Companion.getType()));
      name = decryptString("");
      CompiledField listField = new CompiledField.Builder(name, type).selections(listItemSelections).build();
      type = new CompiledNotNullType(DetailObjectType.Companion.getType());
      name = decryptString("");
      // The nested object's selections, in order: the required custom scalar, the list, and the
      // non-null detail object field.
      List<CompiledSelection> objectSelections = CollectionsKt.listOf(new CompiledField[]{requiredCustomField, listField,
            new CompiledField.Builder(name, type).selections(detailSelections).build()});
      type = new CompiledNotNullType(stringScalar.getType());
      name = decryptString("");
      CompiledField rootTypenameField = new CompiledField.Builder(name, type).build();
      type = new CompiledNotNullType(RequiredScalarHolder.Companion.getType());
      name = decryptString("");
      CompiledField requiredField = new CompiledField.Builder(name, type).build();
      type = stringScalar.getType();
      name = decryptString("");
      CompiledField optionalField = new CompiledField.Builder(name, type).build();
      type = EmbeddedObjectType.Companion.getType();
      name = decryptString("");
      CompiledField embeddedField = new CompiledField.Builder(name, type).selections(embeddedSelections).build();
      type = ContentUnionType.Companion.getType();
      name = decryptString("");
      CompiledField contentField = new CompiledField.Builder(name, type).selections(contentSelections).build();
      type = QueryFieldObjectType.Companion.getType();
      name = decryptString("");
      // This builder stays open until both arguments are decoded; it is finished when
      // rootFields[5] is built.
      CompiledField.Builder builder = new CompiledField.Builder(name, type);
      String variableName = decryptString("");
      CompiledVariable variable = new CompiledVariable(variableName);
      String argumentName = decryptString("");
      CompiledArgument argument = new CompiledArgument(argumentName, variable, false);
      // Slots 0 to 4 are filled right away; slot 5 is filled last, and leaving it unset would put
      // null into the list.
      CompiledField[] rootFields = new CompiledField[6];
      rootFields[0] = rootTypenameField;
      rootFields[1] = requiredField;
      rootFields[2] = optionalField;
      rootFields[3] = embeddedField;
      rootFields[4] = contentField;
      // Two argument slots, each bound to its own CompiledVariable; listOf keeps this order.
      CompiledArgument[] arguments = new CompiledArgument[2];
      arguments[0] = argument;
      variableName = decryptString("");
      variable = new CompiledVariable(variableName);
      argumentName = decryptString("");
      arguments[1] = new CompiledArgument(argumentName, variable, false);
      rootFields[5] = builder.arguments(CollectionsKt.listOf(arguments)).selections(objectSelections).build();
      // The root list order follows the rootFields slots 0 through 5.
      selections = CollectionsKt.listOf(rootFields);
   }

   // Decodes a string by XOR with a lazily built key table.
   public static String decryptString(String input) {
      // The table is built on the first call only and reused afterwards.
      if (keyTable == null) {
         keyTable = new char[32767];
         int key = 3;

         for(int index = 0; index < 32767; ++index) {
            // The key stays in 0..62. From 3: at index 0, 3 + 3 + 99 = 105, and 105 % 63 = 42; at
            // index 1, 42 + (42^1) + 99 = 184, and 184 % 63 = 58.
            key = (key + (key ^ index) + 99) % 63;
            keyTable[index] = (char)key;
         }
      }

      // The zeroed output plus the XOR gives each decoded char; input longer than 32767 chars
      // throws ArrayIndexOutOfBoundsException.
      char[] output = new char[input.length()];
      char[] chars = input.toCharArray();

      for(int index = 0; index < input.length(); ++index) {
         // Only the low six bits of each char change, since every key is under 63.
         output[index] = (char)(output[index] + (chars[index] ^ keyTable[index]));
      }

      return new String(output);
   }
}
