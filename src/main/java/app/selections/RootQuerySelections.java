package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of AchievementsQuery: one field, a list of objects, read by ItemListAdapter. The
 * names are hidden; the fields below it are not in the tree.
 */
public abstract class RootQuerySelections {
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(new ObjectType.Builder(SelectionListHelper.decodeString("")).build()))))
                    .build());
}
