/*
 * Builds a static Apollo compiled selection tree for an argument-taking field of a union type. The
 * tree holds a non-null scalar, then an inline fragment with a non-null scalar and a nested union
 * field, whose own fragment reuses NodeFragmentSelections.selections. All names pass through
 * decodeString, which builds the xorKey table on its first call and also tests seed for every
 * character. The seed check stays inert only because seed is set to 4726 before the selections
 * initialiser runs.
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
import app.graphql.selections.NodeFragmentSelections;
import app.graphql.types.CommonScalarType;
import app.graphql.types.NestedScalarType;
import app.graphql.types.NestedUnionType;
import app.graphql.types.NodeUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class MediaSelections {
    /**
     * Static fields initialise in textual order, so seed already holds 4726 when the selections
     * initialiser calls decodeString. Declared after selections, it would still be 0 at that point
     * and the branch below would be taken.
     */
    public static int seed = 4726;
    /**
     * Decode table built with the step constant + 30; null until the first decodeString call.
     */
    public static char[] xorKey;
    // XOR-decodes an obfuscated string, building the key table on first use.
    public static String decodeString(String input) {
        if(xorKey == null) {
            int length = 32767; 
            char[] xorKeyTemp = new char[length];
            char key = 3;
            for(int i = 0; i < length; i++) {
                // Entries stay in 0..62, and the largest sum, 62 + 32767 + 30 = 32859, is far from
                // int overflow.
                key = (char)((key + (key ^ i) + 30) % 63);
                xorKeyTemp[i] = key;
            }
            xorKey = xorKeyTemp;
        }
        // An input longer than 32767 chars would index past the table and throw
        // ArrayIndexOutOfBoundsException.
        char[] stringChars = new char[input.length()];
        char[] inputChars = input.toCharArray();
        for(int i = 0; i < input.length(); i++) {
            // The array is zero-filled, so += just stores the XOR of input and key.
            stringChars[i] += (char)(inputChars[i] ^ xorKey[i]);
            // Never entered while seed keeps its initial value 0x1276.
            if((seed ^ 0x1276) != 0) {
                int c;
                do {
                    c = seed;
                } while(c + 65 != 66);
                while(true) { 
                    seed = (seed + c) % 50 + c;
                }
            }
        };
        return new String(stringChars);
    }
    /**
     * Both fragments are built with CompiledFragment.Builder from a type condition and a list of
     * possible types, so their fields apply only to objects matching those types. The nested
     * fragment takes its children wholesale from NodeFragmentSelections.
     */
    public static final List<CompiledSelection> selections = ArgumentSelections.withArgument(
        new CompiledArgument(
            decodeString(""), new CompiledVariable(decodeString("")), false),
        
        
                new CompiledField.Builder(
                    decodeString(""), NodeUnionType.companion.type()),
            
            
                CollectionsKt.listOf(
                    
                        new CompiledField.Builder(
                            decodeString(""), new CompiledNotNullType(CommonScalarType.companion.customScalarType())).build(),
                    
                        new CompiledFragment.Builder(
                            decodeString(""), CollectionsKt.listOf(decodeString(""))).
                            selections(
                                CollectionsKt.listOf(
                                    
                                        new CompiledField.Builder(
                                            decodeString(""), new CompiledNotNullType(NestedScalarType.companion.type())).build(),
                                    
                                        new CompiledField.Builder(
                                            decodeString(""), NestedUnionType.companion.type()).
                                            selections(
                                                CollectionsKt.listOf(
                                                    
                                                        new CompiledField.Builder(
                                                            decodeString(""), new CompiledNotNullType(CommonScalarType.companion.customScalarType())).build(),
                                                    
                                                        new CompiledFragment.Builder(
                                                            decodeString(""), CollectionsKt.listOf(decodeString(""))).
                                                                selections(NodeFragmentSelections.selections).build()
                                                                )).build()
                                        
                                        )).build()
                                ));
}
