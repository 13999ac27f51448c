/*
 * Builds, when the class loads, the selection for one non-null root object field that takes a
 * single variable argument, and stores it in rootField. Its eight subfields are built bottom-up: a
 * details object with four fields, a counts object with six non-null count fields, two enum fields
 * and four nullable value fields. Each nested list exists before the field that owns it is built.
 * The builder, argument and subfield list are then joined by ArgumentSelections.withArgument.
 * decode fills decodeTable on its first call, so the static block can use it.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledListType;

import app.graphql.selections.ArgumentSelections;

import app.graphql.types.CategoryEnum;
import app.graphql.types.CountScalar;
import app.graphql.types.CountScalarCompanion;
import app.graphql.types.CountsObject;
import app.graphql.types.DetailsObject;
import app.graphql.types.RootObject;
import app.graphql.types.StateEnum;
import app.graphql.types.StringScalar;
import app.graphql.types.ValueScalar;
import app.graphql.types.ValueScalarCompanion;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class QueryRootFields {
  /**
   * Null until decode first runs; that call fills the table, and every later call reads the same
   * entries.
   */
  public static char[] decodeTable;
  public static final List<CompiledSelection> rootField;

  static {
    // Each array is sized to exactly the number of slots filled below, and every slot is set
    // before listOf wraps it, so no null entry enters a selection list. Adding a field means
    // enlarging the array, or the extra store throws ArrayIndexOutOfBoundsException.
    CompiledField[] rootFields = new CompiledField[8];
    CompiledField[] detailsFields = new CompiledField[4];
    ValueScalarCompanion valueScalar = ValueScalar.Companion;
    detailsFields[0] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    detailsFields[1] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    detailsFields[2] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    // Only the fourth details field is a list; its elements are nullable strings, and the list
    // itself may also be null.
    detailsFields[3] = new CompiledField.Builder(decode(""), new CompiledListType(StringScalar.Companion.getType())).build();
    List detailsSelections = CollectionsKt.listOf(detailsFields);

    CompiledField[] countsFields = new CompiledField[6];
    CountScalarCompanion countScalar = CountScalar.Companion;
    // All six count fields are wrapped in CompiledNotNullType, unlike every value field in this
    // class, so a null count does not fit this selection.
    countsFields[0] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    countsFields[1] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    countsFields[2] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    countsFields[3] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    countsFields[4] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    countsFields[5] = new CompiledField.Builder(decode(""), new CompiledNotNullType(countScalar.getType())).build();
    List countsSelections = CollectionsKt.listOf(countsFields);

    // Only the two object fields in slots 0 and 1 carry sub-selections; the enum and value fields
    // in slots 2 to 7 are leaves.
    rootFields[0] = new CompiledField.Builder(decode(""), DetailsObject.Companion.getType()).selections(detailsSelections).build();
    rootFields[1] = new CompiledField.Builder(decode(""), CountsObject.Companion.getType()).selections(countsSelections).build();
    // The enum types come from their companions' getType like the scalars, and they stay nullable
    // because nothing wraps them.
    rootFields[2] = new CompiledField.Builder(decode(""), StateEnum.Companion.getType()).build();
    rootFields[3] = new CompiledField.Builder(decode(""), CategoryEnum.Companion.getType()).build();
    rootFields[4] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    rootFields[5] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    rootFields[6] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    rootFields[7] = new CompiledField.Builder(decode(""), valueScalar.getType()).build();
    List rootSelections = CollectionsKt.listOf(rootFields);

    // Only the root field is wrapped in CompiledNotNullType; its eight subfields may all be null.
    CompiledField.Builder builder = new CompiledField.Builder(decode(""), new CompiledNotNullType(RootObject.Companion.getType()));
    // The argument value here is a single variable reference, not wrapped in a list.
    CompiledVariable variable = new CompiledVariable(decode(""));
    // Passing false keeps this argument out of the cache key in Apollo's CompiledArgument.
    rootField = ArgumentSelections.withArgument(new CompiledArgument(decode(""), variable, false), builder, rootSelections);
  }

  // Decodes an obfuscated string by XOR with a generated key table
  public static String decode(String s) {
    char[] table = decodeTable;
    int i = 0;
    if (table == null) {
      decodeTable = new char[32767];
      int key = 3;
      for (int index = 0; index < 32767; index++) {
        // The constant 9 makes this class's table differ from the tables of the other classes;
        // every sum is non-negative, so % 63 keeps entries in 0..62.
        key = (key + (key ^ index) + 9) % 63;
        decodeTable[index] = (char) key;
      }
    }
    char[] result = new char[s.length()];
    char[] chars = s.toCharArray();
    for (; i < s.length(); i++) {
      // The new array is zero-filled, so += stores the XOR directly; input longer than 32767 chars
      // would index past the table.
      result[i] += (char) (chars[i] ^ decodeTable[i]);
    }
    return new String(result);
  }
}
