package app.selections;

import app.graphql.selections.SelectionListHelper;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledGraphQL;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of CreateAutoLoginTokenMutation: one field, a string, read by StringValueAdapter2, with one
 * argument for its variable. The names are hidden; the fields below it are not in the tree.
 */
public abstract class InputMutationSelections {
    public static final List<CompiledSelection> root = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new CompiledNotNullType(CompiledGraphQL.CompiledStringType))
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false)))
                    .build());
}
