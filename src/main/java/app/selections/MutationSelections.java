package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of ProfileSwitchMutation: one field, a nullable object, read by
 * OptionalObjectWrapperAdapter, with one argument for each of its 3 variables. The names are hidden;
 * the fields below it are not in the tree.
 */
public abstract class MutationSelections {
    public static final List<CompiledSelection> selections = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new ObjectType.Builder(SelectionListHelper.decodeString("")).build())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false),
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false),
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false)))
                    .build());
}
