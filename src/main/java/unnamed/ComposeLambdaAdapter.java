/*
 * Captures a title, subtitle, badge data, event handler, modifier and flags so that a two-argument
 * Compose callback can later render them through InitCallback.render.
 */
package unnamed;

import app.graphql.data.TextBadgeData;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler;

import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAdapter implements Function2 {
    public final String title;
    public final String subtitle;
    public final TextBadgeData state;
    public final DiscoveryMenuFragmentEventHandler eventHandler;
    public final Modifier modifier;
    public final int flags;

    public ComposeLambdaAdapter(String title, String subtitle, TextBadgeData state,
                                DiscoveryMenuFragmentEventHandler eventHandler,
                                Modifier modifier, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.eventHandler = eventHandler;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The second argument must be a non-null Integer; it is unboxed and passed along with the
        // composer, while the captured values go through unchanged on every call.
        return InitCallback.render(title, subtitle, state, eventHandler, modifier, flags,
                (Composer) composer, ((Integer) changed).intValue());
    }
}
