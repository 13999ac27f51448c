package com.netflix.mediaclient.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.netflix.mediaclient.ui.errors.SdkErrorFragment;
import com.netflix.nfgsdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a screen's fragment, as the screen's activity does past its integrity check (which refuses here):
 * the SDK's theme and a container with the activity's id. It takes the error screen's actions.
 */
public class ScreenHost extends FragmentActivity implements SdkErrorFragment.Listener {
    public final List<String> actions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_NetflixSdk);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
    }

    @Override public void onFindMoreNetflixGames(String reason) { actions.add("findMore"); }
    @Override public void onFinish() { actions.add("finish"); }
    @Override public void onKillApp(String reason) { actions.add("kill"); }
    @Override public void onGoPlayStoreAndRetry() { actions.add("store"); }
    @Override public void onRetry() { actions.add("retry"); }
}
