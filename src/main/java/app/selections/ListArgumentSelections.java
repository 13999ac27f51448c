/*
 * Builds a static Apollo compiled selection tree for a non-null field whose single argument is an
 * input object. That argument is given as a map with one variable-bound entry and one literal
 * entry, and all names come from decodeString. Inside the field,
 * SelectionListHelper.withSelections pairs a list-typed field builder with its one scalar child.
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
import app.graphql.selections.SelectionListHelper;
import app.graphql.types.ListEntryScalarType;
import app.graphql.types.ListEntryType;
import app.graphql.types.ListResultType;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public abstract class ListArgumentSelections {
    /**
     * Decode table for this class, built with the step constant + 8; null until the first
     * decodeString call fills it.
     */
    public static char[] xorKey;
    // XOR-decodes an obfuscated string, building the key table on first use.
    public static String decodeString(String input) {
        if(xorKey == null) {
            int length = 32767; 
            char[] xorKeyTemp = new char[length];
            char key = 3;
            for(int i = 0; i < length; i++) {
                // With key < 63 and i < 32767 the sum tops out at 62 + 32767 + 8 = 32837, and % 63
                // keeps every entry in 0..62.
                key = (char)((key + (key ^ i) + 8) % 63);
                xorKeyTemp[i] = key;
            }
            xorKey = xorKeyTemp;
        }
        // An input over 32767 chars would overrun the table and throw
        // ArrayIndexOutOfBoundsException.
        char[] stringChars = new char[input.length()];
        char[] inputChars = input.toCharArray();
        for(int i = 0; i < input.length(); i++) {
            // Zero-filled output, so += stores the XOR of input and key.
            stringChars[i] += (char)(inputChars[i] ^ xorKey[i]);
        };
        return new String(stringChars);
    }
    /**
     * Kotlin's mapOf with several pairs keeps insertion order, so the variable-bound entry
     * precedes the literal one in the argument value. The CompiledVariable part is resolved from
     * the operation's variables at execution, while the literal entry is fixed when the class
     * initialises.
     */
    public static final List<CompiledSelection> selections = ArgumentSelections.withArgument(
        new CompiledArgument(
            decodeString(""), MapsKt.mapOf(
                
                    TuplesKt.to(decodeString(""), 
                    new CompiledVariable(decodeString("")))
                ,
                
                    TuplesKt.to(decodeString(""), decodeString(""))
                ), false),
        
        
                new CompiledField.Builder(
                    decodeString(""), new CompiledNotNullType(ListResultType.companion.type())),
            
            
                SelectionListHelper.withSelections(
                    new CompiledField.Builder(
                    decodeString(""), new CompiledListType(ListEntryType.companion.type())),
                    
                    
                        CollectionsKt.listOf(
                            
                                new CompiledField.Builder(
                                    decodeString(""), ListEntryScalarType.companion.type()).build()
                                ))
            );
}
