/*
 * Builds, at class load, a root selection list with three entries. The first is a non-null
 * custom-scalar field. The second is an inline fragment with twelve possible type names whose
 * selections are RootFieldSelections.rootFields. The third is an object field with three
 * variable-bound arguments. That object field's children are a non-null scalar, a list of non-null
 * items, and a non-null object with four scalar fields; each list item selects a scalar plus an
 * inline fragment that reuses UnionSelections.selections. The innermost lists are built first, so
 * each builder's selections call gets a finished list. Reading another class's selections field
 * runs that class's static initializer first.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;

import app.graphql.types.ExtraScalar;
import app.graphql.types.ListItemType;
import app.graphql.types.SecondaryScalar;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.UmberObjectType;
import app.graphql.types.QueriedObjectType;
import app.graphql.types.ExtraScalarRef;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ListSelections {
    public static final List selections;

    static {
        // axiom2 will hold the three children of the field that takes arguments, and
        // listSelectionsBaseDepth3 the four children of the non-null object field stored at
        // axiom2[2].
        CompiledField[] axiom2 = new CompiledField[3];
        CompiledField[] listSelectionsBaseDepth3 = new CompiledField[4];
        CustomScalarTypeRef fooLabel = CustomScalarType01.companion;
        CompiledNotNullType bar = new CompiledNotNullType(fooLabel.customScalarType());
        String name = decodeString("");
        CompiledField levelOfDepth4 = new CompiledField.Builder(name, bar).build();
        List list = CollectionsKt.listOf(decodeString(""));
        String s = decodeString("");
        // Reading UnionSelections.selections starts that class's initialization, which itself
        // reads ResponseSelections.selections; a chain leading back to ListSelections would find
        // its selections still null.
        CompiledFragment foo2 = new CompiledFragment.Builder(s, list).selections(UnionSelections.selections).build();
        // itemSelections is the selection set applied to each element of the list field at
        // axiom2[1].
        List itemSelections = CollectionsKt.listOf(new CompiledSelection[]{levelOfDepth4, foo2});

        CustomScalarType bar45 = fooLabel.customScalarType();
        String obligation = decodeString("");
        // The first two entries are nullable custom scalars and the last two are non-null
        // ExtraScalar types, in this array order.
        listSelectionsBaseDepth3[0] = new CompiledField.Builder(obligation, bar45).build();

        CustomScalarType bar45A = fooLabel.customScalarType();
        String someObj = decodeString("");
        listSelectionsBaseDepth3[1] = new CompiledField.Builder(someObj, bar45A).build();

        ExtraScalarRef fooAccumuler = ExtraScalar.instance;
        CompiledNotNullType type = new CompiledNotNullType(fooAccumuler.getCustomScalarType());
        String someObjG = decodeString("");
        listSelectionsBaseDepth3[2] = new CompiledField.Builder(someObjG, type).build();

        CompiledNotNullType type2 = new CompiledNotNullType(fooAccumuler.getCustomScalarType());
        String someObjGUIDPrefixBase = decodeString("");
        listSelectionsBaseDepth3[3] = new CompiledField.Builder(someObjGUIDPrefixBase, type2).build();
        List foo5 = CollectionsKt.listOf(listSelectionsBaseDepth3);

        CompiledNotNullType bar48 = new CompiledNotNullType(SecondaryScalar.instance.getType());
        String obsessionFive = decodeString("");
        axiom2[0] = new CompiledField.Builder(obsessionFive, bar48).build();

        // The item type is non-null inside a nullable list, so the list may be absent but none of
        // its elements may be null.
        CompiledListType type3 = new CompiledListType(new CompiledNotNullType(ListItemType.instance.getType()));
        String typeThree = decodeString("");
        axiom2[1] = new CompiledField.Builder(typeThree, type3).selections(itemSelections).build();

        CompiledNotNullType type4 = new CompiledNotNullType(UmberObjectType.factory.getType());
        String obsession2 = decodeString("");
        axiom2[2] = new CompiledField.Builder(obsession2, type4).selections(foo5).build();
        List foo6 = CollectionsKt.listOf(axiom2);

        CompiledNotNullType typeNumber1 = new CompiledNotNullType(fooLabel.customScalarType());
        String objVeritas = decodeString("");
        CompiledField leadingField = new CompiledField.Builder(objVeritas, typeNumber1).build();
        // These twelve names form the fragment's possible-types list, kept in the order written.
        List typeConditions = CollectionsKt.listOf(new String[]{decodeString(""), decodeString(""), decodeString(""), decodeString(""),
                decodeString(""), decodeString(""), decodeString(""), decodeString(""), decodeString(""),
                decodeString(""), decodeString(""), decodeString("")});

        String objVeritasM = decodeString("");
        CompiledFragment rootFragment = new CompiledFragment.Builder(objVeritasM, typeConditions).selections(RootFieldSelections.rootFields).build();
        ObjectType typeNumber2 = QueriedObjectType.companion.getType();
        String objVeritasMLabel = decodeString("");

        // The builder is held in a local so that arguments and selections can both be added before
        // build.
        CompiledField.Builder fieldBuilder = new CompiledField.Builder(objVeritasMLabel, typeNumber2);
        CompiledVariable variable = new CompiledVariable(decodeString(""));
        String variableLabel = decodeString("");
        // Each argument binds a name to a CompiledVariable, so its value comes from the
        // operation's variables; false keeps it out of the key arguments.
        CompiledArgument argument = new CompiledArgument(variableLabel, variable, false);
        CompiledVariable variable2 = new CompiledVariable(decodeString(""));
        String variableLabel2 = decodeString("");
        CompiledArgument argument2 = new CompiledArgument(variableLabel2, variable2, false);
        CompiledVariable variable3 = new CompiledVariable(decodeString(""));
        String variableSomeObj = decodeString("");
        CompiledArgument argument3 = new CompiledArgument(variableSomeObj, variable3, false);
        // The argument list handed to the builder keeps this array's order.
        CompiledArgument[] sotera = new CompiledArgument[]{argument, argument2, argument3};
        List argumentList = CollectionsKt.listOf(sotera);
        CompiledField selectionsObject = fieldBuilder.arguments(argumentList).selections(foo6).build();
        // The final order is the leading scalar, then the root fragment, then the argument-bearing
        // object field.
        List rootSelections = CollectionsKt.listOf(new CompiledSelection[]{leadingField, rootFragment, selectionsObject});

        selections = rootSelections;
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // Adds 50 in the recurrence, giving this class its own table with entries in
                // 0..62.
                k = (k + (k ^ i) + 50) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            // Each char is XORed with the entry at its index; decoded starts zero-filled, so the
            // addition of current changes nothing.
            int keyIndex = (key[value] ^ decodeTable[value]);
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
