/*
 * Inflates the game handle layout and binds each of its thirteen child views to a final field at
 * construction. If any view is missing, it fails at once with that view's resource name. inflate
 * is the entry point: it inflates without attaching, adds the root to the parent if asked, and the
 * private constructor resolves every id against that root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.nfgsdk.R;

/** Binding of layout identity_fragment, the game handle screen. */
public final class IdentityFragmentBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar handleToolbar;

    @NonNull
    public final TextView handleTitle;

    @NonNull
    public final TextView handleDesc;

    @NonNull
    public final FrameLayout handleEntryContainer;

    @NonNull
    public final TextInputLayout handleTextInputLayout;

    @NonNull
    public final TextInputEditText handleInputField;

    @NonNull
    public final TextView handleHelperText;

    @NonNull
    public final TextView handleTextCounter;

    @NonNull
    public final Button suggestHandleButton;

    @NonNull
    public final TextView learnMoreButton;

    @NonNull
    public final Button handleCreationButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ProgressBar loadingView;

    private IdentityFragmentBinding(@NonNull View rootView) {
        // The cast expects the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        this.rootView = (FrameLayout) rootView;
        // Each result is cast to the type of the field it is assigned to, so an id whose view has
        // another type fails with ClassCastException. Every lookup goes through require, so no
        // field is ever null.
        handleToolbar = require(rootView, R.id.handle_toolbar);
        handleTitle = require(rootView, R.id.handle_title);
        handleDesc = require(rootView, R.id.handle_desc);
        handleEntryContainer = require(rootView, R.id.handle_entry_container);
        handleTextInputLayout = require(rootView, R.id.handle_text_input_layout);
        handleInputField = require(rootView, R.id.handle_input_field);
        handleHelperText = require(rootView, R.id.handle_helper_text);
        handleTextCounter = require(rootView, R.id.handle_text_counter);
        suggestHandleButton = require(rootView, R.id.suggest_handle_button);
        learnMoreButton = require(rootView, R.id.learn_more_button);
        handleCreationButton = require(rootView, R.id.handle_creation_button);
        loadingIndicator = require(rootView, R.id.loading_indicator);
        loadingView = require(rootView, R.id.loading_view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the inflated root itself rather than the parent,
        // while the parent still supplies layout params. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.identity_fragment, parent, false);
        if (attachToParent) {
            // attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return new IdentityFragmentBinding(root);
    }

    /** The child view with this id; a missing one fails with its resource name. */
    private static <T extends View> T require(View rootView, int id) {
        // Searches below the root for a view with this id.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // getResourceName gives the full package-qualified name, so the error names the
            // missing view.
            throw new NullPointerException(rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
