/*
 * Builds a static Apollo compiled selection tree for an argument-taking field of a union type,
 * with all names supplied by decodeString; the first call to decodeString fills this class's
 * xorKey table. Below the root, one inline fragment nests a non-null object field assembled by
 * SelectionListHelper.withSelections. That object field in turn embeds
 * ItemFragmentSelections.selections under a further fragment. A second inline fragment selects a
 * non-null id-typed scalar and an interface-typed field, whose only child takes its own
 * variable-bound argument. ItemFragmentSelections.selections is read during this class's static
 * initialisation and becomes part of this tree.
 */
package app.selections;

import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;

import app.graphql.selections.ArgumentSelections;
import app.graphql.selections.ItemFragmentSelections;
import app.graphql.selections.SelectionListHelper;
import app.graphql.types.CommonScalarType;
import app.graphql.types.ItemInterfaceType;
import app.graphql.types.ItemObjectType;
import app.graphql.types.ItemUnionType;
import app.graphql.types.ScalarId;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ItemSelections {
    /**
     * Per-class decode table built with the + 53 step constant, which differs from the other
     * selection classes. An encoded literal therefore reads correctly only through this class's
     * decodeString.
     */
    public static char[] xorKey;
    // XOR-decodes an obfuscated string, building the key table on first use.
    public static String decodeString(String input) {
        // Whichever call comes first builds the table, and later calls skip straight to decoding.
        if(xorKey == null) {
            int length = 32767; 
            char[] xorKeyTemp = new char[length];
            char key = 3;
            for(int i = 0; i < length; i++) {
                // Each entry feeds the next. key stays in 0..62 and key ^ i stays below 32768, so
                // the int sum is at most 62 + 32767 + 53 = 32882 and never overflows.
                key = (char)((key + (key ^ i) + 53) % 63);
                xorKeyTemp[i] = key;
            }
            xorKey = xorKeyTemp;
        }
        // The result has the same length as the input. More than 32767 chars would run past the
        // table and throw ArrayIndexOutOfBoundsException.
        char[] stringChars = new char[input.length()];
        char[] inputChars = input.toCharArray();
        for(int i = 0; i < input.length(); i++) {
            // The array starts at zero, so += is an assignment. Keys below 64 flip only the low
            // six bits of each char.
            stringChars[i] += (char)(inputChars[i] ^ xorKey[i]);
        };
        // The table is built even when the input is empty, if this is the first call.
        return new String(stringChars);
    }
    /**
     * Runs during class initialisation, after xorKey in textual order. The root field is handed
     * over as an unbuilt builder together with the argument and child list, and
     * ArgumentSelections.withArgument does its assembly. The nested CompiledArgument further down
     * binds to its own CompiledVariable, which is resolved from the operation's variables at
     * execution.
     */
    public static final List<CompiledSelection> selections = ArgumentSelections.withArgument(
        new CompiledArgument(
            decodeString(""), new CompiledVariable(decodeString("")), false),
        
        
                new CompiledField.Builder(
                    decodeString(""), ItemUnionType.Companion.getType()),
            
            
                CollectionsKt.listOf(
                    
                        new CompiledField.Builder(
                            decodeString(""), new CompiledNotNullType(CommonScalarType.companion.customScalarType())).build(),
                    
                        new CompiledFragment.Builder(
                            decodeString(""), CollectionsKt.listOf(decodeString(""))).
                            
                                selections(
                                    
                                        SelectionListHelper.withSelections(
                                            new CompiledField.Builder(
                                            decodeString(""), new CompiledNotNullType(ItemObjectType.companion.type())),
                                            
                                            
                                                CollectionsKt.listOf(
                                                    
                                                        new CompiledField.Builder(
                                                            decodeString(""), new CompiledNotNullType(CommonScalarType.companion.customScalarType())).build(),
                                                    
                                                        new CompiledFragment.Builder(
                                                            decodeString(""), CollectionsKt.listOf(decodeString(""))).
                                                                selections(ItemFragmentSelections.selections).build()
                                                        ))).build(),
                    
                        new CompiledFragment.Builder(
                            decodeString(""), CollectionsKt.listOf(decodeString(""))).
                            
                                selections(
                                    
                                        CollectionsKt.listOf(
                                            
                                                new CompiledField.Builder(
                                                    decodeString(""), new CompiledNotNullType(ScalarId.companion.type())).build(),
                                            
                                                new CompiledField.Builder(
                                                    decodeString(""), ItemInterfaceType.companion.type()).
                                                    
                                                        selections(
                                                            
                                                                CollectionsKt.listOf(
                                                                    
                                                                        new CompiledField.Builder(
                                                                            decodeString(""), CommonScalarType.companion.customScalarType()).arguments(
                                                                                CollectionsKt.listOf( 
                                                                                    new CompiledArgument(
                                                                                        decodeString(""), new CompiledVariable(decodeString("")), false))
                                                                            ).build()
                                                                        )).build()
                                                )).build()
                        ));
}
