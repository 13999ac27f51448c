package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of SubmitMutation2: one field, a nullable list of objects, read by
 * NullableItemListAdapter, with one argument for its variable. The names are hidden; the fields below
 * it are not in the tree.
 */
public abstract class SubmitSelections {
    public static final List<CompiledSelection> root = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new CompiledListType(new CompiledNotNullType(new ObjectType.Builder(SelectionListHelper.decodeString("")).build())))
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false)))
                    .build());
}
