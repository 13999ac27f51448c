package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The selections of a fragment whose fields the tree does not show: none are listed. */
public abstract class PhotoFragment {
    public static final List<CompiledSelection> selections = CollectionsKt.emptyList();
}
