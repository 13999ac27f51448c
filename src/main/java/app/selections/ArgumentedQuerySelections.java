/*
 * Builds the compiled selection tree for a query field whose result is a union, once, when the
 * class is initialized. It uses the compiled-selection classes of the Apollo library. Every field
 * name, variable name and fragment type condition goes through decodeString. That ties the static
 * list initializer to the key table, which decodeString fills on its first call. Object and union
 * fields get child lists through selections(...) before build(), while scalar and enum leaves are
 * built with no children.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.Action;
import app.graphql.types.KindEnum;
import app.graphql.types.LinkedObjectType;
import app.graphql.types.SharedScalar;
import app.graphql.types.SierraUnionType;
import app.graphql.types.StringScalarHolder;
import app.graphql.types.TwoInterfaceObjectTypeSix;
import app.graphql.types.TwoMemberUnionTypeThree;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for a union-typed field that takes three variable arguments
 * and spreads two fragments.
 */
public abstract class ArgumentedQuerySelections
{
    /**
     * Stays null until the first decodeString call, which happens while rootSelections below is
     * being initialized; after that it holds 32767 chars, each in 0 to 62.
     */
    public static char[] decodeKey;
    /**
     * The list holds one root field typed by SierraUnionType, with three arguments, each bound to
     * a query variable. Its children are a non-null scalar and two fragments, each built from a
     * type condition and a list of possible types. The first fragment selects a string field, a
     * linked object with one scalar, and a non-null union that has a scalar and two fragments of
     * its own. The second selects a non-null Action field and an object with one nullable scalar.
     */
    public static final List<CompiledSelection> rootSelections = CollectionsKt.<CompiledSelection>listOf(
            new CompiledField.Builder(decodeString(""), SierraUnionType.Companion.getType())
                    .arguments(CollectionsKt.listOf(new CompiledArgument[]{
                            new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
                            new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
                            new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false)}))
                    .selections(CollectionsKt.listOf(new CompiledSelection[]{
                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                            new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                                    new CompiledField.Builder(decodeString(""), StringScalarHolder.Companion.getType()).build(),
                                    new CompiledField.Builder(decodeString(""), LinkedObjectType.companion.objectType()).selections(CollectionsKt.listOf(
                                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build())).build(),
                                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(TwoMemberUnionTypeThree.Companion.getType())).selections(CollectionsKt.listOf(new CompiledSelection[]{
                                            new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                                            new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(
                                                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build())).build(),
                                            new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                                                    new CompiledField.Builder(decodeString(""), KindEnum.Companion.getType()).build(),
                                                    new CompiledField.Builder(decodeString(""), TwoInterfaceObjectTypeSix.Companion.getType()).selections(CollectionsKt.listOf(
                                                            new CompiledField.Builder(decodeString(""), SharedScalar.Companion.customScalarType()).build())).build()
                                            })).build()
                                    })).build()
                            })).build(),
                            new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(CollectionsKt.listOf(new CompiledField[]{
                                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(Action.Companion.getType())).build(),
                                    new CompiledField.Builder(decodeString(""), TwoInterfaceObjectTypeSix.Companion.getType()).selections(CollectionsKt.listOf(
                                            new CompiledField.Builder(decodeString(""), SharedScalar.Companion.customScalarType()).build())).build()
                            })).build()
                    }))
                    .build());

    /**
     * Decodes a string by XOR-ing each char with a key stream generated on first use.
     */
    public static String decodeString(String key) {
        // The table is built lazily, so only the first call runs the 32767-step loop; later calls
        // reuse the same table.
        if (decodeKey == null) {
            int codeSize = '\u7fff';
            decodeKey = new char[codeSize];
            int k = 3;
            for (int i = 0; i < codeSize; i++) {
                // The sum is never negative, so % 63 keeps every entry in 0 to 62; traced, i=0
                // gives (3+3+14)%63 = 20 and i=1 gives (20+21+14)%63 = 55.
                k = (k + (k ^ i) + 14) % 63;
                decodeKey[i] = (char) k;
            }
        }

        // The new array starts as zeros, so the += below acts as plain assignment; a null input
        // throws NullPointerException here.
        char[] chars = new char[key.length()];
        char[] cryptChars = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            // XOR with a key in 0 to 62 changes only the low six bits of each char, and applying
            // the same key twice restores the char.
            chars[i] += (char)(cryptChars[i] ^ decodeKey[i]);
        }
        return new String(chars);
    }
}
