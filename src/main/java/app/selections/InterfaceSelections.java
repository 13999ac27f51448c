/*
 * Builds, once at class initialization, a compiled selection list for a union-typed field that has
 * one variable argument. Each of its two fragments wraps a nested field with
 * SelectionListHelper.withSelections. The nested fields reuse prebuilt selection lists from other
 * classes, so those classes are initialized while this list is built. All names pass through
 * decodeString, whose key table is filled on the first call.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.types.CobaltObjectType;
import app.graphql.types.EchoInterfaceType;
import app.graphql.types.ResultUnionType;
import app.graphql.types.SharedScalar;
import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.CreditSelections;
import app.graphql.selections.SelectionListHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Compiled selections for a union-typed field with one variable argument whose
 * fragments select an interface field and an object field.
 */
public abstract class InterfaceSelections
{
    public static char[] decodeKey;
    /**
     * The first fragment selects an EchoInterfaceType field holding a scalar and a fragment with
     * eight possible types, which reuses CreditSelections.selections. The second selects a
     * CobaltObjectType field whose inner fragment reuses
     * app.graphql.selections.InterfaceSelections.selections. That name is fully qualified because
     * its simple name is the same as this class's.
     */
    public static final List<CompiledSelection> interfaceSelections = ArgumentSelections.withArgument(
            new CompiledArgument(decodeString(""), new CompiledVariable(decodeString("")), false),
            new CompiledField.Builder(decodeString(""), ResultUnionType.Companion.getType()),
            CollectionsKt.listOf(new CompiledSelection[]{
                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(SelectionListHelper.withSelections(
                            new CompiledField.Builder(decodeString(""), EchoInterfaceType.factory.getType()),
                            CollectionsKt.listOf(new CompiledSelection[]{
                                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(new String[] {decodeString(""),decodeString(""),decodeString(""),decodeString(""),decodeString(""),decodeString(""),decodeString(""),decodeString("")})).selections(CreditSelections.selections).build()
                            }))).build(),
                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(SelectionListHelper.withSelections(
                            new CompiledField.Builder(decodeString(""), CobaltObjectType.factory.getObjectType()),
                            CollectionsKt.listOf(new CompiledSelection[]{
                                    new CompiledField.Builder(decodeString(""), new CompiledNotNullType(SharedScalar.Companion.customScalarType())).build(),
                                    new CompiledFragment.Builder(decodeString(""), CollectionsKt.listOf(decodeString(""))).selections(app.graphql.selections.InterfaceSelections.selections).build()
                            }))).build()
            }));

    /**
     * Decodes a string by XOR-ing each char with a key stream generated on first use.
     */
    public static String decodeString(String key) {
        // Built on the first call only; every later call reads the same 32767-entry table.
        if (decodeKey == null) {
            int codeSize = '\u7fff';
            decodeKey = new char[codeSize];
            int k = 3;
            for (int i = 0; i < codeSize; i++) {
                // With the constant 119, i=0 gives (3+3+119)%63 = 62 and i=1 gives (62+63+119)%63
                // = 55; every entry stays in 0 to 62.
                k = (k + (k ^ i) + 119) % 63;
                decodeKey[i] = (char) k;
            }
        }

        char[] chars = new char[key.length()];
        char[] cryptChars = key.toCharArray();
        for (int i = 0; i < key.length(); i++) {
            // The array starts at zero, so += stores the XOR result; the same key reverses it.
            chars[i] += (char)(cryptChars[i] ^ decodeKey[i]);
        }
        return new String(chars);
    }
}
