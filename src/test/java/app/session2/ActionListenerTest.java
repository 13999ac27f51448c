/*
 * Checks that creating an ActionListener registers one receiver for ActionReceiver.ACTION, that
 * delivering that broadcast replaces it with a new receiver instance, and that stopAction leaves
 * no receiver registered.
 */
package app.session2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActionListenerTest {
    /**
     * Asks the shadow application which registered receivers match an intent with the action.
     */
    private List<BroadcastReceiver> receivers(Application app) {
        return shadowOf(app).getReceiversForIntent(new Intent(ActionReceiver.ACTION));
    }

    @Test
    public void theBroadcastRestartsTheAction() {
        Application app = RuntimeEnvironment.getApplication();
        ActionListener listener = new ActionListener(app);
        BroadcastReceiver first = receivers(app).get(0);

        // setPackage limits the broadcast to this app, and idling the main looper delivers it
        // before the receivers are counted again.
        app.sendBroadcast(new Intent(ActionReceiver.ACTION).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, receivers(app).size());
        assertNotSame(first, receivers(app).get(0));

        listener.stopAction();
        assertTrue(receivers(app).isEmpty());
    }
}
