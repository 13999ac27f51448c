/*
 * Inflates the notification binding into a FrameLayout and checks the resulting tree and the
 * title's text colour.
 */
package app.achievements.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationBindingTest {
    @Test
    public void inflatesTheNotificationIntoItsParentAndBindsTitleAndBody() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);

        NotificationBinding binding = NotificationBinding.inflate(LayoutInflater.from(context), parent);

        // The binding's root is the parent itself, and the inflate adds exactly one child: a
        // column that holds the title, then the body.
        assertSame(parent, binding.getRoot());
        assertEquals(1, parent.getChildCount());
        ViewGroup column = (ViewGroup) parent.getChildAt(0);
        assertSame(binding.titleView, column.getChildAt(0));
        assertSame(binding.bodyView, column.getChildAt(1));
        // 0xFFFFFFFF is opaque white in the platform's ARGB colour ints.
        assertEquals(0xFFFFFFFF, binding.titleView.getCurrentTextColor());
    }
}
