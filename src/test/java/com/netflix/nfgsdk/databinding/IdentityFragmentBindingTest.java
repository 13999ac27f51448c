/*
 * Inflates the identity screen's binding and the item binding under the SDK theme.
 */
package com.netflix.nfgsdk.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.nfgsdk.R;

import databinding.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The libraries' views (AppCompat, Material, ConstraintLayout) inflate under the SDK theme. */
@RunWith(RobolectricTestRunner.class)
public class IdentityFragmentBindingTest {
    @Test
    public void inflatesTheHandleScreenAndTheAccessButtonUnderTheSdkTheme() {
        // The application context has no such theme, so it is wrapped. Library views that check
        // the theme while inflating need it.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_NetflixSdk));

        IdentityFragmentBinding binding = IdentityFragmentBinding.inflate(inflater, null, false);

        // getEditText returns the EditText nested inside the layout. The same instance shows the
        // binding's field is that child.
        assertSame(binding.handleInputField, binding.handleTextInputLayout.getEditText());
        View button = ItemAdapter.inflate(inflater).getRoot();
        // Comparing classes with assertSame demands exactly ConstraintLayout, not a subclass.
        assertSame(ConstraintLayout.class, button.getClass());
    }
}
