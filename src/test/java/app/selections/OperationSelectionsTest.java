/*
 * Goes through each root selections class in ROOTS, reads every public static List field by
 * reflection, and walks the selection tree depth first. It asserts that no list or entry is null
 * and that every CompiledField reports a raw type. Fragments carry no type of their own, so only
 * their child selections are walked. Failure messages name the root class only, not the field or
 * the path inside it.
 */
package app.selections;

import static org.junit.Assert.assertNotNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;

public class OperationSelectionsTest {
    // The root selections that the operations name, each built from the schema type holders
    private static final Class<?>[] ROOTS = {
        app.graphql.selections.NoArgsQuerySelections.class, app.graphql.selections.PageQuery2Selections.class,
        app.graphql.selections.QuerySelections.class, ArgumentedQuerySelections.class, DetailSelections.class,
        EmptySelections.class, FeedSelections.class, FieldSelections.class, FragmentSelectionFields.class,
        FragmentSelections.class, HeroWithFriendsSelections.class, InputMutationSelections.class,
        IntArgSelections.class, InterfaceSelections.class, ItemSelections.class, ItemSelections2.class,
        ListArgumentSelections.class, ListSelectionFields.class, ListSelections.class, ListingSelections.class,
        MapArgumentSelections.class, MediaSelections.class, MutationSelections.class, NodeSelections2.class,
        ObjectSelections.class, PageSelections.class, PostSelections.class, ProfileSelections.class,
        ProfileSelections2.class, QueryRootFields.class, ReviewSelections.class, RootQuerySelections.class,
        SaveSlotSelections.class, SearchSelections.class, SearchSelections2.class, SearchSelections3.class,
        SingleFieldSelections.class, SubmitSelections.class, SummarySelections.class, UnionFragmentFields.class,
        UnionSelectionFields.class, UserSelections.class, UserSelections2.class, UserSelections3.class,
        ViewerSelections.class,
    };

    @Test
    public void everyFieldOfTheOperationsRootSelectionsHasAType() throws Exception {
        // Reading a static field with get(null) initializes its class first, so each root's static
        // lists are built during this loop.
        for (Class<?> root : ROOTS) {
            // getFields returns only public fields, inherited ones included, so a non-public
            // static list is never checked.
            for (Field field : root.getFields()) {
                // Only static fields whose type is List or a subtype are walked, because get(null)
                // cannot read an instance field.
                if (Modifier.isStatic(field.getModifiers()) && List.class.isAssignableFrom(field.getType())) {
                    walk(root.getSimpleName(), (List<?>) field.get(null));
                }
            }
        }
    }

    private static void walk(String where, List<?> selections) {
        assertNotNull(where, selections);
        for (Object selection : selections) {
            assertNotNull(where, selection);
            // Any entry that is not a CompiledField is cast to CompiledFragment, so another
            // selection kind fails with ClassCastException rather than with an assertion.
            if (selection instanceof CompiledField) {
                // The recursion stops at leaf fields, whose getSelections list is empty.
                assertNotNull(where, ((CompiledField) selection).getType().rawType());
                walk(where, ((CompiledField) selection).getSelections());
            } else {
                walk(where, ((CompiledFragment) selection).getSelections());
            }
        }
    }
}
