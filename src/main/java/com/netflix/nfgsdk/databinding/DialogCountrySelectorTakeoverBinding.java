/*
 * Holds the three views passed to its constructor. getRoot returns the constraint layout root,
 * which is the view to set as content.
 */
package com.netflix.nfgsdk.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of layout dialog_country_selector_takeover; the country picker looks the views up and builds it. */
public final class DialogCountrySelectorTakeoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The constructor does no lookup and no null check, so the caller must pass views it has
     * already found.
     */
    public DialogCountrySelectorTakeoverBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
