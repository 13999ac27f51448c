/*
 * Checks two pieces of the SDK's UI plumbing under Robolectric: the result holder that suspends a
 * flow until a result arrives for that flow's key, and the two-button service dialog built by
 * AlertDialogFactory. The first test runs the suspending wait inside runBlocking, and its start
 * callback posts the results itself, so no activity is needed. The second test shows the dialog,
 * clicks one button, shows it again and sends Escape, draining the main looper after each input so
 * that posted handlers run before the list is checked.
 */
package com.netflix.mediaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.netflix.mediaclient.ui.widget.AlertDialogFactory;
import com.netflix.mediaclient.ui.widget.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkUiFrameworkTest {
    @Test
    public void aFlowWaitsUntilTheActivityWithItsKeyNotifiesItsResult() throws InterruptedException {
        List<String> started = new ArrayList<>();
        // The start callback must later receive exactly this generated key, and the flow's result
        // is registered under it.
        String key = NetflixActivitySessionKeyGenerator.INSTANCE.generate("flow");

        // runBlocking with an empty context runs the suspending wait on this thread, and the
        // continuation is passed straight through, so result is whatever value resumes the wait.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                NetflixActivityResultHolder.INSTANCE.waitForNetflixActivityResult(key, startedKey -> {
                    started.add(startedKey);
                    // A result for an unrelated key must not resume this wait; if it did, result
                    // would be EndWithMissingResult and the assertSame below would fail.
                    NetflixActivityResultHolder.INSTANCE.notifyResult("another key", NetflixActivityResult.EndWithMissingResult.INSTANCE);
                    // The result is posted from inside the start step itself, and the wait must
                    // still complete with it.
                    NetflixActivityResultHolder.INSTANCE.notifyResult(startedKey, NetflixActivityResult.EndUiFlow.INSTANCE);
                    return Unit.INSTANCE;
                }, continuation));

        // A single entry shows the start callback ran once and got the generated key unchanged.
        assertEquals(List.of(key), started);
        assertSame(NetflixActivityResult.EndUiFlow.INSTANCE, result);
    }

    @Test
    public void theServiceDialogRunsItsButtonAndEscapeHandlers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> ran = new ArrayList<>();
        // Arguments run title, message, positive label and action, negative label and action, then
        // the escape action; each action records a tag, so the list shows which actions ran and in
        // what order.
        AlertDialogFactory.TwoButtonAlertDialogDescriptor descriptor = new AlertDialogFactory.TwoButtonAlertDialogDescriptor(
                "Title", "Message", "Retry", () -> ran.add("retry"), "Log out", () -> ran.add("logout"), () -> ran.add("escape"));

        UpdateDialog dialog = AlertDialogFactory.createDialog(activity, new Handler(Looper.getMainLooper()), descriptor).create();
        dialog.show();
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is "Log out"; "Retry" is never pressed, so "retry" must not appear
        // in the list.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Clicking an AlertDialog button dismisses it, so the dialog is shown again before the
        // Escape key can reach it.
        dialog.show();
        // Both the down and the up event are sent, and "escape" must be recorded only once for the
        // pair.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ESCAPE));
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("logout", "escape"), ran);
    }
}
