/*
 * Inflates the menu layout into a running activity and checks its discovery page view.
 */
package databinding;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ComposeView;

import com.netflix.nfgsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The menu's real layout, with its Compose discovery page, inflates and attaches under the SDK theme. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentBindingTest {
    @Test
    public void theMenuLayoutAttachesItsComposeDiscoveryPage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create(), because AppCompatActivity checks for an AppCompat
        // theme in onCreate and throws without one.
        controller.get().setTheme(R.style.Theme_NetflixSdk);
        // visible() attaches the window. The content view set afterwards is attached at once, so
        // isAttachedToWindow can be true.
        AppCompatActivity activity = controller.create().start().resume().visible().get();

        activity.setContentView(R.layout.menu_fragment);
        View page = activity.findViewById(R.id.game_discovery_page);

        assertTrue(page instanceof ComposeView);
        assertTrue(page.isAttachedToWindow());
    }
}
