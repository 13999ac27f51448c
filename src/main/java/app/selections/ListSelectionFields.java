/*
 * Builds, when the class loads, the compiled selection for an aliased list-of-items field that
 * takes one list-valued argument, and publishes it as listField. The selections nest three levels
 * deep. Each item selects a non-null string, a non-null id and one type-conditioned fragment. That
 * fragment selects another non-null string and six fragments whose selections come from
 * PhotoFragment, UserFragment, CompiledFieldWithArguments, ThumbnailFragment, StatsFragment and
 * LinkFragment. ArgumentSelections.withArgument joins the argument, the field builder and the item
 * selections. decode fills decodeTable lazily, so the static block can call it.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.CompiledFieldWithArguments;
import app.graphql.selections.LinkFragment;
import app.graphql.selections.PhotoFragment;
import app.graphql.selections.StatsFragment;
import app.graphql.selections.ThumbnailFragment;
import app.graphql.selections.UserFragment;

import app.graphql.types.IdScalar;
import app.graphql.types.ItemType;
import app.graphql.types.StringScalar;
import app.graphql.types.StringScalarCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListSelectionFields {
  /**
   * Null until the first decode call, which fills all 32767 entries; later calls reuse the same
   * table.
   */
  public static char[] decodeTable;
  public static final List<CompiledSelection> listField;

  static {
    StringScalarCompanion stringScalar = StringScalar.Companion;
    CompiledField typenameField = new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build();
    List photoTypeConditions = CollectionsKt.listOf(decode(""));
    // Reading PhotoFragment.selections starts that class's initialization if it has not run yet,
    // and the same holds for the other borrowed lists below. None of those classes may read
    // listField while they initialize, or they would see null.
    CompiledFragment photoFragment = new CompiledFragment.Builder(decode(""), photoTypeConditions).selections(PhotoFragment.selections).build();
    List userTypeConditions = CollectionsKt.listOf(decode(""));
    CompiledFragment userFragment = new CompiledFragment.Builder(decode(""), userTypeConditions).selections(UserFragment.selections).build();
    List queryTypeConditions = CollectionsKt.listOf(decode(""));
    CompiledFragment queryFragment = new CompiledFragment.Builder(decode(""), queryTypeConditions).selections(CompiledFieldWithArguments.queryFields).build();
    List thumbnailTypeConditions = CollectionsKt.listOf(decode(""));
    CompiledFragment thumbnailFragment = new CompiledFragment.Builder(decode(""), thumbnailTypeConditions).selections(ThumbnailFragment.selections).build();
    List statsTypeConditions = CollectionsKt.listOf(decode(""));
    CompiledFragment statsFragment = new CompiledFragment.Builder(decode(""), statsTypeConditions).selections(StatsFragment.selections).build();
    List linkTypeConditions = CollectionsKt.listOf(decode(""));
    // The non-null string field comes first in this array, followed by the six fragments in the
    // order they were built.
    List itemSelections = CollectionsKt.listOf(new CompiledSelection[]{typenameField, photoFragment, userFragment, queryFragment, thumbnailFragment,
        statsFragment, new CompiledFragment.Builder(decode(""), linkTypeConditions).selections(LinkFragment.selections).build()});

    CompiledField itemTypenameField = new CompiledField.Builder(decode(""), new CompiledNotNullType(stringScalar.getType())).build();
    CompiledField idField = new CompiledField.Builder(decode(""), new CompiledNotNullType(IdScalar.Companion.getType())).build();
    List itemTypeConditions = CollectionsKt.listOf(decode(""));
    List listSelections = CollectionsKt.listOf(new CompiledSelection[]{itemTypenameField, idField,
        new CompiledFragment.Builder(decode(""), itemTypeConditions).selections(itemSelections).build()});

    // ItemType is not wrapped in CompiledNotNullType, and neither is the list, so both the list
    // and each of its entries may be null.
    CompiledListType itemListType = new CompiledListType(ItemType.Companion.getType());
    // An alias gives the field a response key that differs from its schema name.
    CompiledField.Builder builder = new CompiledField.Builder(decode(""), itemListType).alias(decode(""));
    // The argument value is a one-element list whose only element is a variable reference, so the
    // argument is sent as a list.
    List variables = CollectionsKt.listOf(new CompiledVariable(decode("")));
    // In Apollo the third CompiledArgument parameter says whether the argument is part of the
    // field's cache key; false keeps it out.
    listField = ArgumentSelections.withArgument(new CompiledArgument(decode(""), variables, false), builder, listSelections);
  }

  // Decodes an obfuscated string by XOR with a generated key table
  public static String decode(String s) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      decodeTable = new char[32767];
      int key = 3;
      for (int index = 0; index < 32767; index++) {
        // Each class's decode adds its own constant here, so tables differ between classes and a
        // string must go through the decode of the class it belongs to.
        key = (key + (key ^ index) + 57) % 63;
        decodeTable[index] = (char) key;
      }
    }
    char[] result = new char[s.length()];
    char[] chars = s.toCharArray();
    for (; i < s.length(); i++) {
      // The result array starts zero-filled, so += leaves just the XOR of the input char with
      // decodeTable[i]; input longer than 32767 chars would overrun the table.
      result[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(result);
  }
}
