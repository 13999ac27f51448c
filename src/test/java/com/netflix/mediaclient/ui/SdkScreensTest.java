/*
 * Checks the SDK's screens under Robolectric without going through their activities. started runs
 * an SdkUiImpl flow until it suspends and returns the intent of the activity it started. Fragments
 * and dialogs are opened inside a fresh ScreenHost. View models are made with repositories built
 * by answering, which are proxies answering by method name from maps and optionally recording each
 * call's arguments. hostWith puts such a view model into the host's store before its fragment is
 * added. The checks cover sign-in, the reCAPTCHA disclaimer, the profile gate, the PIN dialog,
 * handle rules, the suggest tooltip, the error screen's variants and the achievements panel when
 * offline.
 */
package com.netflix.mediaclient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.session.AccessSession;
import com.cymeria.engine.framework.Launched;
import com.netflix.games.NetflixGames;
import com.netflix.mediaclient.StatusCode;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement;
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus;
import com.netflix.mediaclient.ui.achievements.AchievementsActivity;
import com.netflix.mediaclient.ui.achievements.AchievementsEpoxyController;
import com.netflix.mediaclient.ui.achievements.AchievementsState;
import com.netflix.mediaclient.ui.achievements.AchievementsFragment;
import com.netflix.mediaclient.ui.api.ProfileGateReason;
import com.netflix.mediaclient.ui.impl.SdkUiImpl;
import com.netflix.mediaclient.ui.auth.SdkAuthActivity;
import com.netflix.mediaclient.ui.auth.login.LoginDialogFragment;
import com.netflix.mediaclient.ui.auth.login.RecaptchaDisclaimer;
import com.netflix.mediaclient.ui.errors.SdkErrorActivity;
import com.netflix.mediaclient.ui.errors.SdkErrorFragment;
import com.netflix.mediaclient.ui.identity.IdentityFragment;
import com.netflix.mediaclient.ui.profiles_gate.ProfileView;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateFragment;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateRepository;
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateViewModel;
import com.netflix.mediaclient.ui.profiles_gate.pin.IProfilePinRepository;
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinViewModel;
import com.netflix.mediaclient.ui.identity.IdentityRepository;
import com.netflix.mediaclient.ui.identity.IdentityViewModel;
import com.netflix.mediaclient.servicemgr.interface_.user.HandleConfiguration;
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile;
import app.status.StatusCodes;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import com.netflix.mediaclient.ui.profiles_gate.pin.ProfilePinDialogFragment;
import com.netflix.nfgsdk.R;
import com.netflix.nfgsdk.internal.TestCredentials;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The SDK's screens. Each activity first runs the integrity check, which refuses here (and ends the process), so
 * the flows are followed to the activity they start, and each screen's content is opened as its activity opens
 * it past the check, in {@link ScreenHost}.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {
    private static ScreenHost host() {
        // setup() takes the activity through create, start and resume; every call makes a new
        // activity.
        return Robolectric.buildActivity(ScreenHost.class).setup().get();
    }

    private static View open(Fragment fragment) {
        // commitNow adds the fragment synchronously. The looper is then idled so posted work, such
        // as LiveData updates, runs before the view is returned.
        host().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.getView();
    }

    /** Runs the flow until it waits for its screen, and gives the screen's intent. */
    private static Intent started(Application application, Function1<Continuation<? super Unit>, Object> flow) {
        // UNDISPATCHED start on the Unconfined dispatcher runs the flow on this thread up to its
        // first suspension, so the activity has already been started when launch returns.
        Job job = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.UNDISPATCHED,
                (scope, continuation) -> flow.invoke(continuation));
        // The job must still be suspended, waiting for the screen to answer. It is then cancelled
        // so it does not stay pending after the test.
        assertTrue(job.isActive());
        job.cancel(null);
        // Started through the instrumentation of the application the SDK keeps.
        Instrumentation instrumentation = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(application.getBaseContext(), "mMainThread"), "getInstrumentation");
        // The intent is read from that Instrumentation's shadow rather than from the test
        // application's shadow.
        Intent intent = ReflectionHelpers.callInstanceMethod(shadowOf(instrumentation), "getNextStartedActivity");
        // The intent must resolve to an activity that the package manager knows.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        return intent;
    }

    @Test
    public void theUiFlowsWaitForTheScreensTheyStart() throws Exception {
        TestCredentials.install();
        Launched.startProviders();
        // The menu controller reached through the access session's services is expected to be an
        // SdkUiImpl.
        SdkUiImpl ui = (SdkUiImpl) ((AccessSession) NetflixGames.getInstance().getAccessApi()).getService().getServices().getMenuController();
        // The SDK keeps the application it was made with (the first test's, when another test made it).
        Application app = (Application) ui.getGameAppContext().context.getApplicationContext();

        assertEquals(SdkAuthActivity.class.getName(), started(app, ui::completeLoginPasswordUIFlow).getComponent().getClassName());
        Intent gate = started(app, c -> ui.completeShowProfileGateFlow(ProfileGateReason.currentProfileIncomplete, c));
        assertEquals(SdkAuthActivity.class.getName(), gate.getComponent().getClassName());
        // The extra's key is unknown to the test, so it accepts any extra whose string value
        // equals the reason's name.
        assertTrue(gate.getExtras().keySet().stream().anyMatch(key -> ProfileGateReason.currentProfileIncomplete.name().equals(gate.getStringExtra(key))));
        assertEquals(SdkErrorActivity.class.getName(), started(app, ui::completeOnAppUpdateRequiredFlow).getComponent().getClassName());
        assertEquals(AchievementsActivity.class.getName(), started(app, ui::completeShowAchievementsPanelFlow).getComponent().getClassName());
    }

    @Test
    public void theSignInFormAsksForTheAccountAndPassword() {
        // The looper is idled after show so the dialog is actually displayed before it is
        // inspected.
        new LoginDialogFragment().show(host().getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title and the positive button are compared with the app's own string resources.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_title), shadowOf(dialog).getTitle().toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.login_sign_in_button),
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void theRecaptchaDisclaimerHoldsOneButtonAndOneText() {
        RecaptchaDisclaimer disclaimer = new RecaptchaDisclaimer(host());
        // Exactly two children: the expand button and the disclaimer text.
        assertEquals(2, disclaimer.getChildCount());
        // One click must hide the button and show the text.
        disclaimer.expandButton.performClick();
        assertEquals(View.GONE, disclaimer.expandButton.getVisibility());
        assertEquals(View.VISIBLE, disclaimer.disclaimerText.getVisibility());
    }

    /** A proxy answering each call by its method's name: a value, or a function of the arguments. */
    @SuppressWarnings("unchecked")
    private static <T> T answering(Class<T> type, Map<String, Object> answers, List<Object[]> calls) {
        // calls gets every invocation's argument array; for a method with no parameters that array
        // is null. A method with a primitive return type needs an entry in answers, because a null
        // answer for it would fail when unboxed.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
            if (calls != null) calls.add(args);
            Object answer = answers.get(method.getName());
            // A Function1 answer is called with the argument array, so it can invoke a callback
            // the caller passed in.
            return answer instanceof Function1 ? ((Function1<Object[], Object>) answer).invoke(args) : answer;
        });
    }

    private static UserProfile profile(String name, boolean kids) {
        // Each profile is unlocked and uses the handle rule of length 3 to 16 in lowercase
        // letters, digits and underscores, with a handle required.
        return answering(UserProfile.class, Map.of("getProfileName", name, "isKidsProfile", kids, "isProfilePinLocked", false,
                "getHandleConfiguration", new HandleConfiguration(3, 16, "[a-z0-9_]+", true)), null);
    }

    /**
     * The screens' repositories reach the account through the platform's GameUserManager agent (GameUserManagerJobsTest):
     * here the view models are made with repositories of the test's own, through their constructors.
     */
    @SuppressWarnings("unchecked")
    private static ScreenHost hostWith(Class<? extends ViewModel> type, ViewModel model) {
        ScreenHost host = host();
        // The factory returns the given model whatever class is asked for. get stores it in the
        // host's ViewModelStore under that type, so a later request to the host for the same class
        // gets this model.
        new ViewModelProvider(host, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) model;
            }
        }).get(type);
        return host;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theProfileGateShowsTheAccountsProfilesButKids() {
        List<UserProfile> profiles = List.of(profile("Ann", false), profile("Kid", true), profile("Bob", false));
        // The getProfilesList answer calls the callback passed as the first argument,
        // synchronously, with OK and all three profiles.
        ProfilesGateRepository repository = answering(ProfilesGateRepository.class, Map.<String, Object>of("getProfilesList",
                (Function1<Object[], Object>) args -> ((Function2<Object, Object, Object>) args[0]).invoke(StatusCodes.OK, profiles)), null);
        ScreenHost host = hostWith(ProfilesGateViewModel.class, new ProfilesGateViewModel(repository));
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, ProfilesGateFragment.Companion.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();

        List<String> shown = new ArrayList<>();
        collectProfileNames(host.findViewById(R.id.container), shown);
        // The kids profile must be left out, and the other two kept in the order given.
        assertEquals(List.of("Ann", "Bob"), shown);
    }

    /**
     * Walks the tree depth-first, so names are collected in the order the views appear.
     */
    private static void collectProfileNames(View view, List<String> names) {
        if (view instanceof ProfileView) {
            names.add(((ProfileView) view).getProfileName().getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectProfileNames(((ViewGroup) view).getChildAt(i), names);
        }
    }

    @Test
    public void thePinIsSentAtItsFourthDigit() {
        List<Object[]> sent = new ArrayList<>();
        // With an empty answer map, every repository call returns null; sent keeps each call's
        // arguments.
        ScreenHost host = hostWith(ProfilePinViewModel.class, new ProfilePinViewModel(answering(IProfilePinRepository.class, Map.of(), sent)));
        ProfilePinDialogFragment pinDialog = ProfilePinDialogFragment.Companion.newInstance("guid-1");
        pinDialog.showNow(host.getSupportFragmentManager(), null);
        EditText pin = pinDialog.requireView().findViewById(R.id.pin_input);
        // Three digits must not send anything.
        pin.setText("123");
        assertTrue(sent.isEmpty());
        // The fourth digit sends the guid and the PIN as the first two arguments and disables the
        // input.
        pin.setText("1234");
        assertFalse(pin.isEnabled());
        assertEquals(List.of("guid-1", "1234"), List.of(sent.get(0)[0], sent.get(0)[1]));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHandleScreenChecksLengthAndCharactersByTheProfilesRules() {
        UserProfile profile = profile("Ann", false);
        IdentityRepository repository = answering(IdentityRepository.class, Map.<String, Object>of("getProfilesList",
                (Function1<Object[], Object>) args -> ((Function3<Object, Object, Object, Object>) args[0]).invoke(null, List.of(profile), profile)), null);
        ScreenHost host = hostWith(IdentityViewModel.class, new IdentityViewModel(repository));
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, IdentityFragment.Companion.newInstance()).commitNow();
        ShadowLooper.idleMainLooper();

        TextInputLayout input = host.findViewById(R.id.handle_text_input_layout);
        // The counter's maximum of 16 comes from the profile's HandleConfiguration.
        assertEquals(16, input.getCounterMaxLength());
        TextView helper = host.findViewById(R.id.handle_helper_text);
        // "ab" is shorter than the minimum of 3, so the short-handle message is shown, formatted
        // with 3.
        input.getEditText().setText("ab");
        assertEquals(host.getString(R.string.handle_error_dialog_message_short, 3), helper.getText().toString());
        // The capital letter and the space fall outside [a-z0-9_]+, so the invalid-character
        // message is shown.
        input.getEditText().setText("Bad name");
        assertEquals(host.getString(R.string.handle_error_invalid_character), helper.getText().toString());
    }

    // A tooltip asked for before the suggest button is laid out shows at the first layout, and not at the next ones.
    @Test
    public void theSuggestTooltipWaitingForTheButtonsLayoutShowsOnce() {
        // Every call to this repository answers null, so the screen gets no profiles.
        IdentityViewModel viewModel = new IdentityViewModel(answering(IdentityRepository.class, Map.of(), null));
        ScreenHost host = hostWith(IdentityViewModel.class, viewModel);
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, IdentityFragment.Companion.newInstance()).commitNow();
        List<View> shown = new ArrayList<>();
        ((ViewGroup) host.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override public void onChildViewAdded(View parent, View child) { shown.add(child); }
            @Override public void onChildViewRemoved(View parent, View child) { }
        });
        // Setting the LiveData asks for the tooltip before the suggest button has been laid out.
        viewModel.getShowSuggestHandleTooltip().setValue(true);
        // Each showing lays the screen out again, so a listener that stays would never let the looper idle.
        for (int i = 0; i < 100 && !shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        // Exactly one view must have been added, so the tooltip showed only once.
        assertEquals(1, shown.size());
    }

    /** The error screen for a status: its title, message and button as the fragment sets them. */
    private static List<String> errorScreen(StatusCode code) {
        ScreenHost host = host();
        // The bundle's keys are one hidden name, so the screen takes its code from the last code the activity stored.
        SdkErrorActivity.Companion.putLastErrorCodeValue(host, code);
        // The status carries the code under test with a fixed message.
        SdkErrorFragment fragment = SdkErrorFragment.Companion.newInstance(new status.Status(code, "message", true));
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        List<String> texts = new ArrayList<>();
        // Collected in a fixed order: title, message, then the primary button's text.
        for (int id : new int[]{R.id.titleTextView, R.id.messageTextView, R.id.primaryActionButton}) {
            texts.add(((TextView) fragment.requireView().findViewById(id)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theErrorScreenTakesItsVariantFromTheStatus() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> noNetwork = errorScreen(StatusCode.NETWORK_ERROR);
        assertEquals(context.getString(R.string.error_no_network_title), noNetwork.get(0));
        // Messages are checked with startsWith, so text appended after the resource string is
        // allowed.
        assertTrue(noNetwork.get(1).startsWith(context.getString(R.string.error_no_network_message)));
        // A network error's primary button reads the plain OK label.
        assertEquals(context.getString(R.string.label_ok), noNetwork.get(2));
        List<String> loginFailure = errorScreen(StatusCode.GENERIC_FAILURE);
        assertEquals(context.getString(R.string.error_login_failure_unknown_title), loginFailure.get(0));
        assertTrue(loginFailure.get(1).startsWith(context.getString(R.string.error_login_failure_unknown_message)));
        // DRM_FAILURE, APP_UPDATE_REQUIRED and GAME_NOT_RELEASED are told apart by their titles
        // alone.
        assertEquals(context.getString(R.string.error_device_restart_recommended_title), errorScreen(StatusCode.DRM_FAILURE).get(0));
        assertEquals(context.getString(R.string.error_game_update_title), errorScreen(StatusCode.APP_UPDATE_REQUIRED).get(0));
        assertEquals(context.getString(R.string.error_game_no_longer_available), errorScreen(StatusCode.GAME_NOT_RELEASED).get(0));
    }

    @Test
    public void theAchievementsPanelShowsTheOfflineCardWithoutNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to whatever asks the
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ViewGroup panel = (ViewGroup) open(AchievementsFragment.newInstance(null));
        // A RecyclerView creates no child views until it is measured and laid out, so it is given
        // an exact 1000 by 500 size first.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1000, 500);
        // The first child must be the offline card showing the achievement_offline text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.achievement_offline), ((TextView) panel.getChildAt(0)).getText().toString());
    }

    @Test
    public void theOfflineCardLeavesTheFirstAchievementOnScreen() throws InterruptedException {
        EpoxyRecyclerView panel = (EpoxyRecyclerView) open(AchievementsFragment.newInstance(null));
        // The panel's row with three achievements, as its controller shows them offline.
        AchievementsEpoxyController controller = new AchievementsEpoxyController(panel.getContext(), null, true);
        panel.setController(controller);
        // Three locked achievements with ids a1 to a3.
        controller.setData(new AchievementsState(true, List.of(1, 2, 3).stream()
                .map(i -> new Achievement("a" + i, "Title " + i, "Desc", null, new AchievementStatus.Locked(null, false))).toList()));
        // Waits, for about three seconds at most, until the adapter holds four items: the offline
        // card plus the three achievements.
        for (int i = 0; i < 300 && panel.getAdapter().getItemCount() < 4; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        // An exact 1080 by 2400 size, so the rows are laid out.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, 1080, 2400);

        // Position 1 is the first achievement, since the offline card takes position 0.
        View first = panel.getLayoutManager().findViewByPosition(1);
        // The achievement must have a view whose left edge lies within the 1080-pixel width, so
        // the offline card has not pushed it off screen.
        assertTrue(first != null && first.getLeft() < 1080);
    }
}
