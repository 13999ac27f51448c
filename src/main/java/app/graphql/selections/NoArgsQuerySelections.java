package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.ObjectType;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * The root selection of AccountQuery: one field, a nullable object, read by NullableObjectAdapter2,
 * with one argument for its variable. The names are hidden; the fields below it are not in the tree.
 */
public abstract class NoArgsQuerySelections {
    public static final List<CompiledSelection> root = CollectionsKt.listOf(
            new CompiledField.Builder(SelectionListHelper.decodeString(""), new ObjectType.Builder(SelectionListHelper.decodeString("")).build())
                    .arguments(CollectionsKt.listOf(
                            new CompiledArgument(SelectionListHelper.decodeString(""), new CompiledVariable(SelectionListHelper.decodeString("")), false)))
                    .build());
}
