package app.theme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.graphics.ColorUtils;

import com.netflix.mediaclient.ui.ScreenHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AppThemeTest {
    // The roles that the theme leaves to Material's scheme come from the light scheme under the light theme.
    @Test
    public void theLightThemeHasALightBackground() throws Exception {
        ScreenHost activity = Robolectric.buildActivity(ScreenHost.class).setup().get();
        ComposeView view = new ComposeView(activity);
        activity.setContentView(view);
        ColorScheme[] scheme = new ColorScheme[1];
        view.setContent((composer, changed) -> {
            AppTheme.INSTANCE.ThemeContent(false, (theme, inner, innerChanged) -> {
                scheme[0] = MaterialTheme.INSTANCE.getColorScheme(inner, 6);
                return Unit.INSTANCE;
            }, composer, 0, 0);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();

        // Compose's colour getter has a mangled name; an sRGB colour packs its ARGB in the upper 32 bits.
        int background = (int) ((long) ColorScheme.class.getMethod("getBackground-0d7_KjU").invoke(scheme[0]) >>> 32);
        assertTrue(ColorUtils.calculateLuminance(background) > 0.5);
    }
}
