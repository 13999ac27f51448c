/*
 * Builds a constant list of twelve selections: four scalar fields, an object field with two scalar
 * children, a custom-scalar field, a union-typed field with its own fragments, and five inline
 * fragments whose children come from other selection classes. The union field's children are a
 * non-null scalar and three inline fragments, which take their selections from
 * ConditionalSelections, NestedFragmentSelections and SingleFieldSet. Each such read of another
 * class's static selections field initializes that class before this block continues. Any of those
 * classes that read ResponseSelections.selections during its own initialization would see null.
 * Names and type conditions all pass through this class's decodeString.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

import app.graphql.types.SecondaryScalar;
import app.graphql.types.RequiredScalar;
import app.graphql.types.PairObjectType;
import app.graphql.types.RequiredScalarRef;
import app.graphql.types.CustomScalarType01;
import app.graphql.types.CustomScalarTypeRef;
import app.graphql.types.FragmentUnionType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ResponseSelections {
    public static final List selections;

    static {
        // fields becomes pairFields, the two nullable children of the PairObjectType field built
        // later as finalObligation1.
        CompiledField[] fields = new CompiledField[2];
        CustomScalarType type = SecondaryScalar.instance.getType();
        String name = decodeString("");
        fields[0] = new CompiledField.Builder(name, type).build();
        CustomScalarTypeRef scalarRef = CustomScalarType01.companion;
        CustomScalarType type2 = scalarRef.customScalarType();
        String name2 = decodeString("");
        fields[1] = new CompiledField.Builder(name2, type2).build();
        List pairFields = CollectionsKt.listOf(fields);
        // outerField1 comes first in the union field's selection list, so it is requested whatever
        // member type the union resolves to.
        CompiledNotNullType type3 = new CompiledNotNullType(scalarRef.customScalarType());
        String name3 = decodeString("");
        CompiledField outerField1 = new CompiledField.Builder(name3, type3).build();

        List al = CollectionsKt.listOf(decodeString(""));

        String name4 = decodeString("");
        // Each fragment here pairs a type condition with a one-entry possible-types list, and
        // takes its children from another class's static list.
        CompiledFragment foo1 = new CompiledFragment.Builder(name4, al).selections(ConditionalSelections.selections).build();

        List al2 = CollectionsKt.listOf(decodeString(""));
        String name5 = decodeString("");
        CompiledFragment foo2 = new CompiledFragment.Builder(name5, al2).selections(NestedFragmentSelections.selections).build();
        List al3 = CollectionsKt.listOf(decodeString(""));
        String name6 = decodeString("");
        CompiledFragment foo3 = new CompiledFragment.Builder(name6, al3).selections(SingleFieldSet.selections).build();

        // The plain field comes first, then the three fragments; this list becomes the children of
        // finalObligation3.
        List unionSelections = CollectionsKt.listOf(new CompiledSelection[]{outerField1, foo1, foo2, foo3});

        CompiledNotNullType type6 = new CompiledNotNullType(scalarRef.customScalarType());
        String name8 = decodeString("");
        CompiledField outerField2 = new CompiledField.Builder(name8, type6).build();

        // requiredRef serves both outerField3 and outerField4, and each gets its own non-null
        // wrapper.
        RequiredScalarRef requiredRef = RequiredScalar.instance;
        CompiledNotNullType type7 = new CompiledNotNullType(requiredRef.getType());
        String name9 = decodeString("");
        CompiledField outerField3 = new CompiledField.Builder(name9, type7).build();

        CompiledNotNullType type8 = new CompiledNotNullType(requiredRef.getType());
        String name10 = decodeString("");
        CompiledField outerField4 = new CompiledField.Builder(name10, type8).build();

        // outerField5 uses the unwrapped type, so unlike outerField2 it may be null in the
        // response.
        CustomScalarType type9 = scalarRef.customScalarType();
        String name11 = decodeString("");
        CompiledField outerField5 = new CompiledField.Builder(name11, type9).build();

        ObjectType type13 = PairObjectType.instance.getType();
        String name12 = decodeString("");
        CompiledField finalObligation1 = new CompiledField.Builder(name12, type13).selections(pairFields).build();

        CustomScalarType type14 = scalarRef.customScalarType();
        String name13 = decodeString("");
        CompiledField finalObligation2 = new CompiledField.Builder(name13, type14).build();

        UnionType type16 = FragmentUnionType.companion.getType();
        String name14 = decodeString("");
        // The union-typed field takes unionSelections as its children, so which fragment
        // contributes fields depends on the member type whose condition matches.
        CompiledField finalObligation3 = new CompiledField.Builder(name14, type16).selections(unionSelections).build();

        List al17 = CollectionsKt.listOf(decodeString(""));
        String name15 = decodeString("");
        CompiledFragment foo4 = new CompiledFragment.Builder(name15, al17).selections(InlineFragmentSelections.selections).build();

        List al18 = CollectionsKt.listOf(decodeString(""));
        String name16 = decodeString("");
        // UnionFieldSelections exposes its list as unionFields, not as selections.
        CompiledFragment foo5 = new CompiledFragment.Builder(name16, al18).selections(UnionFieldSelections.unionFields).build();

        List al22 = CollectionsKt.listOf(decodeString(""));
        String name17 = decodeString("");
        CompiledFragment foo6 = new CompiledFragment.Builder(name17, al22).selections(ArgumentFieldSelections.selections).build();

        List al24 = CollectionsKt.listOf(decodeString(""));
        String name18 = decodeString("");
        CompiledFragment foo7 = new CompiledFragment.Builder(name18, al24).selections(PlainFieldSelections.selections).build();

        List al26 = CollectionsKt.listOf(decodeString(""));
        String name19 = decodeString("");
        CompiledFragment foo8 = new CompiledFragment.Builder(name19, al26).selections(GamerQueryFields.selections).build();

        // The twelve entries are ordered outerField2 to outerField5, then finalObligation1 to
        // finalObligation3, then the fragments foo4 to foo8.
        selections = CollectionsKt.listOf(new CompiledSelection[]{outerField2, outerField3, outerField4, outerField5, finalObligation1, finalObligation2, finalObligation3, foo4, foo5, foo6, foo7, foo8});
    }

    public static char[] decodeTable;

    // XORs each character with a lazily built key table
    public static String decodeString(String str) {
        if (decodeTable == null) {
            decodeTable = new char[32767];

            char c;
            for(int i = 0, k = 3; i < 32767; ++i) {
                // Adds 98, so this table differs from those of the other classes; its entries stay
                // within 0..62.
                k = (k + (k ^ i) + 98) % 63;
                c = (char)k;
                decodeTable[i] = c;
            }
        }

        char[] decoded = new char[str.length()];
        char[] key = str.toCharArray();

        for(int value = 0; value < str.length(); ++value) {
            // As in each copy, every char is XORed with the entry at its own index, and a zero
            // current leaves the result unchanged.
            int keyIndex = (key[value] ^ decodeTable[value]);
            char current = decoded[value];
            keyIndex+= current;
            char result = (char)keyIndex;
            decoded[value] = result;
        }

        return new String(decoded);
    }
}
