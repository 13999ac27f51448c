package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of RegisterPushConsentMutation: one field, an object, read by ObjectWrapperAdapter5, with
 * one argument for each of its 2 variables. The names are hidden; the fields below it are not in the
 * tree.
 */
public abstract class EmptySelections {
    public static final List<CompiledSelection> root = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new CompiledNotNullType(new ObjectType.Builder(SelectionListHelper.decodeString("")).build()))
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false),
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false)))
                    .build());
}
