/*
 * Robolectric tests for the achievement popup and for the presenter that builds notification views
 * from unlocked achievements. One presenter over a NotificationContainer serves every test. The
 * tests check that the popup shows over an activity and empties on dismiss. They also check the
 * texts for one unlock against a batch, and that a click reports the batch only once.
 */
package app.achievements.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AchievementPresenterTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AchievementPresenter presenter = new AchievementPresenter(new NotificationContainer(context));

    private static Achievement unlocked(String id, String title) {
        // Only the id and title vary; the description and the status arguments are fixed, so the
        // texts under test depend on the title alone.
        return new Achievement(id, title, "", null, new AchievementStatus.Unlocked(null, false));
    }

    @Test
    public void thePopupShowsOverTheCurrentActivityAndEmptiesOnDismiss() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AchievementPopup popup = new AchievementPopup(activity);

        popup.show(activity);
        ((ViewGroup) popup.getContentView()).addView(new View(activity));

        assertTrue(popup.isShowing());
        popup.dismiss();
        // The view added after show is removed by dismiss, leaving the content view with no
        // children.
        assertEquals(0, ((ViewGroup) popup.getContentView()).getChildCount());
    }

    @Test
    public void oneUnlockShowsItsTitleUnderTheSingleHeading() {
        AchievementNotificationView view = presenter.createNotification(
                context, Arrays.asList(unlocked("a1", "First steps")), list -> Unit.INSTANCE);

        // With one achievement, the title is the fixed single heading and the body is that
        // achievement's own title.
        assertEquals("Achievement unlocked", view.getBinding().titleView.getText().toString());
        assertEquals("First steps", view.getBinding().bodyView.getText().toString());
        // The view is created INVISIBLE, so building it does not show it.
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void aBatchShowsTheBatchedHeadingAndAClickHandsBackTheBatchOnce() {
        List<Achievement> batch = Arrays.asList(unlocked("a1", "One"), unlocked("a2", "Two"));
        List<List<Achievement>> clicked = new ArrayList<>();
        AchievementNotificationView view = presenter.createNotification(
                context, batch, list -> { clicked.add(list); return Unit.INSTANCE; });

        // With two achievements, the body carries the batched heading instead of any achievement's
        // title.
        assertEquals("New achievements unlocked", view.getBinding().bodyView.getText().toString());
        view.performClick();
        view.performClick();
        // The second click adds nothing: the handler runs once and gets the very list instance
        // that was passed in.
        assertEquals(1, clicked.size());
        assertSame(batch, clicked.get(0));
    }
}
