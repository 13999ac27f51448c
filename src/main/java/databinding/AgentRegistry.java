/*
 * View binding for the PIN dialog. It keeps the dialog's ConstraintLayout root and five child
 * views, each set once in the constructor and final after that.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netflix.mediaclient.ui.widget.NetflixTextView;

/** Binding of layout pin_dialog; ProfilePinDialogFragment looks the views up and builds it. */
public final class AgentRegistry implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so getRoot returns it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar dialogPinProgressSpinner;

    @NonNull
    public final NetflixTextView pinForgot;

    @NonNull
    public final ImageView pinIcInputError;

    @NonNull
    public final EditText pinInput;

    @NonNull
    public final NetflixTextView pinMessage;

    public AgentRegistry(@NonNull ConstraintLayout rootView, @NonNull ProgressBar dialogPinProgressSpinner,
            @NonNull NetflixTextView pinForgot, @NonNull ImageView pinIcInputError, @NonNull EditText pinInput,
            @NonNull NetflixTextView pinMessage) {
        this.rootView = rootView;
        this.dialogPinProgressSpinner = dialogPinProgressSpinner;
        this.pinForgot = pinForgot;
        this.pinIcInputError = pinIcInputError;
        this.pinInput = pinInput;
        this.pinMessage = pinMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
